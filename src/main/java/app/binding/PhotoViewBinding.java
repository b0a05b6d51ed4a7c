package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binds a ConstraintLayout holding one PhotoView, photoView; getRoot returns the layout rather than the
 * image.
 */
public final class PhotoViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PhotoView photoView;

    public PhotoViewBinding(ConstraintLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
