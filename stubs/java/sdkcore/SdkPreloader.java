// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package sdkcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.report.ResultReporter;
import r2.b_2;
import sdkinit.InitListener;
import sdkinit.SdkInitializer;

import java.util.concurrent.ExecutorService;

public final class SdkPreloader {
    private static final SdkPreloader INSTANCE = new SdkPreloader();
    public Context context;
    public ExecutorService executor;
    private volatile boolean initialized;

    public static SdkPreloader getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        ResultReporter.getInstance().context = context;
        b_2.a().a = context;
        // A later screen's listeners hear the earlier initialisation at once.
        if (initialized) {
            startInit(0, 0, 0);
        }
    }

    /** Initialisation needs no carrier here: it reports 1022 (ready) on the main thread. */
    public void startInit(long startTime, int type, long uptime) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InitListener listener : SdkInitializer.getInstance().listeners) {
                listener.onLoginResult(1022);
            }
        });
    }
}
