/*
 * Collects the package screen's views into final fields assigned once in the constructor. getRoot
 * returns the ConstraintLayout passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the package list: the packages, the selected one's photo and price, next (buttonA) and
 * the comparison (buttonB).
 */
public final class ActivityPackageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Both buttons are layout containers rather than text views. Any label inside them is not
     * exposed by this binding and has to be reached through the container.
     */
    public final RelativeLayout buttonA;
    public final LinearLayout buttonB;
    public final AImageView photo;
    public final RecyclerView recyclerView;
    public final TextView priceText;
    public final ImmersiveToolbar toolbar;

    /**
     * The parameter order must match the fields. Swapping two views of the same type would still
     * compile but bind the wrong view.
     */
    public ActivityPackageBinding(ConstraintLayout rootView, RelativeLayout buttonA, LinearLayout buttonB, AImageView photo, RecyclerView recyclerView, TextView priceText, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.photo = photo;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
