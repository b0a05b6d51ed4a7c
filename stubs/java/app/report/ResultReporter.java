// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package app.report;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResultReporter {
    private static final ResultReporter INSTANCE = new ResultReporter();
    public Context context;
    public final List<PhoneInfoListener> callbacks = new CopyOnWriteArrayList<>();

    public static ResultReporter getInstance() {
        return INSTANCE;
    }
}
