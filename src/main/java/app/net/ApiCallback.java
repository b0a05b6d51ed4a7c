/*
 * Turns Retrofit results into onSuccess or onError and delivers at most one of them. Each outcome
 * marks the callback canceled, and a canceled callback ignores everything after that. Every
 * failure reaches onError as a CustomException, except a -403 from any URL other than logout,
 * which shows a toast and logs out instead.
 */
package app.net;

import com.telvorix.mymemoir.app.BaseApplication;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.utils.ToastManager;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<Object> {

    /**
     * Also read by ApiClient.cancelRequests, which drops entries whose callback is canceled.
     */
    private boolean cancel = false;

    public void cancel() {
        this.cancel = true;
    }

    public boolean isCanceled() {
        return cancel;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        if (cancel) {
            return;
        }
        if (t instanceof CustomException) {
            String url = call.request().url().toString();
            CustomException customException = (CustomException) t;
            if (customException.getCode() == -403 && !url.contains("auth/logout")) {
                // token过期
                ToastManager.showToast(BaseApplication.instance.getApplicationContext(), "登录失效");
                BaseApplication.logout();
            } else {
                // 其他错误回调
                onError((CustomException) t);
            }
        } else if (t instanceof SocketTimeoutException) {
            // Timeouts and all other failures that are not a CustomException share code -99 and
            // differ only in message.
            onError(new CustomException("网络请求超时，请稍后重试。", -99));
        } else {
            CustomException customException = new CustomException("网络请求失败，请稍后重试。", -99);
            onError(customException);
        }
        this.cancel();
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (cancel) {
            return;
        }
        // Runs for every response, including non-2xx ones whose body Retrofit returns as null; the
        // cast to T is unchecked.
        this.onSuccess((T) response.body());
        this.cancel();
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(T body);

    /**
     * 异常回调（网络请求失败会触发）
     */
    public abstract void onError(CustomException e);
}
