/*
 * Moves focus back one box when delete is pressed while a verification code field is empty. Mode 0
 * checks etCode2 and falls back to etCode1, mode 1 checks etCode3 and falls back to etCode2, and
 * any other mode checks etCode4 and falls back to etCode3.
 */
package app.memoir.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.binding.VerifyCodeBinding;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;

public final class VerifyCodeKeyListener implements View.OnKeyListener {

    public final int mode;
    public final InputVerifyCodeActivity activity;

    public VerifyCodeKeyListener(InputVerifyCodeActivity inputVerifyCodeActivity, int mode) {
        this.mode = mode;
        this.activity = inputVerifyCodeActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                int loginType = InputVerifyCodeActivity.LOGIN_TYPE;
                // The event action is not checked, so both the down and the up event of a delete
                // key reach this test.
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    break;
                } else if (TextUtils.isEmpty(((VerifyCodeBinding) this.activity.binding).etCode2.getText().toString())) {
                    ((VerifyCodeBinding) this.activity.binding).etCode1.requestFocus();
                }
                // Returning false in every path leaves the event unconsumed, so the field's own
                // key handling still runs.
                return false;
            }
            case 1: {
                int loginType = InputVerifyCodeActivity.LOGIN_TYPE;
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    break;
                } else if (TextUtils.isEmpty(((VerifyCodeBinding) this.activity.binding).etCode3.getText().toString())) {
                    ((VerifyCodeBinding) this.activity.binding).etCode2.requestFocus();
                }
                return false;
            }
            default: {
                int loginType = InputVerifyCodeActivity.LOGIN_TYPE;
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    break;
                } else if (TextUtils.isEmpty(((VerifyCodeBinding) this.activity.binding).etCode4.getText().toString())) {
                    ((VerifyCodeBinding) this.activity.binding).etCode3.requestFocus();
                }
                return false;
            }
        }
        // Non-delete keys break out of the switch and end here, also returning false.
        return false;
    }
}
