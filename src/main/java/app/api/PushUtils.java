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

import app.ui.view.ViewChildrenAction;

import callback.IntCallbackRunnable;

import com.xiaomi.push.ee;
import com.xiaomi.push.gg;
import com.xiaomi.push.gk;
import com.xiaomi.push.gl;
import com.xiaomi.push.gq;
import com.xiaomi.push.service.g1_2;
import com.xiaomi.push.service.j0_2;
import com.xiaomi.push.service.j1_2;

import compat.ParentIntentCompat;

import container.ListenerHolder;

import dispatch.IndexedRunnable;

import helpers.BundleHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import logging.Logger;

import perf.UploadConfig;
import perf.UploadConfigBuilder;

import platform.PlatformSupport;

import report.ReportSink;

import sequence.ViewSequenceIterator;

/**
 * Mixes static helpers for push reporting, navigation and lookups with abstract callbacks that
 * subclasses receive after a hop to the main thread.
 */
public abstract class PushUtils {

    public static PackageApi packageApi;
    public static Context appContext;
    public static ReportSink sink;
    public static HashMap typeByName;

    /**
     * Returns null for a null or empty event id, so callers must handle a missing report. Every
     * other field is fixed apart from the package name and the timestamp.
     */
    public static gk buildReportData(Context context, String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return null;
        }

