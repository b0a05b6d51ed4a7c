package config;

import com.telvorix.mymemoir.app.BaseApplication;
import android.content.pm.ApplicationInfo;

public final class AppConfig {
    private AppConfig() {
    }

    /**
     * True for a debuggable build of the app.
     */
    public static boolean isDebug() {
        return (BaseApplication.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
