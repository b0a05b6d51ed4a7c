/*
 * Checks the app's push handling: what a tapped notification opens and which alias stays
 * registered for the logged-in user. The helper tap builds a clicked-notification broadcast the
 * way the push SDK delivers one and drains the main looper. The tests then read the
 * started-activity queue, or the result of k.k, to see what the app did. Each test gets its
 * application from RuntimeEnvironment, so started intents queue on the same application object
 * that tap broadcasts through.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity;
import com.telvorix.mymemoir.activity.HomeActivity;
import com.telvorix.mymemoir.app.BaseApplication;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.account.UserSession;
import app.push.util.k;

/** Push: registration, the alias of the logged-in user, and a tapped notification. */
public class PushTest extends AppTest {
    /** The push SDK hands a tapped notification to the app's receiver as a broadcast. */
    private static void tap(String custom) {
        // The app reads the notification's target from the JSON in the "custom" extra, so that
        // single key is all this message carries.
        MiPushMessage message = new MiPushMessage();
        Map<String, String> extra = new HashMap<>();
        extra.put("custom", custom);
        message.setExtra(extra);
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's own receiver, and TYPE_CLICKED makes it a
        // tap rather than an arriving message.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_CLICKED)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        // The receiver runs on the main looper, so without idle() nothing would be started yet
        // when the caller asserts.
        idle();
    }

    @Test
    public void tappedProjectNotificationOpensItsDetailOverHome() {
        Application app = RuntimeEnvironment.getApplication();
        // With no screen open yet, the tap for targetType 0 must queue two intents: the detail
        // first, then Home. Their order is what this test checks.
        tap("{\"targetType\":0,\"targetId\":\"o42\"}");
        Intent detail = shadowOf(app).getNextStartedActivity();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(AgencyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o42", detail.getStringExtra("extra_order_id"));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Once Home is running, the same kind of tap must start only the detail. The null check
        // below proves Home is not started a second time.
        launch(HomeActivity.class);
        tap("{\"targetType\":0,\"targetId\":\"o43\"}");
        Intent only = shadowOf(app).getNextStartedActivity();
        assertEquals("o43", only.getStringExtra("extra_order_id"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only targetType 0 opens anything here: targetType 1 starts no activity.
        tap("{\"targetType\":1,\"targetId\":\"o44\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theLoggedInUserIsThePushAliasUntilLogout() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.instance.initSdks();
        // initSdks must have stored the configured app id under "app_id" in the "mipush_stub"
        // preferences.
        assertEquals("YOUR_MI_APP_ID", app.getSharedPreferences("mipush_stub", 0).getString("app_id", null));
        // The value set here must not survive login. After Home launches, k.k must return exactly
        // one entry, the new user's id.
        k.w(app, "old-user");
        loggedIn("13800000061");
        String userId = UserSession.getUser().getUserId();
        launch(HomeActivity.class);
        assertEquals(java.util.Collections.singletonList(userId), k.k(app));
        // After logout the list must be fully empty, not just missing this user's id.
        BaseApplication.logout();
        assertFalse(k.k(app).contains(userId));
        assertTrue(k.k(app).isEmpty());
    }
}
