package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binds a ConstraintLayout holding one PhotoView, img; getRoot returns the layout rather than the
 * image.
 */
public final class PhotoViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PhotoView img;

    public PhotoViewBinding(ConstraintLayout rootView, PhotoView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
