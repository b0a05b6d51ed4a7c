package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.telvorix.mymemoir.view.AImageView;

/**
 * diView is bound as a plain View, so only View methods work without a cast; getRoot returns the
 * ConstraintLayout.
 */
public final class ImageOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View diView;
    public final AImageView imageView;

    public ImageOverlayBinding(ConstraintLayout rootView, View diView, AImageView imageView) {
        this.rootView = rootView;
        this.diView = diView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
