package app.api;

import com.telvorix.mymemoir.app.BaseApplication;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;

import event.EventDispatcher;
import logging.Logger;
import message.EventMessage;
import app.net.ApiCallback;
import app.net.ResultCallback;
import push.PushUtil;
import user.UserStore;

/**
 * Passes a login result to listener after storing the user. mode selects which side effects run.
 */
public final class LoginCallback extends ApiCallback {
    public final ResultCallback listener;
    public final int mode;

    public LoginCallback(ResultCallback resultCallback, int i) {
        this.mode = i;
        this.listener = resultCallback;
    }

    /**
     * Modes 0 and 1 store the user, bind push to the user id and post EventMessage(1). Mode 2 only
     * stores the user. Other modes store the user and log the token. listener receives the
     * response even when it is null.
     */
    public void handleResponse(LoginResponse loginResponse) {
        ResultCallback resultCallback = this.listener;
        switch (this.mode) {
            case 0:
                if (loginResponse != null) {
                    UserStore.saveUser(loginResponse.getUser());
                    Logger.info("token", loginResponse.getToken());
                    PushUtil.bindUser(BaseApplication.instance, loginResponse.getUser().getUserId());
                    EventDispatcher.getDefault().post(new EventMessage(1));
                    break;
                }
                break;
            case 1:
                if (loginResponse != null && loginResponse.getUser() != null) {
                    Logger.info("token", loginResponse.getToken());
                    UserStore.saveUser(loginResponse.getUser());
                    PushUtil.bindUser(BaseApplication.instance, loginResponse.getUser().getUserId());
                    EventDispatcher.getDefault().post(new EventMessage(1));
                    break;
                }
                break;
            case 2:
                if (loginResponse != null && loginResponse.getUser() != null) {
                    UserStore.saveUser(loginResponse.getUser());
                }
                // Only mode 2 accepts a null listener. Every other mode calls it without a check.
                if (resultCallback != null) {
                    resultCallback.onSuccess(loginResponse);
                    return;
                }
                return;
            default:
                if (loginResponse != null && loginResponse.getUser() != null) {
                    Logger.info("token", loginResponse.getToken());
                    UserStore.saveUser(loginResponse.getUser());
                    break;
                }
                break;
        }
        resultCallback.onSuccess(loginResponse);
    }

    @Override
    public void onError(CustomException customException) {
        // The same rule applies here: only mode 2 checks listener for null.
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
        // Every mode casts to LoginResponse, so this callback fits only calls that return one.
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
