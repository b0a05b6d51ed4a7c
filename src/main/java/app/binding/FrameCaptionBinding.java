package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root and one descText; getRoot returns the frame.
 */
public final class FrameCaptionBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView descText;

    public FrameCaptionBinding(FrameLayout rootView, TextView descText) {
        this.rootView = rootView;
        this.descText = descText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
