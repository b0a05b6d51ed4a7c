/*
 * Holds the paragraph feedback screen's views as final fields set once. getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the paragraph feedback screen: the paragraph, the feedback input, voice input and submit.
 */
public final class DraftFeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView backButton;
    public final EditText contentInput;
    public final TextView submitButton;
    public final TextView elementText;
    public final ImageView voiceButton;

    /**
     * backButton and voiceButton are both ImageViews, and submitButton and elementText are both
     * TextViews. The compiler cannot catch either pair being swapped, so keep the argument order.
     */
    public DraftFeedbackBinding(ConstraintLayout rootView, ImageView backButton, EditText contentInput, TextView submitButton, TextView elementText, ImageView voiceButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentInput = contentInput;
        this.submitButton = submitButton;
        this.elementText = elementText;
        this.voiceButton = voiceButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
