// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package sdk;

import java.util.concurrent.atomic.AtomicInteger;

public final class SdkState {
    public static String logTag = "OneKeyLogin";
    public static int initStatus;
    public static final AtomicInteger preloadState = new AtomicInteger();
}
