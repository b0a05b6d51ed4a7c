package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a detail screen under a ConstraintLayout root; the fields are final and fixed at
 * construction. infoLayout is typed RelativeLayout.
 */
public final class ProfileDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final AImageView photoOne;
    public final AImageView photoTwo;
    public final TextView nameText;
    public final TextView ageText;
    public final RelativeLayout infoLayout;
    public final TextView typeText;
    public final TextView statusText;
    public final ImageView icon;
    public final ImmersiveToolbar toolbar;
    public final TextView actionText;

    /**
     * Argument order matters. firstRow and secondRow, photoOne and photoTwo, and the five
     * TextViews each share a type, so a swap compiles and only misplaces content at run time.
     */
    public ProfileDetailBinding(ConstraintLayout rootView, LinearLayout firstRow, LinearLayout secondRow, AImageView photoOne, AImageView photoTwo, TextView nameText, TextView ageText, RelativeLayout infoLayout, TextView typeText, TextView statusText, ImageView icon, ImmersiveToolbar toolbar, TextView actionText) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.nameText = nameText;
        this.ageText = ageText;
        this.infoLayout = infoLayout;
        this.typeText = typeText;
        this.statusText = statusText;
        this.icon = icon;
        this.toolbar = toolbar;
        this.actionText = actionText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
