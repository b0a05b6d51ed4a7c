/*
 * Pairs a FrameLayout with its subtitle TextView in final fields, so code that sets the subtitle
 * needs no view lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root and its subtitleText; getRoot returns the frame.
 */
public final class FrameSubtitleBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView subtitleText;

    /**
     * Both views are stored as given, with no null check.
     */
    public FrameSubtitleBinding(FrameLayout rootView, TextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
