/*
 * Exercises the sign-in screens against the backend held by AppTest: agency password login from
 * Home, SMS code login through a web captcha, password reset, and the consumer one-key login with
 * its SMS fallback. Static helpers for the captcha, code entry, the SIM and one-key login are
 * shared so other test classes can repeat these steps. requestCode answers the captcha by calling
 * the page's JavaScript bridge object directly. Several flows check that the first submit only
 * shows the agreement tip until the banner is cleared, and successful logins end by checking
 * UserSession.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.telvorix.mymemoir.activity.AgencyLoginActivity;
import com.telvorix.mymemoir.activity.ForgetPasswordActivity;
import com.telvorix.mymemoir.activity.HomeActivity;
import com.telvorix.mymemoir.activity.SetPasswordActivity;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.LoginActivity;
import com.telvorix.mymemoir.activity.VerificationCodeLoginActivity;

import org.junit.Test;

import app.account.UserSession;
import app.prefs.Logger;

/** Logins, passwords and the account, from Home. */
public class LoginTest extends AppTest {
    /**
     * Stores first_use_app as false before launch. commit writes synchronously, unlike apply, so
     * Home reads the value when it starts.
     */
    private HomeActivity home() {
        Logger.getPreferences().edit().putBoolean("first_use_app", false).commit();
        return launch(HomeActivity.class);
    }

