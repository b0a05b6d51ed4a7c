/*
 * Runs an Alipay payment for an order in three steps. First, payOrderByApp asks the server for the
 * signed pay string. Next, a worker thread hands that string to the Alipay SDK's PayTask. Finally,
 * the SDK's result map is posted to AlipayHandler. The handler turns the status code into a
 * message; on success it asks the server to confirm through checkAlipayResult before reporting
 * success. Outcomes reach the caller through PayResultCallback and are dropped when no callback is
 * set, so setPayResultCallback should come before payOrderByApp. All requests carry TAG, which
 * lets cancelRequest drop them together.
 */
package com.telvorix.mymemoir.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.PayResult;
import com.alipay.sdk.app.PayTask;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.request.PayOrderByAppRequest;
import com.telvorix.mymemoir.retrofit.response.PayOrderByAppResponse;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.CheckAlipayResultRequest;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.api.DeviceUtils;

import app.net.ApiCallback;
import app.net.ApiClient;

import retrofit2.Call;

/**
 * Process-wide singleton. The Activity given on the latest getInstance call is the one kept for
 * string lookups and for launching payment.
 */
public class AlipayManager {
    /**
     * The single shared instance, created by the first getInstance call.
     */
    private static AlipayManager bizPayUtil;

    /**
     * Compared against the SDK's resultStatus. Only success, duplicate, cancel and network error
     * get their own handling; every other value, including the 8000, 4000 and 6004 codes here,
     * gets the generic failure message.
     */
    private static final String STATUS_CODE_SUCCESS = "9000";
    private static final String STATUS_CODE_HANDLING = "8000";
    private static final String STATUS_CODE_FAILED = "4000";
    private static final String STATUS_CODE_DUPLICATE = "5000";
    private static final String STATUS_CODE_CANCEL = "6001";
    private static final String STATUS_CODE_NETWORK_ERROR = "6002";
    private static final String STATUS_CODE_UNKNOWN_RESPONSE = "6004";

    /**
     * Platform value sent with the pay request to select Alipay.
     */
    private static final int PAY_PLATFORM_ALIPAY = 1;

    /**
     * Attached to every request this class enqueues; it is also the key cancelRequest cancels by.
     */
    private String TAG = "AlipayManager";

    private AlipayHandler mAlipayHandler;
    private Activity activity;
    private PayResultCallback payResultCallback;

    /**
     * Built with Handler's no-arg constructor, so results are handled on the looper of the thread
     * that created the singleton. The weak reference keeps the first Activity, but handling reads
     * the outer activity field, which getInstance keeps updating.
     */
    @SuppressLint("HandlerLeak")
    public class AlipayHandler extends Handler {
        private WeakReference<Activity> weakReference;