        gk reportData = new gk();
        reportData.d("category_client_report_data");
        reportData.a("push_sdk_channel");
        reportData.a(1L);
        reportData.b(eventId);
        reportData.a(true);
        reportData.b(System.currentTimeMillis());
        reportData.g(context.getPackageName());
        reportData.e("com.xiaomi.xmsf");
        reportData.f(g1_2.b());
        reportData.c("quality_support");
        return reportData;
    }

    /**
     * Each enum family gets its own offset, so codes from different families do not collide. For
     * example, ordinal 0 of gq gives 2001. Null or any other enum type gives -1.
     */
    public static int toCode(Enum value) {
        if (value == null) {
            return -1;
        }
        if (value instanceof gg) {
            return value.ordinal() + 1001;
        }
        if (value instanceof gq) {
            return value.ordinal() + 2001;
        }
        if (value instanceof ee) {
            return value.ordinal() + 3001;
        }
        return -1;
    }

    /**
     * Builds the case-insensitive name map on first use under the gq class lock. Names that are
     * not found fall back to gq.Invalid. A null protocol throws NullPointerException.
     */
    public static gq findByName(String protocol) {
        if (typeByName == null) {
            synchronized (gq.class) {
                if (typeByName == null) {
                    typeByName = new HashMap();
                    for (gq type : gq.values()) {
                        // Keys are lower-cased so that lookups ignore case. If two constants
                        // lower-case to the same name, the later one replaces the earlier one.
                        typeByName.put(type.a_5.toLowerCase(), type);
                    }
                }
            }
        }
        gq protocol1 = (gq) typeByName.get(protocol.toLowerCase());
        if (protocol1 == null) {
            protocol1 = gq.Invalid;
        }
        return protocol1;
    }

    /**
     * Only 1000, 2000, 3000 and 6000 have codes. Any other type yields an empty string.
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

    public static UploadConfig buildPerfConfig(Context context) {
        // Both switches default to off, and both frequencies default to 86400 when no value is
        // configured.
        int perfUploadSwitchOpen = j0_2.f(context).n(gl.PerfUploadSwitch.a(), false) ? 1 : 0;
        int eventUploadSwitchOpen = j0_2.f(context).n(gl.EventUploadNewSwitch.a(), false) ? 1 : 0;
        int perfUploadFrequency = j0_2.f(context).e(gl.PerfUploadFrequency.a(), 86400);
        int eventUploadFrequency = j0_2.f(context).e(gl.EventUploadFrequency.a(), 86400);

        UploadConfigBuilder builder = new UploadConfigBuilder();
        builder.eventUploadSwitch = eventUploadSwitchOpen;
        builder.eventUploadFrequency = eventUploadFrequency;
        builder.perfUploadSwitch = perfUploadSwitchOpen;
        builder.perfUploadFrequency = perfUploadFrequency;

        return new UploadConfig(context, builder);
    }

    /**
     * One try block covers the whole loop. A throwable from any entry, including a non-String
     * element, is logged and ends the loop, so the later entries are not sent.
     */
    public static void sendReports(Context context, ArrayList reports) {

        try {
            Iterator it = reports.iterator();

            while (it.hasNext()) {
                String s = (String) it.next();
                gk reportData = buildReportData(context, s);
                if (g1_2.d(reportData, false)) {
                    continue;
                }

                boolean isXmsf;
                Context appContext;

                appContext = context.getApplicationContext();
                // Inside the com.xiaomi.xmsf process the report goes through j1_2. Elsewhere it is
                // only sent when a sink has been set.
                if (appContext != null && !TextUtils.isEmpty(appContext.getPackageName()) && "com.xiaomi.xmsf".equals(appContext.getPackageName())) {
                    isXmsf = true;
                } else {
                    isXmsf = false;
                }

                if (isXmsf) {
                    j1_2.a(context.getApplicationContext(), reportData);
                } else {
                    if (sink != null) {
                        com.bumptech.glide.b_2.r(context, reportData);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses itself,
     * so that case is skipped.
     */
    public static final void addSuppressedSafely(Throwable t, Throwable exception) {
        if (t != exception) {
            PlatformSupport.implementation.addSuppressed(t, exception);
        }
    }

    /**
     * appContext must be set before this is called. A missing entry returns the literal string
     * "null".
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
                        // Each byte becomes two hex characters, so the 16-byte MD5 digest gives 32
                        // characters.
                        char[] md5Chars = new char[hash.length * 2];
                        int idx = 0;
                        for (byte b : hash) {
                            // The byte is sign-extended when promoted to int, and the mask keeps
                            // only the high nibble. For example, 0xA7 gives indexes 10 and 7.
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

    public static final void clearTags(View view) {

        app.ui.view.ViewChildrenAction childrenAction = new ViewChildrenAction(view, null);
        ViewSequenceIterator it = new ViewSequenceIterator();
        it.nextStep = ApiHelper.createCoroutineWithArg(childrenAction, it, it);
        while (it.hasNext()) {
            View child = (View) it.next();
            // Creates the holder on first visit and stores it on the view, so later passes find
            // the same instance.
            ListenerHolder holder = (ListenerHolder) child.getTag(2131296844);
            if (holder == null) {
                holder = new ListenerHolder();
                child.setTag(2131296844, holder);
            }

            ArrayList listeners;
            listeners = holder.listeners;
            int lastIndex = listeners.size() - 1;
            if (-1 < lastIndex) {
                BundleHelper.checkCast(listeners.get(lastIndex));
                throw null;
            }
        }
    }

    /**
     * Creates the Retrofit service once, under the class lock, from the shared plain client.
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

    /**
     * Returns at once. The work runs later on the main looper.
     */
    public void postInt(final int value) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new IntCallbackRunnable(value, 0, this));
    }

    public abstract void onInt(int i);

    public void postTypeface(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new IndexedRunnable(this, 1, typeface));
    }

    public abstract void onTypeface(Typeface typeface);

    /**
     * The compat lookup wins. After that the manifest is used. An unknown current activity becomes
     * IllegalArgumentException, while an unknown parent is logged and gives null.
     */
    public static Intent getParentActivityIntent(Activity context) {
        Intent parentIntent = ParentIntentCompat.getParentActivityIntent(context);
        if (parentIntent != null) {
            return parentIntent;
        } else {
            String parentActivity;
            try {
                parentActivity = getParentActivityName(context, context.getComponentName());
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            if (parentActivity == null) {
                return null;
            } else {
                ComponentName target = new ComponentName(context, parentActivity);
                try {
                    String grandParentActivity;
                    grandParentActivity = getParentActivityName(context, target);
                    // A parent that has no parent of its own gets an ACTION_MAIN/CATEGORY_LAUNCHER
                    // intent. Otherwise the intent is a plain explicit one.
                    return grandParentActivity == null ? Intent.makeMainActivity(target) : (new Intent()).setComponent(target);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
                    return null;
                }
            }
        }
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Different flag sets are passed from API 29 onward.
        int flags = android.os.Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072;
        ActivityInfo info = pm.getActivityInfo(componentName, flags);
        // The parentActivityName attribute takes precedence over the PARENT_ACTIVITY meta-data.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        } else if (info.metaData != null) {
            String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
            if (parentActivity == null) {
                return null;
            } else {
                // A relative name is made absolute. For example, ".Main" in package
                // com.example.app becomes com.example.app.Main.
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
     * Maps 1 to 11 to display labels, where "\n" splits a label over two lines. Null or any other
     * value gets the fallback label.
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
