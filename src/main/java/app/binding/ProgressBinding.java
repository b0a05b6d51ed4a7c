package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout holding loadingProgress and progressText; the binding only holds the views
 * and sets no progress itself.
 */
public final class ProgressBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar loadingProgress;
    public final TextView progressText;

    public ProgressBinding(FrameLayout rootView, ProgressBar loadingProgress, TextView progressText) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.progressText = progressText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
