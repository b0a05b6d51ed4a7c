// Left out of the build: the parts of src/main/java/app/api/PushUtils.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 20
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


// ---- first commit line 46

import logging.Logger;

import perf.UploadConfig;
import perf.UploadConfigBuilder;

import platform.PlatformSupport;

import report.ReportSink;

import sequence.ViewSequenceIterator;

// ---- first commit line 66
    public static ReportSink sink;
    /**
     * Filled lazily by findByName. It is volatile so the double-checked lock can publish the
     * finished map without readers taking the lock.
     */
    public static volatile HashMap typeByName;

    /**
     * TextUtils.isEmpty treats null and "" alike, so either gives null. Otherwise every field is a
     * fixed value except the event id, the current time in milliseconds and the caller's package
     * name.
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
     * Each of the three enum types gets its own block of codes, offset from its ordinal. For
     * ordinal 2 this gives 1003 for gg, 2003 for gq and 3003 for ee. Null or any other enum type
     * gives -1.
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
     * The lookup ignores case because both the stored keys and the query are lower-cased. Names
     * that are not found map to gq.Invalid. A null protocol fails at toLowerCase.
     */
    public static gq findByName(String protocol) {
        if (typeByName == null) {
            synchronized (gq.class) {
                if (typeByName == null) {
                    // The map is built in a local variable and assigned only once it is complete,
                    // so other threads never see it half filled. If two constants share a
                    // lower-cased name, the later one in values() wins.
                    HashMap map = new HashMap();
                    for (gq type : gq.values()) {
                        map.put(type.a_5.toLowerCase(), type);
                    }
                    typeByName = map;
                }
            }
        }
        gq protocol1 = (gq) typeByName.get(protocol.toLowerCase());
        if (protocol1 == null) {
            protocol1 = gq.Invalid;
        }
        return protocol1;
    }

// ---- first commit line 152
    public static UploadConfig buildPerfConfig(Context context) {
        // Each switch flag becomes 1 when on and 0 otherwise. Missing settings leave both switches
        // off and both frequencies at 86400.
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

    public static void sendReports(Context context, ArrayList reports) {

        try {
            // Every element must be a String or the cast throws. One try wraps the whole loop, so
            // the first exception stops the remaining reports and only its message is logged.
            Iterator it = reports.iterator();

            while (it.hasNext()) {
                String s = (String) it.next();
                gk reportData = buildReportData(context, s);
                // When this check returns true, the report is skipped and the loop moves to the
                // next id.
                if (g1_2.d(reportData, false)) {
                    continue;
                }

                boolean isXmsf;
                Context appContext;

                appContext = context.getApplicationContext();
                // The application context's package name decides the path: inside com.xiaomi.xmsf
                // the report goes to j1_2.a. Elsewhere it is handed on only while sink is non-null
                // and is otherwise dropped without notice.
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


// ---- first commit line 257
    public static final void clearTags(View view) {

        app.ui.view.ViewChildrenAction childrenAction = new ViewChildrenAction(view, null);
        ViewSequenceIterator it = new ViewSequenceIterator();
        // The iterator draws the view's children from this coroutine, so nextStep must be set
        // before the first hasNext call.
        it.nextStep = ApiHelper.createCoroutineWithArg(childrenAction, it, it);
        while (it.hasNext()) {
            View child = (View) it.next();
            // A holder is created and stored under this tag on a child's first visit, so later
            // reads of the tag find one.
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

