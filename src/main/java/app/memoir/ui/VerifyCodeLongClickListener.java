/*
 * Swallows long presses on the verification code screen. Every one of the four branches returns
 * true whatever the mode, so the long click counts as handled and the view's own long-press
 * behavior does not run.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import android.view.View;

public final class VerifyCodeLongClickListener implements View.OnLongClickListener {

    public final int mode;

    public VerifyCodeLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                int loginType = InputVerifyCodeActivity.LOGIN_TYPE;
                return true;
            }
            case 1: {
                int loginType = InputVerifyCodeActivity.LOGIN_TYPE;
                return true;
            }
            case 2: {
                int loginType = InputVerifyCodeActivity.LOGIN_TYPE;
                return true;
            }
            default: {
                int loginType = InputVerifyCodeActivity.LOGIN_TYPE;
                return true;
            }
        }
    }
}
