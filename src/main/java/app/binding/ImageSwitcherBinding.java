package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.telvorix.mymemoir.view.AImageView;

/**
 * divider is typed as a plain View, so anything beyond View methods needs a cast; imageView is an
 * AImageView.
 */
public final class ImageSwitcherBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;
    public final AImageView imageView;

    public ImageSwitcherBinding(ConstraintLayout rootView, View divider, AImageView imageView) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
