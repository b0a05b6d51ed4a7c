/*
 * Keeps the set-password screen's submit state and font in step with typing. There is one instance
 * per field, chosen by id: 0 for the password field and any other value for the confirm field.
 * After each edit, it stores in that field's flag whether the trimmed text is a valid password,
 * then has the activity refresh the submit button. The before-change and on-change callbacks do
 * nothing.
 */
package app.memoir.ui;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.SetPasswordBinding;

import com.telvorix.mymemoir.activity.SetPasswordActivity;
import com.telvorix.mymemoir.utils.AppTextUtil;

public final class SetPasswordTextWatcher implements TextWatcher {
    public final int id;
    public final SetPasswordActivity activity;

    public SetPasswordTextWatcher(SetPasswordActivity setPasswordActivity, int i) {
        this.id = i;
        this.activity = setPasswordActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.id;
        SetPasswordActivity setPasswordActivity = this.activity;
        switch (i) {
            case 0:
                // passwordFilled and confirmFilled record whether each field holds a valid password.
                // updateSubmitButton must run after each change to pick up the new flag.
                setPasswordActivity.passwordFilled = AppTextUtil.isPasswordValid(editable.toString().trim());
                setPasswordActivity.updateSubmitButton();
                ((SetPasswordBinding) setPasswordActivity.binding).passwordInput.setTypeface(editable.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                return;
            default:
                setPasswordActivity.confirmFilled = AppTextUtil.isPasswordValid(editable.toString().trim());
                setPasswordActivity.updateSubmitButton();
                ((SetPasswordBinding) setPasswordActivity.binding).confirmPasswordInput.setTypeface(editable.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
