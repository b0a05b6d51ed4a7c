/*
 * Adapts ApiCallback results to a ResultCallback for login responses; a mode fixed at construction
 * picks the side effects. onSuccess casts the result to LoginResponse and passes it to
 * handleResponse. That method stores the user, and the token in every mode but 2, before handing
 * the response on to the listener. Modes 0 and 1 also call k.w with the user id and post
 * EventMessage(1) on the default EventBus.
 */
package app.api;

import com.telvorix.mymemoir.app.BaseApplication;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;

import app.prefs.Logger;
import app.event.EventMessage;
import app.net.ApiCallback;
import app.net.ResultCallback;
import app.push.util.k;
import app.account.UserSession;
import org.greenrobot.eventbus.EventBus;

public final class LoginCallback extends ApiCallback {
    public final ResultCallback listener;
    /**
     * 0 and 1 take the full login path, 2 stores only the user, and any other value stores user
     * and token without the event. Only mode 2 checks the listener for null.
     */
    public final int mode;

    public LoginCallback(ResultCallback resultCallback, int i) {
        this.mode = i;
        this.listener = resultCallback;
    }

    /**
     * Writes happen only when both the response and its user are non-null. The listener still
     * receives the response either way, including a null one.
     */
    public void handleResponse(LoginResponse loginResponse) {
        ResultCallback resultCallback = this.listener;
        switch (this.mode) {
            case 0:
                if (loginResponse != null && loginResponse.getUser() != null) {
                    UserSession.saveUser(loginResponse.getUser());
                    Logger.putString("token", loginResponse.getToken());
                    k.w(BaseApplication.instance, loginResponse.getUser().getUserId());
                    // Posted only after the user and token writes, so subscribers handle it after
                    // those writes.
                    EventBus.getDefault().post(new EventMessage(1));
                    break;
                }
                break;
            case 1:
                if (loginResponse != null && loginResponse.getUser() != null) {
                    // Same effects as mode 0 except that the token is written before the user.
                    Logger.putString("token", loginResponse.getToken());
                    UserSession.saveUser(loginResponse.getUser());
                    k.w(BaseApplication.instance, loginResponse.getUser().getUserId());
                    EventBus.getDefault().post(new EventMessage(1));
                    break;
                }
                break;
            case 2:
                if (loginResponse != null && loginResponse.getUser() != null) {
                    UserSession.saveUser(loginResponse.getUser());
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(loginResponse);
                    return;
                }
                return;
            default:
                if (loginResponse != null && loginResponse.getUser() != null) {
                    Logger.putString("token", loginResponse.getToken());
                    UserSession.saveUser(loginResponse.getUser());
                    break;
                }
                break;
        }
        resultCallback.onSuccess(loginResponse);
    }

    @Override
    public void onError(CustomException customException) {
        switch (this.mode) {
            case 2:
                ResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onError(customException);
                    return;
                }
                return;
            default:
                this.listener.onError(customException);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                handleResponse((LoginResponse) result);
                return;
            case 1:
                handleResponse((LoginResponse) result);
                return;
            case 2:
                handleResponse((LoginResponse) result);
                return;
            default:
                handleResponse((LoginResponse) result);
                return;
        }
    }
}
