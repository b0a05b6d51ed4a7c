/*
 * Handles the outcome of an initialisation step on the login screen, and only code 1022 continues.
 * While the device is connected, a LoginPhoneResultHandler is added to ResultReporter's callback
 * list and an event is logged. Otherwise the verification-code screen is shown.
 */
package app.memoir.ui;

import app.auth.AuthConstants;
import app.auth.AuthSession;
import app.login.ConfirmListener;
import app.netutil.NetworkUtils;
import app.report.ResultReporter;
import app.tracking.AccountTracker;

import com.telvorix.mymemoir.activity.LoginActivity;
import android.os.SystemClock;

public final class LoginResultHandler implements sdkinit.InitListener {

    public final LoginActivity activity;

    public LoginResultHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void onLoginResult(int i) {
        LoginActivity loginActivity = this.activity;
        ConfirmListener confirmListener = LoginActivity.loginCallback;
        if (i != 1022) {
            loginActivity.showVerificationCodeFragment();
            return;
        }
        AuthSession.getInstance();
        LoginPhoneResultHandler loginPhoneResultHandler = new LoginPhoneResultHandler(loginActivity);
        ResultReporter resultReporter = ResultReporter.getInstance();
        try {
            String unused = AuthConstants.TAG;
            // The phone handler is registered only while connected; offline, the
            // verification-code screen is shown instead.
            if (NetworkUtils.isConnected(resultReporter.context)) {
                resultReporter.callbacks.add(loginPhoneResultHandler);
                AccountTracker.getInstance().log(2, System.currentTimeMillis(), SystemClock.uptimeMillis(), SystemClock.uptimeMillis());
            } else {
                loginActivity.showVerificationCodeFragment();
            }
        } catch (Exception e2) {
            // Any exception during registration is printed and swallowed, so no fallback screen is
            // shown in that case.
            e2.printStackTrace();
            String unused2 = AuthConstants.TAG;
        }
    }
}
