// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package u2;

import android.content.Context;

public final class a_2 {
    public static boolean i(Context context) {
        return context != null;
    }
}
