/*
 * Stores the order confirmation dialog's views in final fields assigned once. getRoot returns the
 * FrameLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the order confirmation dialog: the agreement text, the price, cancel and confirm.
 */
public final class CreateOrderBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView agreementText;
    public final TextView cancelButton;
    /**
     * A RelativeLayout rather than a text view, so any label inside it is not reachable through
     * this binding.
     */
    public final RelativeLayout confirmButton;
    public final TextView priceText;

    /**
     * Each view is stored as passed, without validation.
     */
    public CreateOrderBinding(FrameLayout rootView, TextView agreementText, TextView cancelButton, RelativeLayout confirmButton, TextView priceText) {
        this.rootView = rootView;
        this.agreementText = agreementText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.priceText = priceText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
