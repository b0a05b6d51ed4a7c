/*
 * Moves focus across the four single-character code boxes. Each box has its own watcher, and mode
 * is that box's index from 0 to 3. Typing a character moves focus to the next box, and clearing
 * the box moves it back to the previous one. After every change the watcher calls
 * InputVerifyCodeActivity.checkAndSubmit.
 */
package app.memoir.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.VerifyCodeBinding;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;

public final class VerifyCodeTextWatcher implements TextWatcher {
    public final int mode;
    public final InputVerifyCodeActivity activity;

    public VerifyCodeTextWatcher(InputVerifyCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        VerifyCodeBinding binding = (VerifyCodeBinding) activity.binding;
        switch (mode) {
            case 0:
                // The first box has no previous box, so emptying it leaves focus in place.
                if (s.toString().length() > 0) {
                    binding.etCode2.requestFocus();
                }
                InputVerifyCodeActivity.checkAndSubmit(activity);
                break;

            case 1:
                if (s.toString().length() > 0) {
                    binding.etCode3.requestFocus();
                } else {
                    binding.etCode1.requestFocus();
                }
                InputVerifyCodeActivity.checkAndSubmit(activity);
                break;

            case 2:
                if (s.toString().length() > 0) {
                    binding.etCode4.requestFocus();
                } else {
                    binding.etCode2.requestFocus();
                }
                InputVerifyCodeActivity.checkAndSubmit(activity);
                break;

            default:
                // The last box has no next box, so typing into it keeps focus there.
                if (s.toString().length() == 0) {
                    binding.etCode3.requestFocus();
                }
                InputVerifyCodeActivity.checkAndSubmit(activity);
                break;
        }
    }

}