        public AlipayHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference == null) {
                return;
            }
            // msg.obj is the Map returned by PayTask.payV2, placed there in payOrderByApp.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String result = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // A client-side success is only provisional; onPaySuccess fires only after the server
            // confirms it.
            if (TextUtils.equals(resultStatus, STATUS_CODE_SUCCESS)) {
                checkAlipayResult(result);
                return;
            }
            if (TextUtils.equals(resultStatus, STATUS_CODE_NETWORK_ERROR)) {
                if (payResultCallback == null) {
                    return;
                }
                payResultCallback.onPayFail(activity.getString(R.string.app_order_price_result_netowrk_error));
                return;
            }
            if (TextUtils.equals(resultStatus, STATUS_CODE_CANCEL)) {
                if (payResultCallback == null) {
                    return;
                }
                payResultCallback.onPayFail(activity.getString(R.string.app_order_price_result_cancel));
                return;
            }
            if (TextUtils.equals(resultStatus, STATUS_CODE_DUPLICATE)) {
                if (payResultCallback == null) {
                    return;
                }
                payResultCallback.onPayFail(activity.getString(R.string.app_order_price_result_exist));
            } else {
                if (payResultCallback == null) {
                    return;
                }
                payResultCallback.onPayFail(activity.getString(R.string.app_order_price_result_fail));
            }
        }
    }

    private void checkAlipayResult(String result) {
        ApiCallback<BooleanResultResponse> apiCallback = new ApiCallback<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse mobileResponse) {
                // A null body and a false result both count as failure.
                if (mobileResponse == null || !mobileResponse.isResult()) {
                    if (payResultCallback != null) {
                        payResultCallback.onPayFail(activity.getString(R.string.app_order_price_result_fail));
                    }
                    return;
                }
                if (payResultCallback != null) {
                    payResultCallback.onPaySuccess();
                }
            }

            @Override
            public void onError(CustomException e) {
                if (payResultCallback != null) {
                    payResultCallback.onPayFail(e.getMessage());
                }
            }
        };
        // Sends the SDK's raw result string to the server for verification, under the same TAG, so
        // cancelRequest also drops this call.
        Call<BooleanResultResponse> call = DeviceUtils.getApi().checkAlipayResult(new CheckAlipayResultRequest(result));
        ApiClient.getInstance().enqueue(call, apiCallback, TAG);
    }

    private AlipayManager(Activity activity) {
        this.activity = activity;
        mAlipayHandler = new AlipayHandler(activity);
    }

    /**
     * Returns the existing instance, switching it to the Activity passed.
     */
    public static synchronized AlipayManager getInstance(Activity activity) {
        AlipayManager alipayManager = bizPayUtil;
        if (alipayManager != null) {
            // Later callers swap in their own Activity, so string lookups and PayTask use
            // whichever Activity asked most recently.
            alipayManager.activity = activity;
            return alipayManager;
        }
        synchronized (AlipayManager.class) {
            AlipayManager alipayManager1 = bizPayUtil;
            if (alipayManager1 != null) {
                alipayManager1.activity = activity;
                return alipayManager1;
            }
            AlipayManager alipayManager2 = new AlipayManager(activity);
            bizPayUtil = alipayManager2;
            return alipayManager2;
        }
    }

    /**
     * Asks the server for the signed pay string of the order, hands it to the Alipay SDK on a
     * worker thread, and posts the SDK's result map to the handler.
     */
    public void payOrderByApp(final String orderId) {
        ApiCallback<PayOrderByAppResponse> apiCallback = new ApiCallback<PayOrderByAppResponse>() {
            @Override
            public void onSuccess(final PayOrderByAppResponse response) {
                // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread;
                // the handler brings the result back to its own looper thread.
                new Thread(() -> {
                    Message msg = mAlipayHandler.obtainMessage();
                    // Uses the activity field as it stands when this thread runs.
                    msg.obj = new PayTask(activity).payV2(response.getAlipayResponse(), true);
                    mAlipayHandler.sendMessage(msg);
                }).start();
            }

            @Override
            public void onError(CustomException e) {
                // The server call failed before the SDK was reached; the exception's message goes
                // to the caller.
                if (payResultCallback != null) {
                    payResultCallback.onPayFail(e.getMessage());
                }
            }
        };
        Call<PayOrderByAppResponse> call = DeviceUtils.getApi().payOrderByApp(new PayOrderByAppRequest(orderId, PAY_PLATFORM_ALIPAY));
        ApiClient.getInstance().enqueue(call, apiCallback, TAG);
    }

    public void cancelRequest() {
        // Cancels the pending server calls enqueued under TAG, both the pay request and the
        // confirmation check.
        ApiClient.getInstance().cancelRequests(TAG);
    }

    public void setPayResultCallback(PayResultCallback payResultCallback) {
        // Replaces any earlier callback; null turns off result delivery, since every delivery site
        // checks for it.
        this.payResultCallback = payResultCallback;
    }

    /**
     * onPayFail receives a display message, taken either from string resources or from the
     * exception.
     */
    public interface PayResultCallback {
        /**
         * 支付成功
         */
        void onPaySuccess();

        /**
         * 支付失败。
         */
        void onPayFail(String errorMsg);

    }
}
