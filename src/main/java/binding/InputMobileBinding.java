/*
 * Holds the views of the screen that asks for a phone number: the input, the submit button and the
 * toolbar. getRoot returns the root LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the screen that asks for the phone number: the input and its submit button.
 */
public final class InputMobileBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The only input on the screen, and the typed number is read from it.
     */
    public final EditText mobileInput;
    public final ImmersiveToolbar toolbar;
    public final TextView submitButton;

    public InputMobileBinding(LinearLayout rootView, EditText mobileInput, ImmersiveToolbar toolbar, TextView submitButton) {
        this.rootView = rootView;
        this.mobileInput = mobileInput;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
    }

    /**
     * Always returns the LinearLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
