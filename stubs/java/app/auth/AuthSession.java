// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package app.auth;

public final class AuthSession {
    private static final AuthSession INSTANCE = new AuthSession();

    public static AuthSession getInstance() {
        return INSTANCE;
    }
}
