// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package auth;

public final class AuthConstants {
    public static String value = "OneKeyLogin";
    /** The last phone info: number, carrier, and the carrier's terms. */
    public static String number = "";
    public static String telecom = "";
    public static String protocolName = "";
    public static String protocolUrl = "";
}
