/*
 * Reads the finished text once per edit and sends it to one screen, chosen by kind. The feedback
 * screens store the text on their activity and let it refresh its own submit button. The phone
 * entry screens have their button switched on or off directly by enable. The target must be the
 * type that goes with its kind, or the cast throws ClassCastException.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.memoir.ui2.PhoneLoginFragment;

import binding.ForgetPasswordBinding;
import binding.InputMobileBinding;

import com.telvorix.mymemoir.activity.DraftFeedbackActivity;
import com.telvorix.mymemoir.activity.ForgetPasswordActivity;
import com.telvorix.mymemoir.activity.InputMobileActivity;
import com.telvorix.mymemoir.activity.OutlineFeedbackActivity;
import com.telvorix.mymemoir.utils.AppTextUtil;

/**
 * The app's text watcher; kind picks the screen. 2 and 5 keep the feedback text and refresh the
 * submit button; 3, 4 and 6 enable the next step only for a valid phone number.
 */
public final class a3 implements TextWatcher {
    /**
     * Set once in the constructor and never changed, so a watcher always serves the same screen.
     */
    public final int kind;
    public final Object target;

    public a3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only afterTextChanged does any work. The two earlier callbacks are empty, so each edit
        // is handled once, with the text as it ends up.
        String text = editable.toString();
        switch (kind) {
            case 2: {
                DraftFeedbackActivity activity = (DraftFeedbackActivity) target;
                // The text is stored before updateSubmitButton runs, so that method reads the new
                // value.
                activity.currentText = text;
                activity.updateSubmitButton();
                return;
            }
            case 5: {
                OutlineFeedbackActivity activity = (OutlineFeedbackActivity) target;
                activity.inputText = text;
                activity.updateSubmitButton();
                return;
            }
            case 3:
                enable(((ForgetPasswordBinding) ((ForgetPasswordActivity) target).binding).submitButton, text);
                return;
            case 4:
                enable(((InputMobileBinding) ((InputMobileActivity) target).binding).submitButton, text);
                return;
            case 6:
                enable(((PhoneLoginFragment) target).binding.nextButton, text);
                return;
            // Any other kind leaves every field as it is.
            default:
        }
    }

    private static void enable(View button, String phone) {
        // The number is trimmed first, so leading or trailing spaces do not make an otherwise
        // valid number fail.
        boolean valid = AppTextUtil.isValidatePhoneNum(phone.trim());
        button.setEnabled(valid);
        // A disabled button stays on screen, dimmed to 0.4 alpha, rather than being hidden.
        button.setAlpha(valid ? 1.0f : 0.4f);
    }
}
