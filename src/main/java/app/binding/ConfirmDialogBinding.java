/*
 * Keeps the confirm dialog's views in final fields set once by the constructor. getRoot returns
 * the FrameLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the confirm dialog: title, body, cancel and confirm.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * Four TextView arguments in a row. Only their position tells them apart, so callers must keep
     * this order.
     */
    public ConfirmDialogBinding(FrameLayout rootView, TextView cancelButton, TextView confirmButton, TextView contentText, TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
