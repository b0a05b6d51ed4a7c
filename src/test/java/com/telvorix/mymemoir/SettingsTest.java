/*
 * Exercises the settings screen reached from Home: cache size and clearing, logout, the in-app web
 * page, and account cancellation. The helper settings opens the screen from Home, so Home stays
 * alive underneath. Each test can then check that Home switches layouts when the session ends. Web
 * page events are fed in by calling the page's chrome client directly.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telvorix.mymemoir.activity.AccountCancellationActivity;
import com.telvorix.mymemoir.activity.HomeActivity;
import com.telvorix.mymemoir.activity.InputMobileActivity;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.SettingActivity;
import com.telvorix.mymemoir.activity.WebViewActivity;

import org.junit.Test;

import app.account.UserSession;
import app.prefs.Logger;

/** Settings, the in-app web page, logout and account cancellation. */
public class SettingsTest extends AppTest {
    /**
     * Settings opens from the ivCustomerService button on Home.
     */
    private SettingActivity settings(HomeActivity home) {
        click(home, R.id.ivCustomerService);
        return follow(home, SettingActivity.class);
    }

    @Test
    public void clearCacheAndLogout() throws Exception {
        loggedIn("13800000011");
        HomeActivity home = launch(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.logged_in_layout).getVisibility());
        // A 2048-byte file in the cache dir gives a known size. It shows as "2.00K", which is 2048
        // / 1024 with two decimals.
        java.nio.file.Files.write(home.getCacheDir().toPath().resolve("page.bin"), new byte[2048]);
        SettingActivity settings = settings(home);
        assertEquals("当前版本v2.4.0", text(settings, R.id.version_text));
        assertEquals("2.00K", text(settings, R.id.cache_size_text));
        // Clearing deletes the cache files and resets the label to "0B" right away.
        click(settings, R.id.clear_cache_item);
        assertEquals("0B", text(settings, R.id.cache_size_text));
        assertFalse(home.getCacheDir().toPath().resolve("page.bin").toFile().exists());
        // Logout must close settings, blank the stored token, drop the session user, and switch
        // the Home screen still underneath to its logged-out layout.
        click(settings, R.id.logout_item);
        assertTrue(settings.isFinishing());
        assertEquals("", Logger.getPreferences().getString("token", ""));
        assertNull(UserSession.getUser());
        assertEquals(View.VISIBLE, home.findViewById(R.id.logged_out_layout).getVisibility());
    }

    @Test
    public void webPageShowsTitleProgressAndGoesBackThroughHistory() {
        HomeActivity home = launch(HomeActivity.class);
        SettingActivity settings = settings(home);
        click(settings, R.id.privacy_item);
        WebViewActivity page = follow(settings, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://h5.app.example/privacy/biography.html", shadowOf(web).getLastLoadedUrl());
        // The chrome client's title callback sets the page title shown in the app's own header.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私政策");
        assertEquals("隐私政策", text(page, R.id.eula_privacy_summary_title_text));
        ProgressBar progress = page.findViewById(R.id.web_view_progress_bar);
        // Progress below 100 shows the bar with the same value.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // At 100 the bar is hidden only after a delay, so 500 ms of simulated time pass first.
        later(500);
        assertEquals(View.GONE, progress.getVisibility());
        // With two history entries, the first back press goes back inside the web view, counted by
        // goBack, and the page stays open.
        shadowOf(web).pushEntryToHistory("https://h5.app.example/privacy/biography.html");
        shadowOf(web).pushEntryToHistory("https://h5.app.example/privacy/more.html");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The second back press closes the page.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void accountCancellation() {
        loggedIn("13800000012");
        HomeActivity home = launch(HomeActivity.class);
        SettingActivity settings = settings(home);
        click(settings, R.id.account_item);
        AccountCancellationActivity cancel = follow(settings, AccountCancellationActivity.class);
        // Next without ticking the agreement is refused with a toast.
        click(cancel, R.id.button_next);
        assertEquals(cancel.getString(R.string.text_please_read_and_agree_to_protocol), toast());
        click(cancel, R.id.constraint_agree_terms);
        click(cancel, R.id.button_next);
        InputMobileActivity mobile = follow(cancel, InputMobileActivity.class);
        // The number typed must match the logged-in account. The code then comes from what the
        // backend recorded as sent to it.
        type(mobile, R.id.phone_input, "13800000012");
        click(mobile, R.id.next_button);
        InputVerifyCodeActivity input = LoginTest.requestCode(this, mobile);
        View confirm = input.findViewById(R.id.button_next);
        // Confirm stays disabled until a full code is entered.
        assertFalse(confirm.isEnabled());
        LoginTest.enterCode(input, backend.sentCodes.get("13800000012"));
        assertTrue(confirm.isEnabled());
        click(input, R.id.button_next);
        waitFor(input::isFinishing);
        // The code screen finishing ends the session on the device and removes the account from
        // the backend.
        assertNull(UserSession.getUser());
        assertFalse(backend.accounts.containsKey("13800000012"));
        // The screens' results are passed back from innermost to outermost. Settings finishes only
        // when the result reaches it.
        returnResult(mobile, input);
        returnResult(cancel, mobile);
        returnResult(settings, cancel);
        assertTrue(settings.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.logged_out_layout).getVisibility());
    }
}
