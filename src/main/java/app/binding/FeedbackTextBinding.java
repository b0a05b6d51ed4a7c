/*
 * Holds one draft paragraph's views in final fields set by the constructor. getRoot returns the
 * ConstraintLayout passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.view.UnderlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a paragraph of the draft: its text and, when there is one, its feedback mark.
 */
public final class FeedbackTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * An UnderlineTextView rather than a plain TextView, so the underline drawing comes from that
     * widget.
     */
    public final UnderlineTextView contentText;
    public final ImageView feedbackIcon;
    /**
     * A LinearLayout held beside feedbackIcon and feedbackText, so the mark can be shown or hidden
     * as a single view.
     */
    public final LinearLayout feedbackLayout;
    public final TextView feedbackText;

    /**
     * Stores every view as given.
     */
    public FeedbackTextBinding(ConstraintLayout rootView, UnderlineTextView contentText, ImageView feedbackIcon, LinearLayout feedbackLayout, TextView feedbackText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.feedbackIcon = feedbackIcon;
        this.feedbackLayout = feedbackLayout;
        this.feedbackText = feedbackText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
