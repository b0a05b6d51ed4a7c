/*
 * Handles two buttons of the set-password screen, chosen by the id given at construction: 0 closes
 * the screen and any other id submits the new password. Submission checks only that both fields
 * match after trimming. Whether each field holds a valid password is tracked separately by
 * SetPasswordTextWatcher.
 */
package app.memoir.ui;

import app.api.ApiHelper;
import app.binding.SetPasswordBinding;
import app.net.ApiClient;

import com.telvorix.mymemoir.activity.SetPasswordActivity;
import com.telvorix.mymemoir.retrofit.request.ChangePasswordByMobileRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import retrofit2.Call;
import android.view.View;

public final class SetPasswordClickListener implements View.OnClickListener {
    public final int id;
    public final SetPasswordActivity activity;

    public SetPasswordClickListener(SetPasswordActivity setPasswordActivity, int i) {
        this.id = i;
        this.activity = setPasswordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        SetPasswordActivity setPasswordActivity = this.activity;
        switch (i) {
            case 0:
                setPasswordActivity.finish();
                return;
            default:
                // Both fields are trimmed before they are compared, so surrounding spaces neither
                // cause a mismatch nor reach the server.
                String trim = ((SetPasswordBinding) setPasswordActivity.binding).passwordInput.getText().toString().trim();
                if (trim.equals(((SetPasswordBinding) setPasswordActivity.binding).confirmPasswordInput.getText().toString().trim())) {
                    String str = setPasswordActivity.code;
                    String str2 = setPasswordActivity.phoneNumber;
                    // The request carries the verification code and phone number kept on the
                    // activity. The reply goes to a ResponseCallback with id 16, and the call is
                    // tagged with the activity's simpleName.
                    ResponseCallback responseCallback = new ResponseCallback(16, setPasswordActivity);
                    Call<BooleanResultResponse> call = ApiHelper.getApiService().changePasswordByMobile(new ChangePasswordByMobileRequest(str, trim, str2));
                    ApiClient.getInstance().enqueue(call, responseCallback, setPasswordActivity.simpleName);
                    return;
                }
                ToastManager.showToast(setPasswordActivity, "两次输入的密码不一致");
                return;
        }
    }
}
