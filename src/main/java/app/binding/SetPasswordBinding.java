/*
 * Stores the new-password screen's root, toolbar, two password fields and submit button in final
 * fields set once in the constructor; getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the new-password screen: the password, its confirmation and submit.
 */
public final class SetPasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView submitButton;
    public final EditText passwordInput;
    public final EditText confirmPasswordInput;
    public final ImmersiveToolbar toolbar;

    /**
     * passwordInput and confirmPasswordInput are adjacent EditText parameters, so swapping them in
     * the call still compiles and changes which field is read as the confirmation.
     */
    public SetPasswordBinding(ConstraintLayout rootView, TextView submitButton, EditText passwordInput, EditText confirmPasswordInput, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
