// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package t2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import r2.AuthListener;
import r2.b_2;

/** Token request: 1000 with {"token"} for the SIM's number, 1011 without one. */
public final class l_2 {
    private static final l_2 INSTANCE = new l_2();

    public static l_2 a() {
        return INSTANCE;
    }

    public void b(long startTime, long uptime, long uptime2) {
        b_2 manager = b_2.a();
        TelephonyManager telephony = (TelephonyManager) manager.a.getSystemService(Context.TELEPHONY_SERVICE);
        String number = telephony == null ? null : telephony.getLine1Number();
        String msg;
        try {
            msg = TextUtils.isEmpty(number) ? "no phone number" : new JSONObject().put("token", number).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        int code = TextUtils.isEmpty(number) ? 1011 : 1000;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AuthListener listener : manager.e) {
                manager.e.remove(listener);
                listener.onLoginResult(code, msg);
            }
        });
    }
}
