/*
 * Links the verification dialog and a launched screen back to the mobile input activity. The
 * dialog's two inputs trigger a verify-code request for the stored number, and an OK result from a
 * launched activity is passed on as this activity's own OK result before it finishes.
 */
package app.memoir.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.api.ApiHelper;
import app.dialog.StringPairListener;

import com.telvorix.mymemoir.activity.InputMobileActivity;
import android.app.Activity;

public final class MobileInputCallback implements ActivityResultCallback, StringPairListener {
    public final InputMobileActivity activity;

    public MobileInputCallback(InputMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        final var activity = this.activity;
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public final void onInput(String first, String second) {
        final var activity = this.activity;
        ApiHelper.requestVerifyCode(activity.mobile, first, second, activity.tag, new ResponseCallback(7, activity));
    }
}
