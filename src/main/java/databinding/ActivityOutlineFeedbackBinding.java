/*
 * Holds the feedback screen's views, each stored once in a final field. getRoot returns the top
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the outline feedback screen: the text input, voice input and submit.
 */
public final class ActivityOutlineFeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView backImage;
    public final TextView submitText;
    public final EditText contentEdit;
    public final ImageView voiceImage;

    /**
     * backImage and voiceImage are both ImageViews. A call that swaps them still compiles, but
     * each field then holds the other view.
     */
    public ActivityOutlineFeedbackBinding(ConstraintLayout rootView, ImageView backImage, TextView submitText, EditText contentEdit, ImageView voiceImage) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.submitText = submitText;
        this.contentEdit = contentEdit;
        this.voiceImage = voiceImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
