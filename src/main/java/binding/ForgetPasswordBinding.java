/*
 * Holds the forgotten-password views: the phone number input, its submit button and the toolbar.
 * getRoot returns the root ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the forgotten-password screen: the phone number input and its submit button.
 */
public final class ForgetPasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView submitButton;
    /**
     * An EditText, so the number is typed and read here, not only shown.
     */
    public final EditText phoneInput;
    public final ImmersiveToolbar toolbar;

    public ForgetPasswordBinding(ConstraintLayout rootView, TextView submitButton, EditText phoneInput, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.toolbar = toolbar;
    }

    /**
     * Always returns the ConstraintLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
