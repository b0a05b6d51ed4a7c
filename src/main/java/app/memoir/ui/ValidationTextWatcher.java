/*
 * Re-validates a login field after each edit. Mode 0 checks the text as a phone number and stores
 * the result in phoneValid, any other mode checks it as a password and stores passwordValid, and
 * either way the activity then refreshes its login button.
 */
package app.memoir.ui;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FormBinding;
import com.telvorix.mymemoir.activity.AgencyLoginActivity;
import com.telvorix.mymemoir.utils.AppTextUtil;

public final class ValidationTextWatcher implements TextWatcher {

    public final int mode;
    public final AgencyLoginActivity activity;

    public ValidationTextWatcher(AgencyLoginActivity agencyLoginActivity, int mode) {
        this.mode = mode;
        this.activity = agencyLoginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // The flag is written before updateLoginButton runs so the button sees the new
                // value; the text is trimmed first, so surrounding spaces never affect validity.
                this.activity.phoneValid =
                        AppTextUtil.isValidatePhoneNum(
                                editable.toString().trim()
                        );
                this.activity.updateLoginButton();

                ((FormBinding) this.activity.binding).inputTwo.setTypeface(editable.toString().trim().isEmpty()
                        ? Typeface.DEFAULT
                        : Typeface.DEFAULT_BOLD
                );
                break;
            default:
                this.activity.passwordValid =
                        AppTextUtil.isPasswordValid(
                                editable.toString().trim()
                        );
                this.activity.updateLoginButton();

                ((FormBinding) this.activity.binding).inputOne.setTypeface(editable.toString().trim().isEmpty()
                        ? Typeface.DEFAULT
                        : Typeface.DEFAULT_BOLD
                );
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
