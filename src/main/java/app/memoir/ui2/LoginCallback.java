package app.memoir.ui2;

import app.api.CommonUtils2;
import app.net.ApiClient;

import com.telvorix.mymemoir.retrofit.request.LoginByShanYanTokenRequest;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Handles the result of the one-tap token request.
 */
public final class LoginCallback implements r2.AuthListener {
  public final OneKeyLoginFragment host;

  public LoginCallback(OneKeyLoginFragment host) {
    this.host = host;
  }

  /**
   * Only code 1000 is treated as success, and its msg must be JSON holding a "token" field. The
   * token is exchanged through the login request, answered on LoginCallback mode 3 and tagged
   * with the host's TAG. Bad JSON or any other code shows a toast with the code and message.
   */
  public final void onLoginResult(int code, String msg) {
    int i = OneKeyLoginFragment.DEFAULT_MODE;
    OneKeyLoginFragment host = this.host;
    androidx.fragment.app.FragmentActivity activity;
    StringBuilder sb;
    if (code == 1000) {
      try {
        String token = new JSONObject(msg).getString("token");
        com.google.android.material.datepicker.j_2 actionHelper = host.actionHelper;
        Call<LoginResponse> call = CommonUtils2.getApi().loginByShanYanToken(new LoginByShanYanTokenRequest(token));
        ApiClient.getInstance().enqueue(call, new app.api.LoginCallback(actionHelper, 3), host.TAG);
        // Skips the error toast once the request is queued.
        return;
      } catch (JSONException e) {
        activity = host.getActivity();
        sb = new StringBuilder("获取token失败 code: ").append(code).append(" msg: JSONException - ");
        sb.append(e.getMessage());
      }
    } else {
      activity = host.getActivity();
      sb = new StringBuilder("获取token失败 code: ");
      sb.append(code);
      sb.append(" msg: ");
      sb.append(msg);
    }
    ToastManager.showToast(activity, sb.toString());
  }
}
