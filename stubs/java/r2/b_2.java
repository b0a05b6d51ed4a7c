// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package r2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Login manager: the context and the listeners that wait for a token. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public Context a;
    public final List<AuthListener> e = new CopyOnWriteArrayList<>();

    public static b_2 a() {
        return INSTANCE;
    }
}
