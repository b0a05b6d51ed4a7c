// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package action;

/** The SDK's preload step; there is nothing to preload here. */
public final class AttachAdapter implements Runnable {
    public final int kind;

    public AttachAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
