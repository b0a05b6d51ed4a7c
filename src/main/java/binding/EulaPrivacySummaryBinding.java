/*
 * Holds the first-use agreement views: the summary text and the two TextView buttons beneath it.
 * getRoot returns the root ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the first-use agreement screen: the summary text with its two links, Quit and Start.
 */
public final class EulaPrivacySummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView backButton;
    /**
     * The summary's two links sit inside this single TextView rather than in views of their own.
     */
    public final TextView contentText;
    public final TextView confirmButton;

    public EulaPrivacySummaryBinding(ConstraintLayout rootView, TextView backButton, TextView contentText, TextView confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentText = contentText;
        this.confirmButton = confirmButton;
    }

    /**
     * Always returns the ConstraintLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
