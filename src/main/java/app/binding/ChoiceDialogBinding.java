/*
 * Holds the choice dialog's views in final fields assigned once. getRoot returns the FrameLayout
 * passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the choice dialog: its message and two buttons.
 */
public final class ChoiceDialogBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView negativeButton;
    public final TextView positiveButton;
    public final TextView messageText;

    /**
     * The two button arguments are both TextViews. Swapping them compiles but reverses the
     * dialog's actions.
     */
    public ChoiceDialogBinding(FrameLayout rootView, TextView negativeButton, TextView positiveButton, TextView messageText) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
