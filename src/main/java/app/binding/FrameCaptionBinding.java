/*
 * Pairs a FrameLayout with its caption TextView in final fields, so code that fills the caption
 * needs no view lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root and one captionText; getRoot returns the frame.
 */
public final class FrameCaptionBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView captionText;

    /**
     * Both views are stored as given, with no null check.
     */
    public FrameCaptionBinding(FrameLayout rootView, TextView captionText) {
        this.rootView = rootView;
        this.captionText = captionText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
