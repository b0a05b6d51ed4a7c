/*
 * Handles clicks on the agency login screen, with mode choosing the behaviour: mode 0 routes by
 * view id to password login, the verification-code login screen, password recovery or the
 * agreement toggle, and any other mode just finishes the activity. The agreement toggle and the
 * submit button share the activity's agreementAccepted flag, so the flag must be on before a
 * submit sends a request. Login requests go out through the shared ApiClient tagged with the
 * activity's tag, and a LoginCallback built on the activity's visibilityListener handles their
 * result.
 */
package app.memoir.ui;

import app.api.ApiHelper;
import app.api.LoginCallback;
import app.net.ApiClient;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AgencyLoginActivity;
import com.telvorix.mymemoir.activity.ForgetPasswordActivity;
import com.telvorix.mymemoir.activity.VerificationCodeLoginActivity;
import com.telvorix.mymemoir.retrofit.request.LoginByPasswordRequest;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;

import retrofit2.Call;
import android.view.View;

public final class AgencyLoginClickListener implements View.OnClickListener {
    public final AgencyLoginActivity activity;
    public final int mode;

    public AgencyLoginClickListener(AgencyLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                final var activity = this.activity;
                int id = v.getId();
                if (id == R.id.action_submit) {
                    // The keyboard is hidden first, so it is dismissed whether or not the
                    // agreement check passes.
                    activity.hideKeyboard();
                    // Submission requires agreementAccepted. Until it is set, iconView is shown instead.
                    if (activity.agreementAccepted) {
                        // The username comes from inputTwo and the password from inputOne; both
                        // are trimmed, so surrounding spaces never reach the request.
                        String username = activity.binding.inputTwo.getText().toString().trim();
                        String password = activity.binding.inputOne.getText().toString().trim();
                        Call<LoginResponse> call = ApiHelper.getApiService().loginByPassword(new LoginByPasswordRequest(username, password));
                        ApiClient.getInstance().enqueue(call, new LoginCallback(activity.visibilityListener, 0), activity.tag);
                    } else {
                        activity.binding.iconView.setVisibility(View.VISIBLE);
                    }
                } else if (id == R.id.navigation_to_sign_in) {
                    // Opened through signInLauncher, so the result of the code login screen comes
                    // back to this activity.
                    BaseActivity.startActivityForResult(activity, VerificationCodeLoginActivity.class, null, activity.signInLauncher);
                } else if (id == R.id.forget_password) {
                    BaseActivity.startActivity(activity, ForgetPasswordActivity.class);
                } else if (id == R.id.clear_login_banner) {
                    // Each click flips agreementAccepted and mirrors it on the avatar icon. iconView is
                    // hidden when the flag turns on but not reshown when it turns off.
                    activity.agreementAccepted = !activity.agreementAccepted;
                    activity.binding.avatarView.checkIcon.setSelected(activity.agreementAccepted);
                    if (activity.agreementAccepted) {
                        activity.binding.iconView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            default -> {
                final var activity = this.activity;
                activity.finish();
            }
        }
    }
}
