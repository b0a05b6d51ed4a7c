// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package sdkutil;

import android.content.Context;

public final class SdkChecks {
    public static boolean isSupported(Context context) {
        return context != null;
    }
}
