/*
 * Stores the message dialog's title, body and confirm views in final fields set once in the
 * constructor, and getRoot returns the FrameLayout root for the dialog to show.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the message dialog: title, body and its one confirm button.
 */
public final class MessageDialogBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView confirmButton;
    public final TextView contentText;
    public final TextView titleText;

    public MessageDialogBinding(FrameLayout rootView, TextView confirmButton, TextView contentText, TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
