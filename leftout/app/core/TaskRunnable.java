// Left out of the build: the parts of src/main/java/app/core/TaskRunnable.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 20
import app.menu.ClipHolder;
import app.push.log.LogHandler;
import app.push.log.Logger;
import app.push.util.ContextRunnable;
import app.push.util.PendingDataStore;
import app.push.util.PushClient;
import app.push.util.PushConfig;
import app.push.util.PushConfigData;
import app.push.util.PushSyncer;
import app.push.util.PushUtils;
import app.push.util.VersionCheckJob;

// ---- first commit line 35
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.push.c5_2;
import com.xiaomi.push.e5_2;
import com.xiaomi.push.ee;
import com.xiaomi.push.f5_2;
import com.xiaomi.push.g5_2;
import com.xiaomi.push.gg;
import com.xiaomi.push.gl;
import com.xiaomi.push.gq;
import com.xiaomi.push.gu;
import com.xiaomi.push.hf;
import com.xiaomi.push.hg;
import com.xiaomi.push.i1_2;
import com.xiaomi.push.j5_2;
import com.xiaomi.push.t4_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

// ---- first commit line 67

    public final void runLocked() {
        // runLocked holds a lock from g5_2.a on a file while it runs extra and then primary, in
        // that order; lock starts null so the catch blocks can tell whether it was ever obtained.
        g5_2 lock = null;
        try {
            // payload must be a File or null here; any other type fails this cast with a
            // ClassCastException before anything runs.
            File file = (File) this.payload;
            if (file == null) {
                // With no file given, the lock file defaults to default_locker in the app's files
                // directory, and that default is written back to payload so a later call finds it
                // set.
                this.payload = new File(((Context) this.context).getFilesDir(), "default_locker");
            }
            lock = g5_2.a((File) this.payload);
            // extra and primary are each optional and run only when non-null, extra always first.
            if (this.extra != null) {
                ((Runnable) this.extra).run();
            }
            if (this.primary != null) {
                ((Runnable) this.primary).run();
            }
        } catch (IOException e) {
            // An IOException is printed rather than rethrown; with lock still null the method
            // returns without calling lock.b(), otherwise it falls through to the call at the end.
            e.printStackTrace();
            if (lock == null) {
                return;
            }
        } catch (Throwable th) {
            // Any other failure, including one thrown by either runnable, calls lock.b() on an
            // obtained lock before the throwable is rethrown unchanged.
            if (lock != null) {
                lock.b();
            }
            throw th;
        }
        // Normal exit: lock.b() runs once both runnables have finished.
        lock.b();
    }

// ---- first commit line 112
    public TaskRunnable(String str, String str2) {
        // Kind 3 stores the two strings in context and payload, the slots the case 3 block reads
        // as app id and app token; extra and primary stay null, so that block sees an empty extra
        // registration value and skips it.
        this.taskKind = 3;
        this.context = str;
        this.payload = str2;
        this.extra = null;
        this.primary = null;
    }


// ---- first commit line 131
            case 0: {
                // The menu entry is optional; when present its menu is closed first, with
                // closingNested set on the popup only for the duration of close(false), so code
                // reached during that call can see the flag.
                if (((MenuEntry) context) != null) {
                    CascadingPopup popup = (CascadingPopup) ((ClipHolder) primary).owner;
                    popup.closingNested = true;
                    ((MenuEntry) context).menu.close(false);
                    popup.closingNested = false;
                }
                // The item action (flag value 4) is performed only for an enabled item that has a
                // submenu; otherwise the task ends after the close.
                if (((MenuItem) this.payload).isEnabled() && ((MenuItem) this.payload).hasSubMenu()) {
                    ((MenuModel) extra).performItemAction((MenuItem) this.payload, null, 4);
                    return;
                }
                return;
            }
            case 1: {
                e1_2 helper = (e1_2) context;
                View view = (View) this.payload;
                Rect rect = (Rect) extra;
                // getClass() makes a null helper fail here with a NullPointerException before the
                // static call, which only receives view and rect.
                helper.getClass();
                e1_2.g(view, rect);
                return;
            }

