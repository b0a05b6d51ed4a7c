package com.telvorix.mymemoir.app;

import android.app.Activity;
import android.app.Application;

import com.telvorix.mymemoir.retrofit.bean.User;
import com.xiaomi.push.ee;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.account.UserSession;
import app.core.ActivityStack;
import app.event.EventMessage;
import app.prefs.Logger;
import app.push.util.k;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserSession.context = this;
        // The SDKs start only after the user has agreed at first use (EulaPrivacySummaryActivity).
        if (!Logger.getPreferences().getBoolean("first_use_app", true)) {
            initSdks();
        }
    }

    /**
     * Starts the third-party SDKs: push registration.
     */
    public void initSdks() {
        k.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    /**
     * Forgets the token and the user, unbinds the user's push alias and tells the screens
     * (EventMessage 2).
     */
    public static void logout() {
        User user = UserSession.getUser();
        if (user != null) {
            k.x(instance, ee.COMMAND_UNSET_ALIAS.a_5, user.getUserId());
        }
        Logger.putString("token", "");
        UserSession.clear();
        EventBus.getDefault().post(new EventMessage(2));
    }

    /**
     * Finishes every activity still open.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(ActivityStack.getInstance().activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
