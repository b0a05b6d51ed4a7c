/*
 * Stores the address form's views in final fields set once by the constructor; getRoot returns the
 * ConstraintLayout root. Receiver, mobile and address detail are EditText fields, and the region
 * is a TextView rather than an input. The toolbar is a plain ConstraintLayout, with backButton as
 * a separate ImageView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the shipping address form: receiver, mobile, region, address detail and save.
 */
public final class ShippingAddressBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final EditText addressInput;
    public final TextView regionText;
    public final ImageView backButton;
    public final EditText mobileInput;
    public final EditText receiverNameInput;
    public final TextView saveButton;
    public final ConstraintLayout toolbar;

    /**
     * rootView and toolbar are both ConstraintLayout, and three EditText parameters are spread
     * through the list, so keep the call in this order.
     */
    public ShippingAddressBinding(ConstraintLayout rootView, EditText addressInput, TextView regionText, ImageView backButton, EditText mobileInput, EditText receiverNameInput, TextView saveButton, ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.regionText = regionText;
        this.backButton = backButton;
        this.mobileInput = mobileInput;
        this.receiverNameInput = receiverNameInput;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
