// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number and the carrier come from the SIM (TelephonyManager).
package app.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.report.PhoneInfoListener;
import app.report.ResultReporter;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountTracker {
    private static final AccountTracker INSTANCE = new AccountTracker();

    public static AccountTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the phone info: 1022 with {number, telecom, protocolName, protocolUrl} when the SIM
     * knows its number, else 1023. Each registered callback hears it once, on the main thread.
     */
    public void log(int type, long startTime, long uptime, long uptime2) {
        ResultReporter reporter = ResultReporter.getInstance();
        TelephonyManager telephony = (TelephonyManager) reporter.context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = telephony == null ? null : telephony.getLine1Number();
        int code = TextUtils.isEmpty(number) ? 1023 : 1022;
        String operator = telephony == null ? "" : String.valueOf(telephony.getSimOperator());
        String json;
        try {
            json = new JSONObject().put("number", number).put("telecom", carrier(operator))
                    .put("protocolName", "Carrier terms").put("protocolUrl", "about:blank").toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (PhoneInfoListener callback : reporter.callbacks) {
                reporter.callbacks.remove(callback);
                callback.onLoginJsonReceived(code, json);
            }
        });
    }

    /** The carrier code that the login screen reads, from the SIM's operator code (MCC+MNC). */
    private static String carrier(String operator) {
        switch (operator) {
            case "46000": case "46002": case "46007": return "CMCC";
            case "46001": case "46006": return "CUCC";
            case "46003": case "46011": return "CTCC";
            default: return "";
        }
    }
}
