/*
 * Combines static helpers with an abstract callback part. Subclasses implement onInt and
 * onTypeface, and postInt or postTypeface deliver a value to them on the main thread. The static
 * side lazily builds one shared PackageApi client and reads a stored security phone value from
 * preferences through appContext. It also maps type codes to error codes or display labels, and
 * resolves an activity's parent for up navigation from its manifest entry. appContext must be
 * assigned before getSecurityPhoneValue is called.
 */
package app.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.net.ApiClient;

import java.security.MessageDigest;
import java.util.Objects;

public abstract class PushUtils {

    /**
     * Volatile so that the double-checked creation in getPackageApi publishes a fully built
     * instance to other threads.
     */
    public static volatile PackageApi packageApi;
    public static Context appContext;

    /**
     * Only 1000, 2000, 3000 and 6000 have codes; any other type yields an empty string.
     */
    public static String errorCode(int type) {
        if (type == 1000) {
            return "E100000";
        }
        if (type == 3000) {
            return "E100002";
        }
        if (type == 2000) {
            return "E100001";
        }
        return type == 6000 ? "E100003" : "";
    }

    /**
     * Throwable.addSuppressed rejects suppressing an exception into itself, so the identity check
     * skips exactly that case.
     */
    public static final void addSuppressedSafely(Throwable t, Throwable exception) {
        if (t != exception) {
            t.addSuppressed(exception);
        }
    }

    /**
     * Returns the literal string "null" when the preference holds no entry for the hashed key.
     */
    public static String getSecurityPhoneValue() {
        Context context = appContext;
        SharedPreferences preferences = context.getSharedPreferences("ssoconfigs", 0);
        // The preference key is the lower-case hex MD5 of "securityphone"
        String md5 = null;
        if (!TextUtils.isEmpty("securityphone")) {
            try {
                byte[] data = "securityphone".getBytes("UTF-8");
                if (data != null) {
                    MessageDigest md = MessageDigest.getInstance("MD5");;
                    md.reset();
                    md.update(data);
                    byte[] hash = md.digest();
                    if (hash != null) {
                        // An MD5 digest is 16 bytes, so this buffer holds 32 hex characters, two
                        // per byte.
                        char[] md5Chars = new char[hash.length * 2];
                        int idx = 0;
                        for (byte b : hash) {
                            // Writes the high nibble first, then the low one; the mask after the
                            // shift drops sign-extension bits, so byte 0xA3 gives indexes 10 and
                            // then 3.
                            md5Chars[idx++] = CommonUtils3.hexDigits[b >>> 4 & 0x0F];
                            md5Chars[idx++] = CommonUtils3.hexDigits[b & 0x0F];
                        }
                        md5 = new String(md5Chars);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return preferences.getString(md5, "null");
    }

    /**
     * The outer check avoids locking once the client exists; the inner check under the lock stops
     * two racing threads from both creating it.
     */
    public static PackageApi getPackageApi() {
        if (packageApi == null) {
            synchronized (PushUtils.class) {
                if (packageApi == null) {
                    packageApi = ((PackageApi) ApiClient.getInstance().plainRetrofit.create(PackageApi.class));
                }
            }
        }
        return packageApi;
    }

    public void postInt(final int value) {
        // The caller returns at once, and onInt runs later on the main thread, after the message
        // currently being handled.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onInt(value));
    }

    public abstract void onInt(int i);

    public void postTypeface(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(() -> onTypeface(typeface));
    }

    public abstract void onTypeface(Typeface typeface);

    /**
     * Prefers the platform's own parent intent and otherwise resolves the parent from the
     * manifest; returns null when no parent is declared.
     */
    public static Intent getParentActivityIntent(Activity context) {
        Intent parentIntent = context.getParentActivityIntent();
        if (parentIntent != null) {
            return parentIntent;
        } else {
            String parentActivity;
            try {
                parentActivity = getParentActivityName(context, context.getComponentName());
            } catch (PackageManager.NameNotFoundException e) {
                // A missing entry for the calling activity itself is treated as a bad argument,
                // unlike a missing parent below.
                throw new IllegalArgumentException(e);
            }
            if (parentActivity == null) {
                return null;
            } else {
                ComponentName target = new ComponentName(context, parentActivity);
                try {
                    String grandParentActivity;
                    grandParentActivity = getParentActivityName(context, target);
                    // A parent that has no parent of its own gets a main launcher intent;
                    // otherwise the intent only names the component.
                    return grandParentActivity == null ? Intent.makeMainActivity(target) : (new Intent()).setComponent(target);
                } catch (PackageManager.NameNotFoundException e) {
                    // A declared parent that the package manager cannot find is logged and turned
                    // into a null result.
                    Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
                    return null;
                }
            }
        }
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        int flags = android.os.Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072;
        ActivityInfo info = pm.getActivityInfo(componentName, flags);
        // The manifest parentActivityName attribute wins, and the support meta-data key is read
        // only when that attribute is absent.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        } else if (info.metaData != null) {
            String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
            if (parentActivity == null) {
                return null;
            } else {
                // Relative names are expanded, so ".Detail" in package "com.example.app" becomes
                // "com.example.app.Detail".
                if (parentActivity.charAt(0) == '.') {
                    parentActivity = context.getPackageName() + parentActivity;
                }

                return parentActivity;
            }
        } else {
            return null;
        }
    }

    /**
     * Types 1 to 11 each map to a fixed label, some containing a line break for two-line display;
     * null or any other value gets the fallback label.
     */
    public static String getOperationName(Integer type) {
        if (Objects.equals(1, type)) {
            return "上传采访\n录音";
        } else if (Objects.equals(2, type)) {
            return "录音转文本";
        } else if (Objects.equals(3, type)) {
            return "采访稿清洗";
        } else if (Objects.equals(4, type)) {
            return "编写大纲";
        } else if (Objects.equals(5, type)) {
            return "编写初稿";
        } else if (Objects.equals(6, type)) {
            return "查找扩写点";
        } else if (Objects.equals(7, type)) {
            return "扩写素材\n融入正文";
        } else if (Objects.equals(8, type)) {
            return "全文重写\n润色";
        } else if (Objects.equals(9, type)) {
            return "排版";
        } else if (Objects.equals(10, type)) {
            return "采访";
        } else if (Objects.equals(11, type)) {
            return "上传回忆录\n初稿";
        }
        return "未定义";
    }

}
