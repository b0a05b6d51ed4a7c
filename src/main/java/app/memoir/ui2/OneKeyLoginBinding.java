/*
 * Holds the views of the one-key login layout so the fragment can reach them without lookups. The
 * constructor only stores the views it is given, and getRoot returns the root LinearLayout.
 */
package app.memoir.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AgreementBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the one-key login fragment: the phone's number and carrier, the agreement row, login
 * and the switch to the other login.
 */
public final class OneKeyLoginBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The agreement row is itself a nested binding, so its own views are reached through that
     * binding's fields.
     */
    public final AgreementBinding agreementLayout;
    public final TextView loginButton;
    public final TextView otherLoginButton;
    /**
     * The number is shown in a plain TextView, not an input, so it can only be displayed here.
     */
    public final TextView phoneNumberText;
    public final ImageView agreementTip;
    public final TextView carrierText;

    public OneKeyLoginBinding(LinearLayout rootView, AgreementBinding agreementLayout, TextView loginButton, TextView otherLoginButton, TextView phoneNumberText, ImageView agreementTip, TextView carrierText) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.loginButton = loginButton;
        this.otherLoginButton = otherLoginButton;
        this.phoneNumberText = phoneNumberText;
        this.agreementTip = agreementTip;
        this.carrierText = carrierText;
    }

    /**
     * Always returns the rootView passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
