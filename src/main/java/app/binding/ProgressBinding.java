package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout holding progressBar and messageText; the binding only holds the views
 * and sets no progress itself.
 */
public final class ProgressBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar progressBar;
    public final TextView messageText;

    public ProgressBinding(FrameLayout rootView, ProgressBar progressBar, TextView messageText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