    @Test
    public void agencyLoginWithPassword() {
        backend.addAccount("13800000001", "secret1");
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.logged_out_layout).getVisibility());
        click(home, R.id.cardView);
        AgencyLoginActivity login = follow(home, AgencyLoginActivity.class);
        View submit = login.findViewById(R.id.action_submit);
        type(login, R.id.phone_input, "13800000001");
        // A three-character password keeps submit disabled and a seven-character one enables it;
        // correctness is only checked when the backend answers.
        type(login, R.id.input_one, "123");
        assertFalse(submit.isEnabled());
        type(login, R.id.input_one, "wrong12");
        assertTrue(submit.isEnabled());
        // The first submit only shows the agreement tip. After the banner is cleared, the next
        // submit reaches the backend, which rejects the wrong password with a toast.
        click(login, R.id.action_submit);
        assertEquals(View.VISIBLE, login.findViewById(R.id.agreement_tip).getVisibility());
        click(login, R.id.clear_login_banner);
        click(login, R.id.action_submit);
        assertEquals("账号或密码错误", toast());
        type(login, R.id.input_one, "secret1");
        click(login, R.id.action_submit);
        // On success the login screen finishes, a token is stored, and Home switches from the
        // logged-out to the logged-in layout.
        waitFor(login::isFinishing);
        assertFalse(Logger.getPreferences().getString("token", "").isEmpty());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(View.VISIBLE, home.findViewById(R.id.logged_in_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.logged_out_layout).getVisibility());
    }

    /** Requests a code through the captcha dialog, as the page's script would answer it. */
    static InputVerifyCodeActivity requestCode(AppTest test, androidx.fragment.app.FragmentActivity host) {
        // Finds the captcha dialog by its tag and its WebView by walking the dialog's views. It
        // then calls the bridge registered as telvorixNative with a ticket and random string, as
        // the captcha page would.
        androidx.fragment.app.DialogFragment captcha = (androidx.fragment.app.DialogFragment)
                host.getSupportFragmentManager().findFragmentByTag("SMSVerificationDialog");
        android.webkit.WebView web = findWebView(captcha.getDialog().getWindow().getDecorView());
        ((app.dialog.VerifyJsBridge) shadowOf(web).getJavascriptInterface("telvorixNative"))
                .finishVerify("{\"ticket\":\"t1\",\"randStr\":\"r1\"}");
        // Runs the queued work so the code screen has started before follow looks for it.
        idle();
        InputVerifyCodeActivity input = test.follow(host, InputVerifyCodeActivity.class);
        // The countdown starts at 59 seconds. Non-digits are stripped before comparing, so any
        // wording around the number does not matter.
        assertEquals("59", text(input, R.id.tv_countdown).replaceAll("\\D", ""));
        return input;
    }

    /**
     * Depth-first search that returns the first WebView found in child order, or null when the
     * tree has none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void enterCode(InputVerifyCodeActivity input, String code) {
        // Types one character into each of the four boxes. A code shorter than four characters
        // makes substring throw.
        int[] boxes = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
        for (int i = 0; i < 4; i++) {
            type(input, boxes[i], code.substring(i, i + 1));
        }
    }

    @Test
    public void smsCodeLogin() {
        HomeActivity home = home();
        click(home, R.id.cardView);
        AgencyLoginActivity login = follow(home, AgencyLoginActivity.class);
        click(login, R.id.navigation_to_sign_in);
        VerificationCodeLoginActivity sms = follow(login, VerificationCodeLoginActivity.class);
        type(sms, R.id.phone_input, "13800000002");
        View next = sms.findViewById(R.id.next_button);
        assertTrue(next.isEnabled());
        click(sms, R.id.next_button);
        assertEquals(View.VISIBLE, sms.findViewById(R.id.agreement_tip).getVisibility());
        click(sms, R.id.clear_login_banner);
        click(sms, R.id.next_button);
        InputVerifyCodeActivity input = requestCode(this, sms);
        // Advancing the clock by 1000 ms takes one second off the countdown, from 59 to 58.
        later(1000);
        assertEquals("58", text(input, R.id.tv_countdown).replaceAll("\\D", ""));
        String code = backend.sentCodes.get("13800000002");
        // Picks a code that differs from the real one: 1111 when the real code is 0000, otherwise
        // 0000.
        enterCode(input, code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", toast());
        enterCode(input, code);
        waitFor(input::isFinishing);
        // Results go back one screen at a time, from the code screen to the SMS screen and then
        // from the SMS screen to the agency login, and each receiver finishes in turn.
        returnResult(sms, input);
        assertTrue(sms.isFinishing());
        returnResult(login, sms);
        assertTrue(login.isFinishing());
        assertTrue(UserSession.isLoggedIn());
        // The session's user id has to match the account the backend created for this number.
        assertEquals(backend.accounts.get("13800000002").get("userId").getAsString(), UserSession.getUser().getUserId());
    }

    @Test
    public void forgottenPasswordIsSetAgainAndLogsIn() {
        backend.addAccount("13800000003", "oldpass");
        HomeActivity home = home();
        click(home, R.id.cardView);
        AgencyLoginActivity login = follow(home, AgencyLoginActivity.class);
        click(login, R.id.forget_password);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.phone_input, "13800000003");
        click(forget, R.id.submit_button);
        InputVerifyCodeActivity input = requestCode(this, forget);
        enterCode(input, backend.sentCodes.get("13800000003"));
        waitFor(input::isFinishing);
        returnResult(forget, input);
        SetPasswordActivity set = follow(forget, SetPasswordActivity.class);
        View submit = set.findViewById(R.id.action_submit);
        type(set, R.id.password_input, "newpass1");
        // Mismatched passwords still enable submit; the mismatch is only reported on click, with a
        // toast.
        type(set, R.id.confirm_password_input, "newpass2");
        assertTrue(submit.isEnabled());
        click(set, R.id.action_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.confirm_password_input, "newpass1");
        click(set, R.id.action_submit);
        waitFor(set::isFinishing);
        assertEquals("新密码设置成功", toast());
        // Returning the result closes the forgot-password screen. The agency login still open
        // underneath is then used to log in with the new password.
        returnResult(forget, set);
        assertTrue(forget.isFinishing());
        type(login, R.id.phone_input, "13800000003");
        type(login, R.id.input_one, "newpass1");
        click(login, R.id.clear_login_banner);
        click(login, R.id.action_submit);
        waitFor(login::isFinishing);
        assertTrue(UserSession.isLoggedIn());
    }

    /**
     * Sets the line number and operator code on the shadowed telephony service; the consumer login
     * reads them to show the number and carrier text.
     */
    static void simWithNumber(String number) {
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setLine1Number(number);
        shadowOf(telephony).setSimOperator("46000");
    }

    private LoginActivity consumerLogin(String number, boolean[] reported) {
        simWithNumber(number);
        // loginCallback is static, so the lambda writes into the caller's one-element array, which
        // is how the test sees the reported outcome.
        LoginActivity.loginCallback = ok -> reported[0] = ok;
        LoginActivity login = launch(LoginActivity.class);
        // The one-key fragment is added asynchronously; idle then lets its setup finish before the
        // test reads the screen.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("ShanyanLoginFragment") != null);
        idle();
        return login;
    }

    /** The consumer login that a screen opened, done with the one-key login. */
    static void oneKeyLogin(AppTest test, android.app.Activity from, String number) {
        simWithNumber(number);
        // Follows the login screen that the given activity started rather than launching a new
        // one.
        LoginActivity login = test.follow(from, LoginActivity.class);
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("ShanyanLoginFragment") != null);
        click(login, R.id.clear_login_banner);
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
        // Keeps the stored token in the static token field inherited from AppTest.
        token = app.prefs.Logger.getPreferences().getString("token", "");
    }

    @Test
    public void consumerOneKeyLogin() {
        boolean[] reported = {false};
        LoginActivity login = consumerLogin("13800000021", reported);
        assertEquals("13800000021", text(login, R.id.phone_number_text));
        assertTrue(text(login, R.id.carrier_text).contains("中国移动"));
        click(login, R.id.login_button);
        assertEquals(View.VISIBLE, login.findViewById(R.id.agreement_tip).getVisibility());
        click(login, R.id.clear_login_banner);
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
        assertTrue(reported[0]);
        assertTrue(UserSession.isLoggedIn());
        // One-key login with a number the backend does not know creates its account.
        assertTrue(backend.accounts.containsKey("13800000021"));
    }

    @Test
    public void oneKeyLoginOfflineFallsBackToTheSmsCode() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, the login screen opens the SMS code fragment instead of the
        // one-key fragment.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        simWithNumber("13800000023");
        LoginActivity login = launch(LoginActivity.class);
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("VerificationCodeLoginFragment") != null);
        idle();
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("VerificationCodeLoginFragment").isVisible());
    }

    @Test
    public void otherLoginSwitchesToSmsCodeAndBack() {
        LoginActivity login = consumerLogin("13800000022", new boolean[1]);
        // Other login shows a PhoneLoginFragment stored under the tag
        // VerificationCodeLoginFragment.
        click(login, R.id.other_login_button);
        androidx.fragment.app.Fragment sms = login.getSupportFragmentManager().findFragmentByTag("VerificationCodeLoginFragment");
        assertTrue(sms instanceof app.memoir.ui2.PhoneLoginFragment);
        assertTrue(sms.isVisible());
        // Back from the SMS fragment returns to the one-key fragment instead of closing the
        // screen.
        login.onBackPressed();
        idle();
        assertFalse(login.isFinishing());
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("ShanyanLoginFragment").isVisible());
    }
}
