/*
 * Keeps the add-on comparison dialog's views in final fields set by the constructor. getRoot
 * returns the FrameLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.view.AImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the add-on comparison dialog: the add-on's photo, name, price and summary, next and
 * confirm.
 */
public final class AttachCompareBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView priceText;
    /**
     * Two distinct action views. The binding does not tie either one to a particular step, so
     * callers wire each separately.
     */
    public final TextView nextButton;
    public final TextView confirmButton;
    public final TextView summaryText;
    public final AImageView photoView;
    public final TextView nameText;

    /**
     * Several TextView parameters in a row. Their positions decide which field each one fills.
     */
    public AttachCompareBinding(FrameLayout rootView, TextView priceText, TextView nextButton, TextView confirmButton, TextView summaryText, AImageView photoView, TextView nameText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.nextButton = nextButton;
        this.confirmButton = confirmButton;
        this.summaryText = summaryText;
        this.photoView = photoView;
        this.nameText = nameText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
