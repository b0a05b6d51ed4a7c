package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.telvorix.mymemoir.view.AImageView;

/**
 * divider is bound as a plain View, so only View methods work without a cast; getRoot returns the
 * ConstraintLayout.
 */
public final class ImageOverlayBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final View divider;
    public final AImageView imageView;

    public ImageOverlayBinding(ConstraintLayout root, View divider, AImageView imageView) {
        this.root = root;
        this.divider = divider;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
