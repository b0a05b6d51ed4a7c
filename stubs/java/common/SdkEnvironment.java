// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package common;

import android.content.Context;

public final class SdkEnvironment {
    public static void prepare(Context context) {
    }

    public static void attach(Context context) {
    }
}
