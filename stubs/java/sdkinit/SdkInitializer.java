// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package sdkinit;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();
    public Context context;
    public final List<InitListener> listeners = new CopyOnWriteArrayList<>();
    public ThreadPoolExecutor executor;

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }
}
