/*
 * Handles the results of the forgot-password flow for ForgetPasswordActivity. In mode 0, an OK
 * result carrying a phone number and a verification code starts SetPasswordActivity through
 * cropLauncher; in any other mode, an OK result closes the screen. onInput sends the
 * verification-code request once the verification dialog returns its two values, using the phone
 * number that ForgetPasswordClickListener stored.
 */
package app.memoir.ui;

import app.api.ApiHelper;
import app.dialog.StringPairListener;
import com.telvorix.mymemoir.activity.ForgetPasswordActivity;
import com.telvorix.mymemoir.activity.SetPasswordActivity;
import android.os.Bundle;

public final class ForgetPasswordCallback
        implements androidx.activity.result.ActivityResultCallback,
        StringPairListener {
  public final ForgetPasswordActivity activity;
  public final int mode;

  public ForgetPasswordCallback(ForgetPasswordActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object object) {
    int i = this.mode;
    ForgetPasswordActivity activity = this.activity;
    switch (i) {
      case 0:
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        int i3 = ForgetPasswordActivity.NO_FLAG;
        // Only RESULT_OK (-1) with extras continues; the number and code are passed on as
        // extra_number and extra_code, and either may be null if its extra is missing.
        if (result.getResultCode() == -1 && result.getData() != null && result.getData().getExtras() != null) {
          Bundle extras = result.getData().getExtras();
          String extraString = extras.getString("data_mobile");
          String extraString2 = extras.getString("data_verify_code");
          androidx.activity.result.ActivityResultLauncher launcher = activity.cropLauncher;
          Bundle bundle = new Bundle();
          bundle.putString("extra_number", extraString);
          bundle.putString("extra_code", extraString2);
          BaseActivity.startActivityForResult(activity, SetPasswordActivity.class, bundle, launcher);
          return;
        }
        return;
      default:
        androidx.activity.result.ActivityResult finishResult = (androidx.activity.result.ActivityResult) object;
        int i4 = ForgetPasswordActivity.NO_FLAG;
        // Any other result code leaves the screen open.
        if (finishResult.getResultCode() == -1) {
          activity.finish();
          return;
        }
        return;
    }
  }

  @Override
  public final void onInput(String captchaValue, String outParam) {
    int i = ForgetPasswordActivity.NO_FLAG;
    ForgetPasswordActivity activity = this.activity;
    ResponseCallback responseCallback = new ResponseCallback(5, activity);
    // Both dialog values go straight into the request together with activity.phone and the
    // activity tag, and ResponseCallback in mode 5 handles the reply.
    ApiHelper.requestVerifyCode(activity.phone, captchaValue, outParam, activity.tag, responseCallback);
  }
}
