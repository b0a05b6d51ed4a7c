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
 * construction. linearLayout2 is typed RelativeLayout.
 */
public final class ProfileDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout enClosedRl;
    public final LinearLayout enClosedRl1;
    public final AImageView imageView;
    public final AImageView imageView3;
    public final TextView inviterText;
    public final TextView lastText;
    public final RelativeLayout linearLayout2;
    public final TextView noInviterText;
    public final TextView noteCreateText;
    public final ImageView openImage;
    public final ImmersiveToolbar toolbar;
    public final TextView updateText;

    /**
     * Argument order matters. enClosedRl and enClosedRl1, imageView and imageView3, and the five
     * TextViews each share a type, so a swap compiles and only misplaces content at run time.
     */
    public ProfileDetailBinding(ConstraintLayout rootView, LinearLayout enClosedRl, LinearLayout enClosedRl1, AImageView imageView, AImageView imageView3, TextView inviterText, TextView lastText, RelativeLayout linearLayout2, TextView noInviterText, TextView noteCreateText, ImageView openImage, ImmersiveToolbar toolbar, TextView updateText) {
        this.rootView = rootView;
        this.enClosedRl = enClosedRl;
        this.enClosedRl1 = enClosedRl1;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.inviterText = inviterText;
        this.lastText = lastText;
        this.linearLayout2 = linearLayout2;
        this.noInviterText = noInviterText;
        this.noteCreateText = noteCreateText;
        this.openImage = openImage;
        this.toolbar = toolbar;
        this.updateText = updateText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
