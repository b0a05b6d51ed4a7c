/*
 * Holds the views of the SMS login layout. The constructor stores each view passed in, and getRoot
 * returns the root LinearLayout.
 */
package app.memoir.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AgreementBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the SMS login fragment: the phone number input, the agreement row and next.
 */
public final class PhoneLoginBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AgreementBinding agreementLayout;
    /**
     * An EditText, unlike the one-key binding, which only shows the number as text.
     */
    public final EditText phoneInput;
    public final ImageView agreementTip;
    public final TextView nextButton;

    public PhoneLoginBinding(LinearLayout rootView, AgreementBinding agreementLayout, EditText phoneInput, ImageView agreementTip, TextView nextButton) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.phoneInput = phoneInput;
        this.agreementTip = agreementTip;
        this.nextButton = nextButton;
    }

    /**
     * Returns the same LinearLayout stored at construction, not a new lookup.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