// ---- first commit line 191
            case 3: {
                Context appContext = PushClient.appContext;
                String appId = (String) context;
                String appToken = (String) this.payload;
                String regExtra = (String) extra;
                BundleHelper.retain(primary);
                registration: {
                    try {
                        // forceEnabled is set only when PushUtils.isLoggingEnabled and
                        // debugEnabled only in debug mode; neither is switched off here, so a flag
                        // set by an earlier call stays set.
                        Context applicationContext = appContext.getApplicationContext();
                        int level = Logger.level;
                        if (PushUtils.isLoggingEnabled(applicationContext)) {
                            Logger.forceEnabled = true;
                        }
                        if (PushUtils.isDebugMode()) {
                            Logger.debugEnabled = true;
                        }
                        Logger.info("sdk_version = 6_0_1-C");
                        com.xiaomi.push.q_2.a(appContext);
                        int mode = i1_2.a;
                        boolean debuggable;
                        try {
                            // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE; if reading it
                            // throws, the error is logged and the app is treated as not
                            // debuggable, so the ContextRunnable thread is not started.
                            debuggable = (PushClient.appContext.getApplicationInfo().flags & 2) != 0;
                        } catch (Exception e) {
                            Logger.error(e);
                            debuggable = false;
                        }
                        if (debuggable) {
                            new Thread(new ContextRunnable(PushClient.appContext, 1)).start();
                        }
                        // envChanged is true when the stored environment type differs from j5_2.a;
                        // it skips the throttle below and forces the full registration branch.
                        boolean envChanged = PushConfig.getInstance(PushClient.appContext).getEnvType() != j5_2.a;
                        if (!envChanged) {
                            // Throttle register requests sent within 5 seconds of the previous one
                            SharedPreferences preferences = PushClient.appContext.getSharedPreferences("mipush_extra", 0);
                            // Math.abs makes a clock moved backwards count too, and an unset value
                            // of -1 gives a huge difference, so a first request passes. Example:
                            // last request at t and now t+3000 ms gives 3000 <= 5000, so the
                            // syncer state is refreshed and the method returns without stamping
                            // last_reg_request, so blocked calls do not extend the window.
                            if (Math.abs(System.currentTimeMillis() - preferences.getLong("last_reg_request", -1L)) <= 5000L) {
                                PushSyncer syncer = PushSyncer.getInstance(PushClient.appContext);
                                syncer.updateState(syncer.getState());
                                Logger.warn("Could not send  register message within 5s repeatly .");
                                return;
                            }
                        }
                        // Full registration is skipped only when the environment is unchanged, the
                        // stored app id and token match these and the stored data is marked valid;
                        // the existing registration is then reused.
                        if (!envChanged
                                && ((PushConfigData) PushConfig.getInstance(PushClient.appContext).data).matches(appId, appToken)
                                && ((PushConfigData) PushConfig.getInstance(PushClient.appContext).data).valid) {
                            if (1 == com.xiaomi.push.service.f0_2.k(PushClient.appContext)) {
                                PushClient.checkNotNull(null, "callback");
                                break registration;
                            }
                            // The stored reg id is wrapped in a register command message and
                            // passed to f0_2.l, so the existing reg id is reported again instead
                            // of a new one being requested.
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(PushConfig.getInstance(PushClient.appContext).getRegId());
                            MiPushCommandMessage message = com.xiaomi.push.service.f0_2.i(ee.COMMAND_REGISTER.a_5,
                                    arrayList, 0L, null, null, null);
                            com.xiaomi.push.service.f0_2.l(PushClient.appContext, message);
                            PushSyncer syncer = PushSyncer.getInstance(PushClient.appContext);
                            syncer.updateState(syncer.getState());
                            PushConfig config = PushConfig.getInstance(PushClient.appContext);
                            Context configContext = (Context) config.context;
                            // If the app's current version name differs from the one saved in the
                            // config, a ClientInfoUpdate notification carrying app version,
                            // version code, SDK version fields and, when non-empty, the device id
                            // is sent and flushed at once.
                            if (!TextUtils.equals(PackageUtils.getVersionName(configContext, configContext.getPackageName()),
                                    ((PushConfigData) config.data).versionName)) {
                                hf infoMessage = new hf();
                                infoMessage.b(PushConfig.getInstance(PushClient.appContext).getAppId());
                                infoMessage.c(gq.ClientInfoUpdate.a_5);
                                infoMessage.a(com.bumptech.glide.d_2.a());
                                infoMessage.a_11 = new HashMap<>();
                                infoMessage.a_11.put("app_version", PackageUtils.getVersionName(PushClient.appContext, PushClient.appContext.getPackageName()));
                                infoMessage.a_11.put("app_version_code", Integer.toString(PackageUtils.getVersionCode(PushClient.appContext, PushClient.appContext.getPackageName())));
                                infoMessage.a_11.put("push_sdk_vn", "6_0_1-C");
                                infoMessage.a_11.put("push_sdk_vc", Integer.toString(60001));
                                String deviceId = ((PushConfigData) PushConfig.getInstance(PushClient.appContext).data).deviceId;
                                if (!TextUtils.isEmpty(deviceId)) {
                                    infoMessage.a_11.put("deviceid", deviceId);
                                }
                                PushSyncer.getInstance(PushClient.appContext).send(infoMessage, gg.Notification, false, null);
                                PushSyncer.getInstance(PushClient.appContext).flush(PushClient.appContext);
                            }
                            // update_devId is a one-time flag: the thread is started, then the
                            // flag is saved with commit(), which writes synchronously, so a later
                            // call finds it set.
                            if (!PreferenceManager.getDefaultSharedPreferences(PushClient.appContext).getBoolean("update_devId", false)) {
                                new Thread(new androidx.emoji2.text.p_2(2)).start();
                                PreferenceManager.getDefaultSharedPreferences(PushClient.appContext).edit().putBoolean("update_devId", true).commit();
                            }
                            // Offline messages are pulled only when the syncer reports ready, and
                            // at most once per 300000 ms (five minutes) judged by the
                            // last_pull_notification stamp.
                            if (PushSyncer.getInstance(PushClient.appContext).isReady()) {
                                // Pull offline messages at most once every five minutes
                                SharedPreferences preferences = PushClient.appContext.getSharedPreferences("mipush_extra", 0);
                                if ((Math.abs(System.currentTimeMillis()
                                        - preferences.getLong("last_pull_notification", -1L)) <= 300000L ? 0 : i) != 0) {
                                    hf pullMessage = new hf();
                                    pullMessage.b(PushConfig.getInstance(PushClient.appContext).getAppId());
                                    pullMessage.c(gq.PullOfflineMessage.a_5);
                                    pullMessage.a(com.bumptech.glide.d_2.a());
                                    pullMessage.a(false);
                                    PushSyncer.getInstance(PushClient.appContext).sendWithOptions(pullMessage, gg.Notification, false, true, null, false);
                                    SharedPreferences.Editor edit = PushClient.appContext.getSharedPreferences("mipush_extra", 0).edit();
                                    // The pull time is stamped only after the request is handed to
                                    // sendWithOptions, so a pull at time t blocks the next one
                                    // until t plus 300000 ms.
                                    edit.putLong("last_pull_notification", System.currentTimeMillis());
                                    edit.apply();
                                }
                            }
                        } else {
                            // Full registration: the value from c5_2.e(6) is saved with the app
                            // info and also set on the register message, so both carry the same
                            // value.
                            String nonce = c5_2.e(6);
                            // The config is cleared first, so the new envType and app info below
                            // replace earlier registration data rather than mixing with it.
                            PushConfig.getInstance(PushClient.appContext).clear();
                            PushConfig config = PushConfig.getInstance(PushClient.appContext);
                            int envType = j5_2.a;
                            ((PushConfigData) config.data).envType = envType;
                            // envType is kept in memory and written to preferences with commit(),
                            // so the next call compares against it when computing envChanged.
                            PushConfig.getPreferences((Context) config.context).edit().putInt("envType", envType).commit();
                            PushConfig.getInstance(PushClient.appContext).setAppInfo(appId, appToken, nonce);
                            // Pending data under the app id key, local state and the syncer are
                            // all reset before the new register message is built.
                            PendingDataStore.getInstance().remove("com.xiaomi.xmpushsdk.tinydataPending.appId");
                            PushClient.resetLocalState(PushClient.appContext);
                            PushSyncer.getInstance(appContext).reset(-1, 0);
                            hg registerMessage = new hg();
                            registerMessage.a(c5_2.e(32));
                            registerMessage.b(appId);
                            registerMessage.e(appToken);
                            registerMessage.d(PushClient.appContext.getPackageName());
                            registerMessage.f(nonce);
                            registerMessage.c(PackageUtils.getVersionName(PushClient.appContext, PushClient.appContext.getPackageName()));
                            registerMessage.b(PackageUtils.getVersionCode(PushClient.appContext, PushClient.appContext.getPackageName()));
                            registerMessage.h("6_0_1-C");
                            registerMessage.a(60001);
                            registerMessage.a(gu.Init);
                            // The extra registration value is set only when non-empty.
                            if (!TextUtils.isEmpty(regExtra)) {
                                registerMessage.g(regExtra);
                            }
                            if (!PushUtils.isRestricted()) {
                                String idSource = t4_2.a;
                                if (!TextUtils.isEmpty(null)) {
                                    registerMessage.i(c5_2.A(null) + ",");
                                }
                            }
                            // A negative code from t4_2.a() is left off the message.
                            int code = t4_2.a();
                            if (code >= 0) {
                                registerMessage.c(code);
                            }
                            // envChanged is passed along with the message; on this branch it can
                            // be true or false.
                            PushSyncer.getInstance(PushClient.appContext).register(registerMessage, envChanged);
                            PushClient.appContext.getSharedPreferences("mipush_extra", 4).getBoolean("mipush_registed", true);
                        }
                        // Both registration paths reach this stamp, which the 5-second throttle
                        // above reads on the next call.
                        SharedPreferences.Editor edit = PushClient.appContext.getSharedPreferences("mipush_extra", 0).edit();
                        edit.putLong("last_reg_request", System.currentTimeMillis());
                        edit.apply();
                        int frequency = com.xiaomi.push.service.j0_2.f(PushClient.appContext).e(gl.OcVersionCheckFrequency.a(), 86400);
                        com.xiaomi.push.h_2.a(PushClient.appContext).d(new VersionCheckJob(PushClient.appContext), frequency, 5);
                        PushClient.scheduleTasks(PushClient.appContext);
                        PushClient.initModules(PushClient.appContext);
                        CommonUtils2.setup(PushClient.appContext);
                        // For every package except this one, the log handler from f5_2.c is
                        // attached when set and Logger.level is set to 2.
                        if (!PushClient.appContext.getPackageName().equals("com.xiaomi.xmsf")) {
                            LogHandler handler = f5_2.c;
                            if (handler != null) {
                                f5_2.c(PushClient.appContext, handler);
                            }
                            Logger.level = 2;
                        }
                        PushClient.onInitialized(appContext);
                        return;
                    } catch (Throwable th) {
                        Logger.error(th);
                        return;
                    }
                }
                throw null;
            }
            case 4: {
                // Case 4 writes one string preference: file name from context, key from payload,
                // value from extra, opened with mode 4 (MODE_MULTI_PROCESS) and saved with a
                // synchronous commit().
                SharedPreferences.Editor edit = ((Context) ((e5_2) primary).a).getSharedPreferences((String) context, 4).edit();
                edit.putString((String) this.payload, (String) extra);
                edit.commit();
                return;
            }
