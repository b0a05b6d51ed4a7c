/*
 * Stand-in for the Alipay payment SDK's PayTask. No payment app is reached here: every payment
 * answers "6001" (cancelled by the user), so nothing is ever paid. Only a test may call
 * setPaidForTest to have the next payments answer "9000" with the pay string as their result,
 * which the app then has the server verify.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        PayTask.paid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        return result;
    }
}
