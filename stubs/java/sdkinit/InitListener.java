// Stand-in for the carrier one-key login SDK, which no package registry serves: it lets the
// login screen run. The phone number comes from the SIM (TelephonyManager); there is no carrier.
package sdkinit;

public interface InitListener {
    void onLoginResult(int code);
}
