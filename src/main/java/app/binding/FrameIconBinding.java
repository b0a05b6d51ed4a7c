package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with imageView and labelText; getRoot returns the frame.
 */
public final class FrameIconBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView imageView;
    public final TextView labelText;

    /**
     * Argument order: the RelativeLayout sits between imageView and labelText.
     */
    public FrameIconBinding(FrameLayout rootView, ImageView imageView, RelativeLayout rlImage, TextView labelText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
