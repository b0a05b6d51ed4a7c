// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package task;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable<Object> {
    public final int kind;
    public final Runnable runnable;

    public TaskCallable(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public Object call() {
        runnable.run();
        return null;
    }
}
