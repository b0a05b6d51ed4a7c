package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvorix.mymemoir.app.BaseApplication;

/**
 * The app's preferences: the login token, first-use and device-id flags and cached answers.
 */
public final class Logger {
    private Logger() {
    }

    public static SharedPreferences getPreferences() {
        return BaseApplication.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
