// Stand-in for the Xiaomi push SDK's client (MiPushClient, here under its machine name
// app.push.util.k), which no package registry serves. It registers the app and keeps the
// aliases set on this device, so that listing them returns what was set.
package app.push.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.push.ee;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class k {
    private k() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_stub", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        prefs(context).edit().putString("app_id", appId).putString("app_key", appKey).apply();
    }

    /**
     * The aliases set on this device.
     */
    public static ArrayList<String> k(Context context) {
        return new ArrayList<>(prefs(context).getStringSet("aliases", new HashSet<>()));
    }

    /**
     * Sets an alias.
     */
    public static void w(Context context, String alias) {
        x(context, ee.COMMAND_SET_ALIAS.a_5, alias);
    }

    /**
     * Runs an alias command: set-alias or unset-alias.
     */
    public static void x(Context context, String command, String alias) {
        Set<String> aliases = new HashSet<>(prefs(context).getStringSet("aliases", new HashSet<>()));
        if (ee.COMMAND_SET_ALIAS.a_5.equals(command)) {
            aliases.add(alias);
        } else if (ee.COMMAND_UNSET_ALIAS.a_5.equals(command)) {
            aliases.remove(alias);
        }
        prefs(context).edit().putStringSet("aliases", aliases).apply();
    }
}
