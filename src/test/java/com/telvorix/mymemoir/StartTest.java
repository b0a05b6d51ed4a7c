/*
 * Covers app start: the splash timer, the first-use agreement and its flag in Logger's
 * preferences, the returning-user refresh, and the double-back exit from Home. Each test launches
 * the screen it starts from and follows started intents to the next one. The first-use flag is
 * stored only when the user accepts the agreement.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvorix.mymemoir.activity.EulaPrivacySummaryActivity;
import com.telvorix.mymemoir.activity.HomeActivity;
import com.telvorix.mymemoir.activity.SplashActivity;
import com.telvorix.mymemoir.activity.WebViewActivity;

import org.junit.Test;

import app.prefs.Logger;

/** The start: Splash, the first-use agreement, then Home. */
public class StartTest extends AppTest {
    @Test
    public void firstStartGoesThroughTheAgreementToHome() {
        SplashActivity splash = launch(SplashActivity.class);
        // The splash moves on only after its 1 s delay, so that much simulated time passes before
        // following.
        later(1000);
        EulaPrivacySummaryActivity eula = follow(splash, EulaPrivacySummaryActivity.class);
        assertTrue(splash.isFinishing());
        android.widget.TextView content = eula.findViewById(R.id.content_text);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) content.getText())
                .getSpans(0, content.length(), android.text.style.ClickableSpan.class);
        // The agreement text carries exactly two links. Each one must start the in-app web page.
        assertEquals(2, links.length);
        for (android.text.style.ClickableSpan link : links) {
            link.onClick(content);
            assertEquals(WebViewActivity.class.getName(),
                    org.robolectric.Shadows.shadowOf(eula).getNextStartedActivity().getComponent().getClassName());
        }
        click(eula, R.id.tvStart);
        // Accepting stores first_use_app as false before Home opens.
        assertFalse(Logger.getPreferences().getBoolean("first_use_app", true));
        HomeActivity home = follow(eula, HomeActivity.class);
        assertFalse(home.isFinishing());
    }

    @Test
    public void quittingTheAgreementLeavesFirstUse() {
        SplashActivity splash = launch(SplashActivity.class);
        later(1000);
        EulaPrivacySummaryActivity eula = follow(splash, EulaPrivacySummaryActivity.class);
        click(eula, R.id.tvQuit);
        assertTrue(eula.isFinishing());
        // Quitting closes the agreement and leaves the flag at true. Read with a default of true,
        // this also holds if the flag was never written.
        assertTrue(Logger.getPreferences().getBoolean("first_use_app", true));
    }

    @Test
    public void returningUserIsRefreshedAndGoesHome() {
        loggedIn("13800000031");
        // trialLimit is set only on the server. Seeing it on the session user proves the splash
        // fetched a fresh profile.
        backend.accounts.get("13800000031").addProperty("trialLimit", true);
        SplashActivity splash = launch(SplashActivity.class);
        // The splash consumes the back key, so the user can't leave during the refresh.
        assertTrue(splash.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        waitFor(() -> app.account.UserSession.getUser().isTrialLimit());
        // The 1 s splash delay still applies before Home opens.
        later(1000);
        follow(splash, HomeActivity.class);
    }

    @Test
    public void homeExitsOnSecondBackWithinTwoSeconds() throws InterruptedException {
        HomeActivity home = launch(HomeActivity.class);
        // The first back press only warns with a toast.
        home.onBackPressed();
        assertEquals(home.getString(R.string.press_again_to_exit), toast());
        // The app reads the wall clock.
        Thread.sleep(2100);
        // More than 2 s after the warning, the next back press counts as a first press again and
        // does not exit.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // A press within 2 s of the previous one finishes Home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
