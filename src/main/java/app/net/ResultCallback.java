package app.net;

import com.telvorix.mymemoir.retrofit.core.CustomException;

/**
 * 回调方法
 */
public interface ResultCallback {
    /**
     * 成功回调
     */
    void onSuccess(Object bodyData);

    /**
     * 异常回调
     */
    void onError(CustomException e);
}
