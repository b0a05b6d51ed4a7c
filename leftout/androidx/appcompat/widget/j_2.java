// Left out of the build: the parts of src/main/java/androidx/appcompat/widget/j_2.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 15
import com.xiaomi.push.c5_2;
import com.xiaomi.push.gg;
import com.xiaomi.push.gk;
import com.xiaomi.push.gq;
import com.xiaomi.push.hf;
import com.xiaomi.push.m4_2;
import com.xiaomi.push.n4_2;
import com.xiaomi.push.o4_2;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import config.AuthConstants;

// ---- first commit line 27
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Shared task holder: the type picks which job run() performs on target and payload.

// ---- first commit line 48

    public j_2() {
        // The no-argument constructor fixes the type at 17 and leaves target and payload null. In
        // that branch a null payload skips the a() call and fails both instanceof checks, so run()
        // returns without writing a timestamp until the fields are assigned.
        this.type = 17;
    }

// ---- first commit line 67
    public j_2(Object primary, Object context, int type) {
        // The first argument is stored in payload and the second in target. Each case below casts
        // these two fields to its own types, so a task built with the wrong order or the wrong
        // type fails with a ClassCastException at that case's cast.
        this.type = type;
        this.payload = primary;
        this.target = context;
    }

    /**
     * The type-23 form keeps the runner as target and a fresh n4_2 as payload. The branch that
     * takes a pending post from the payload and passes it to c on the target relies on exactly
     * this pairing.
     */
    public j_2(b6.e_2 runner) {
        this.type = 23;
        this.target = runner;
        this.payload = new n4_2();
    }

    /**
     * Handles the bound binder held in payload for the r_2 reached through target's b. Every exit
     * path ends the same way: it unbinds the l_2 connection if one exists, sets c to 2, and wakes
     * all threads waiting on e. Waiters therefore return in every case, and only d tells success
     * apart from failure.
     */
    private void bindAndNotify() {
        try {
            String packageName = ((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).a.getPackageName();
            String identifier = com.xiaomi.push.r_2.b((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b);
            b5.l_2 connection = new b5.l_2((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b);
            // The l_2 connection is published into d only after h returns. If h throws, d keeps
            // its old value.
            connection.a = c5_2.h((IBinder) this.payload, packageName, identifier);
            ((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).d = connection;
        } catch (Exception e) {
            // On an Exception the field values are the same as on success, except that d is not
            // replaced.
            com.xiaomi.push.r_2 pushClientManager = (com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b;
            com.xiaomi.push.l_2 connection = pushClientManager.b;
            if (connection != null) {
                try {
                    // Errors from unbindService are swallowed so that the state change and the
                    // wake-up below still happen.
                    pushClientManager.a.unbindService(connection);
                } catch (Exception ignored) {
                }
            }
            ((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).c = 2;
            // notifyAll must run while holding e's monitor; calling it outside the lock would
            // throw IllegalMonitorStateException. c is set to 2 before this, so woken threads
            // already see the new value.
            synchronized (((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).e) {
                try {
                    ((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).e.notifyAll();
                } catch (Exception ignored) {
                }
                // Returning inside the synchronized block still releases e's monitor.
                return;
            }
        } catch (Throwable t) {
            // Any other Throwable gets the same unbind, state change and wake-up before it is
            // rethrown, so no waiter stays blocked on e.
            com.xiaomi.push.r_2 pushClientManager2 = (com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b;
            com.xiaomi.push.l_2 connection = pushClientManager2.b;
            if (connection != null) {
                try {
                    pushClientManager2.a.unbindService(connection);
                } catch (Exception ignored) {
                }
            }
            ((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).c = 2;
            synchronized (((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).e) {
                try {
                    ((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).e.notifyAll();
                } catch (Exception ignored) {
                }
            }
            throw t;
        }
        // The success path also unbinds and sets c to 2 right after storing the new connection in
        // d.
        com.xiaomi.push.r_2 pushClientManager3 = (com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b;
        com.xiaomi.push.l_2 connection = pushClientManager3.b;
        if (connection != null) {
            try {
                pushClientManager3.a.unbindService(connection);
            } catch (Exception ignored) {
            }
        }
        ((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).c = 2;
        synchronized (((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).e) {
            try {
                ((com.xiaomi.push.r_2) ((com.xiaomi.push.l_2) this.target).b).e.notifyAll();
            } catch (Exception ignored) {
            }
        }
    }

	/**
	 * The method below switches on type. Each case reads target and payload with the casts
	 * matching the constructor call that created it.
	 */
	@Override

// ---- first commit line 157
            case 0:
                /**
                 * If the menu has a callback, it is notified through d before any popup work.
                 */
                g.o_2 menu = ((m_2) this.target).c;
                if (menu != null) {
                    g.m_2 callback = menu.e;
                    if (callback != null) {
                        callback.d(menu);
                    }
                }
                View menuView = (View) ((m_2) this.target).h;
                /**
                 * The popup is only attempted once the menu view is attached, meaning its window
                 * token is non-null.
                 */
                if (menuView != null && menuView.getWindowToken() != null) {
                    // The popup counts as shown if b() already reports it, or if it has an f set
                    // and d(0, 0, false, false) is called. Otherwise nothing is recorded. Only a
                    // shown popup is stored in s, and u is cleared whatever the outcome.
                    g.a0_2 popup = (h_2) this.payload;
                    if (popup.b()) {
                        shown = true;
                    } else if (popup.f != null) {
                        popup.d(0, 0, false, false);
                        shown = true;
                    } else {
                        shown = false;
                    }
                    if (shown) {
                        ((m_2) this.target).s = (h_2) this.payload;
                    }
                }
                ((m_2) this.target).u = null;
                return;
            /**
             * Cases 1 and 2 each do a single assignment or unregistration, with the field roles
             * swapped between them.
             */
            case 1:
                ((s.f_2) this.payload).a = this.target;
                return;
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((s.f_2) this.target);
                return;
            /**
             * Uses the reflective method d, which takes a reason string, when it was found.
             * Otherwise it falls back to e with two arguments.
             */
            case 3:
                try {
                    Method method = s.g_2.d;
                    if (method != null) {
                        method.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        s.g_2.e.invoke(this.payload, this.target, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. For example, an
                    // IllegalStateException with that same message is a subclass, fails the
                    // getClass test, and is swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            /**
             * Runs on the thread started by case 6. It computes the value with the v3 helper and
             * stores it under "deviceOaid". Any exception is dropped, so that thread simply ends.
             */
            case 5:
                try {
                    String oaidValue = v3.a((v3) this.target, (Context) this.payload);
                    p4.q_2.i((Context) this.payload, "deviceOaid", oaidValue);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 6:
                Context oaidContext = (Context) this.payload;
                String storedOaid = p4.q_2.o(oaidContext, "deviceOaid", null);
                /**
                 * Work starts only when the flag is on and p4.o_2.e approves the stored value. The
                 * v3 instance in v3.e is created on first use and reused afterwards.
                 */
                if (AuthConstants.oaidEnabled && p4.o_2.e(storedOaid)) {
                    if (v3.e == null) {
                        v3.e = new v3(1);
                    }
                    v3 oaidHelper = v3.e;
                    Context threadContext = (Context) this.payload;
                    oaidHelper.getClass();
                    // This constructor takes (helper, type, context), an order different from the
                    // (primary, context, type) form above.
                    new Thread(new j_2(oaidHelper, 5, threadContext)).start();
                    return;
                }
                return;

// ---- first commit line 266
            case 8:
                /**
                 * Each event report is appended to the list keyed by String.valueOf(a). The list
                 * is created if absent and put back into the map every time.
                 */
                z4.b_2 reportClient = (z4.b_2) this.target;
                y4.c_2 eventReport = (y4.c_2) this.payload;
                a5.a_2 eventProcessor = reportClient.g;
                if (eventProcessor != null) {
                    // The instanceof test also rejects a null report, because the earlier cast
                    // lets null through.
                    if (eventReport instanceof y4.c_2 && eventProcessor.b != null) {
                        String eventKey = String.valueOf(eventReport.a);
                        ArrayList eventList = (ArrayList) eventProcessor.b.get(eventKey);
                        if (eventList == null) {
                            eventList = new ArrayList<>();
                        }
                        eventList.add(eventReport);
                        eventProcessor.b.put(eventKey, eventList);
                    }
                    // With 10 or more pending, e() runs at once and "100888" is passed to c.
                    // Otherwise a z4.a_2 with mode 0 is scheduled after interval i.
                    if (reportClient.a() >= 10) {
                        reportClient.e();
                        com.xiaomi.push.h_2.a(reportClient.d).c("100888");
                        return;
                    }
                    z4.a_2 eventTask = new z4.a_2(0, reportClient);
                    int eventInterval = z4.b_2.i;
                    com.xiaomi.push.h_2.a(reportClient.d).e(eventTask, eventInterval);
                    return;
                }
                return;
            case 9:
                /**
                 * Performance reports are grouped by "a#b". For example, a = "net" and b = "3"
                 * give "net#3". Inside that group they are keyed by b5.w_2.h of the report.
                 */
                z4.b_2 perfClient = (z4.b_2) this.target;
                y4.d_2 perfReport = (y4.d_2) this.payload;
                a5.b_2 perfProcessor = perfClient.h;
                if (perfProcessor != null) {
                    if (perfReport instanceof y4.d_2 && perfProcessor.b != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(perfReport.a);
                        sb.append("#");
                        sb.append(perfReport.b);
                        String perfKey = sb.toString();
                        String itemKey = b5.w_2.h(perfReport);
                        HashMap perfMap = (HashMap) perfProcessor.b.get(perfKey);
                        if (perfMap == null) {
                            perfMap = new HashMap<>();
                        }
                        y4.d_2 previous = (y4.d_2) perfMap.get(itemKey);
                        // When a report with the same key already exists, its i and j are added
                        // into the new report before it replaces the old one. For example, a
                        // previous i=2, j=5 plus a new i=1, j=1 stores i=3, j=6.
                        if (previous != null) {
                            perfReport.i += previous.i;
                            perfReport.j += previous.j;
                        }
                        perfMap.put(itemKey, perfReport);
                        perfProcessor.b.put(perfKey, perfMap);
                    }
                    // Uses the same threshold of 10 as events, with "100889" and z4.a_2 mode 1.
                    if (perfClient.d() >= 10) {
                        perfClient.f();
                        com.xiaomi.push.h_2.a(perfClient.d).c("100889");
                        return;
                    }
                    z4.a_2 perfTask = new z4.a_2(1, perfClient);
                    int perfInterval = z4.b_2.i;
                    com.xiaomi.push.h_2.a(perfClient.d).e(perfTask, perfInterval);
                    return;
                }
                return;
            /**
             * Cases 10 and 11 both run the l0_2 held in payload on the calling thread.
             */
            case 10:
                ((com.xiaomi.push.l0_2) this.payload).run();
                return;
            case 11:
                ((com.xiaomi.push.l0_2) this.payload).run();
                return;
            /**
             * The item is queued in b. The fixed-rate job (1000 ms initial delay, then every 1000
             * ms) is scheduled only while c is null, so later adds share the one running schedule.
             */
            case 12:
                ((ArrayList) ((f4.b_2) this.target).b).add((gk) this.payload);
                f4.b_2 uploader = (f4.b_2) this.target;
                if (uploader.c == null) {
                    uploader.c = ((ScheduledThreadPoolExecutor) uploader.a).scheduleAtFixedRate((Runnable) uploader.d, 1000L, 1000L, TimeUnit.MILLISECONDS);
                    return;
                }
                return;
            case 13:
                b5.p_2 lifecycleReporter = (b5.p_2) this.target;
                b5.q_2 lifecycleCache = lifecycleReporter.f;
                Context reportContext = lifecycleReporter.a;
                String messageId = (String) this.payload;
                lifecycleCache.getClass();
                try {
                    // A missing context, message id or package each log and return before anything
                    // is removed from the cache.
                    if (reportContext == null) {
                        x4.b_2.d("ctx is null when report activity lifecycle");
                        return;
                    }
                    if (TextUtils.isEmpty(messageId)) {
                        x4.b_2.d("msgId is null when report activity lifecycle");
                        return;
                    }
                    String packageName2 = reportContext.getPackageName();
                    if (TextUtils.isEmpty(packageName2)) {
                        x4.b_2.d("pkg is null when report activity lifecycle");
                        return;
                    }
                    // Removing the entry means the same message id is sent at most once. An empty
                    // map is consumed but not sent.
                    Map lifecycleData = (Map) lifecycleCache.a.remove(messageId);
                    if (lifecycleData != null) {
                        if (!lifecycleData.isEmpty()) {
                            String appId = b5.s_2.g(reportContext).h();
                            hf lifecycleEvent = new hf(messageId, false);
                            lifecycleEvent.c(gq.SDK_START_ACTIVITY_LIFECYCLE.a_5);
                            lifecycleEvent.b(appId);
                            lifecycleEvent.d(packageName2);
                            HashMap<String, String> lifecycleParams = new HashMap<>();
                            // The params map is attached to the event before putAll, so the event
                            // carries this same map filled with the cached entries.
                            lifecycleEvent.a_11 = lifecycleParams;
                            lifecycleParams.putAll(lifecycleData);
                            b5.j0_2.b(reportContext).i(lifecycleEvent, gg.Notification, false, false, null, true, packageName2, appId, true, false, "com.xiaomi.push.SDK_START_ACTIVITY_EVENT_MSG");
                            return;
                        }
                    }
                    return;
                } catch (Throwable t) {
                    x4.b_2.n("an error occurred in send lifecycle event : " + t);
                    return;
                }
            case 14:
                ((com.xiaomi.push.k) this.target).a((com.xiaomi.push.j_2) this.payload);
                return;
            /**
             * Same shape as bindAndNotify, but for m_2: it stores g(binder) in d, then calls p on
             * the binder. On every exit path it unbinds, sets c to 2 and notifies waiters on e.
             */
            case 15:
                try {
                    ((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).d = c5_2.g((IBinder) this.payload);
                    com.xiaomi.push.m_2 boundClient = (com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b;
                    c5_2.p((IBinder) this.payload);
                    boundClient.getClass();
                } catch (Exception e) {
                    com.xiaomi.push.m_2 event2 = (com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b;
                    com.xiaomi.push.l_2 connection2 = event2.b;
                    if (connection2 != null) {
                        try {
                            event2.a.unbindService(connection2);
                        } catch (Exception ignored) {
                        }
                    }
                    ((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).c = 2;
                    synchronized (((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).e) {
                        try {
                            ((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).e.notifyAll();
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                } catch (Throwable t) {
                    com.xiaomi.push.m_2 event3 = (com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b;
                    com.xiaomi.push.l_2 connection3 = event3.b;
                    if (connection3 != null) {
                        try {
                            event3.a.unbindService(connection3);
                        } catch (Exception ignored) {
                        }
                    }
                    ((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).c = 2;
                    synchronized (((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).e) {
                        try {
                            ((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).e.notifyAll();
                        } catch (Exception ignored) {
                        }
                        throw t;
                    }
                }
                /**
                 * On success it also unbinds and sets c to 2, after d was updated.
                 */
                com.xiaomi.push.m_2 event = (com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b;
                com.xiaomi.push.l_2 connection = event.b;
                if (connection != null) {
                    try {
                        event.a.unbindService(connection);
                    } catch (Exception ignored) {
                    }
                }
                ((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).c = 2;
                synchronized (((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).e) {
                    try {
                        ((com.xiaomi.push.m_2) ((com.xiaomi.push.l_2) this.target).b).e.notifyAll();
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 16:
                bindAndNotify();
                return;
            /**
             * Calls a() on the processor, then records the current time under a key chosen by
             * subtype: a5.a_2 uses "event_last_upload_time", a5.b_2 uses "perf_last_upload_time",
             * and any other type returns without a stamp.
             */
            case 17:
                try {
                    Object processor = this.payload;
                    if (((a5.c_2) processor) != null) {
                        ((a5.c_2) processor).a();
                    }
                    x4.b_2.m("begin read and send perf / event");
                    com.xiaomi.push.n0_2 statusStore;
                    String uploadKey;
                    if ((a5.c_2) this.payload instanceof a5.a_2) {
                        statusStore = com.xiaomi.push.n0_2.b((Context) this.target);
                        uploadKey = "event_last_upload_time";
                    } else if ((a5.c_2) this.payload instanceof a5.b_2) {
                        statusStore = com.xiaomi.push.n0_2.b((Context) this.target);
                        uploadKey = "perf_last_upload_time";
                    } else {
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // Locking on the store instance serializes writers within this process.
                    // commit() writes synchronously before returning.
                    synchronized (statusStore) {
                        // Mode 4 is Context.MODE_MULTI_PROCESS.
                        SharedPreferences.Editor edit = statusStore.a.getSharedPreferences("sp_client_report_status", 4).edit();
                        edit.putLong(uploadKey, currentTimeMillis);
                        edit.commit();
                        return;
                    }
                } catch (Exception e) {
                    x4.b_2.h(e);
                    return;
                }
            case 18:
                /**
                 * The context is held weakly. If it has been collected, or the reference itself is
                 * null, the case returns with no work done.
                 */
                WeakReference contextRef = (WeakReference) this.target;
                if (contextRef != null) {
                    Context dbContext = (Context) contextRef.get();
                    if (dbContext != null) {
                        String dbPath = (String) this.payload;
                        long dbSize = 0;
                        // Size is 0 when the file does not exist. A stat failure is logged and
                        // also leaves it at 0, so it counts as under the limit.
                        try {
                            if (new File(dbPath).exists()) {
                                dbSize = Os.stat(dbPath).st_size;
                            }
                        } catch (Exception e) {
                            x4.b_2.h(e);
                        }
                        // 50 MB
                        if (dbSize > 52428800L) {
                            String.valueOf(2);
                            new Random();
                            new ArrayList<>().add("count(*)");
                            new Random();
                            new ArrayList<>();
                            String messagesPath = (String) this.payload;
                            x4.b_2.k("delete  messages when db size is too bigger");
                            com.xiaomi.push.r0_2 dbHelper = com.xiaomi.push.r0_2.a(dbContext);
                            a0.i_2.A(dbHelper.a.get(messagesPath));
                            synchronized (dbHelper.a) {
                                throw null;
                            }
                        }
                        // At or below the limit the case only logs and returns.
                        x4.b_2.k("=====> do not need clean db");
                        return;
                    }
                    return;
                }
                return;
            case 20:
                /**
                 * Delegates to a() on the w0_2 instance with the payload string and true.
                 */
                com.xiaomi.push.w0_2.b().a((String) this.payload, true);
                return;
            case 21:
                // Moves the cached tiny data aside under a file lock, then uploads it in batches.
                Context tinyContext = (Context) this.payload;
                o4_2 uploadTarget = (o4_2) this.target;
                /**
                 * p4.u_2.b works as an in-progress flag. It is set before any file work and
                 * cleared on both the success path and the no-file path.
                 */
                if (!p4.u_2.b) {
                    p4.u_2.b = true;
                    File tinyDataFile = new File(tinyContext.getFilesDir(), "tiny_data.data");
                    if (tinyDataFile.exists()) {
                        File tinyDataFile2 = new File(tinyContext.getFilesDir() + "/tdReadTemp");
                        if (!tinyDataFile2.exists()) {
                            tinyDataFile2.mkdirs();
                        }
                        // The cipher key is read once, before the lock, and used for every record
                        // below.
                        byte[] cipherKey = com.xiaomi.push.service.j1_2.b(tinyContext);
                        RandomAccessFile accessFile = null;
                        FileLock tryLock = null;
                        try {
                            File lockFile = new File(tinyContext.getFilesDir(), "tiny_data.lock");
                            com.xiaomi.push.d1.h(lockFile);
                            accessFile = new RandomAccessFile(lockFile, "rw");
                            // lock() blocks until an exclusive lock is held, so the rename cannot
                            // overlap another holder of the same lock file. The lock is released
                            // in finally only if still valid, and the file is closed after that.
                            tryLock = accessFile.getChannel().lock();
                            tinyDataFile.renameTo(new File(tinyContext.getFilesDir() + "/tdReadTemp/" + "tiny_data.data"));
                        } catch (Exception e) {
                            x4.b_2.h(e);
                        } finally {
                            if (tryLock != null && tryLock.isValid()) {
                                try {
                                    tryLock.release();
                                } catch (IOException e) {
                                    x4.b_2.h(e);
                                }
                            }
                            com.xiaomi.push.d1.e(accessFile);
                        }
                        // If the rename failed, this file is absent and control falls through to
                        // clear the flag and log that no file is ready.
                        File tinyDataFile3 = new File(tinyContext.getFilesDir() + "/tdReadTemp" + "/" + "tiny_data.data");
                        if (tinyDataFile3.exists()) {
                            ArrayList<gk> tinyDataList = new ArrayList<>();
                            byte[] lengthBuffer = new byte[4];
                            BufferedInputStream bufferedInputStream = null;
                            try {
                                bufferedInputStream = new BufferedInputStream(new FileInputStream(tinyDataFile3));
                                int itemCount = 0;
                                int totalSize = 0;
                                // Each record is a 4-byte length followed by that many encrypted
                                // bytes. Reading stops at end of file, on a short length read, on
                                // a length outside 1..30720, or on a short body read.
                                while (true) {
                                    int read = bufferedInputStream.read(lengthBuffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    if (read != 4) {
                                        x4.b_2.n("TinyData read from cache file failed cause lengthBuffer error. size:" + read);
                                        break;
                                    }
                                    int length = com.bumptech.glide.b_2.c(lengthBuffer);
                                    if (length < 1 || length > 30720) {
                                        x4.b_2.n("TinyData read from cache file failed cause lengthBuffer < 1 || too big. length:" + length);
                                        break;
                                    }
                                    byte[] encrypted = new byte[length];
                                    // One read call that returns fewer bytes than requested is
                                    // treated as corruption and stops the loop.
                                    int read2 = bufferedInputStream.read(encrypted);
                                    if (read2 != length) {
                                        x4.b_2.n("TinyData read from cache file failed cause buffer size not equal length. size:" + read2 + "__length:" + length);
                                        break;
                                    }
                                    byte[] decrypted = q5.x_2.a(cipherKey, encrypted);
                                    // A record that fails to decrypt is skipped with continue. Its
                                    // bytes were already consumed, so the next read starts at the
                                    // next length prefix.
                                    if (decrypted == null || decrypted.length == 0) {
                                        x4.b_2.n("TinyData read from cache file failed cause decrypt fail");
                                        continue;
                                    }
                                    gk item = new gk();
                                    c5_2.q(item, decrypted);
                                    item.a("item_size", String.valueOf(decrypted.length));
                                    tinyDataList.add(item);
                                    itemCount++;
                                    totalSize += decrypted.length;
                                    // A batch is sent once it holds 8 items or 30720 decrypted
                                    // bytes. For example, three records of 12000 bytes reach 24000
                                    // after two and 36000 after the third, so that batch sends
                                    // three.
                                    if (itemCount >= 8 || totalSize >= 30720) {
                                        c5_2.n(tinyContext, uploadTarget, tinyDataList);
                                        tinyDataList.clear();
                                        itemCount = 0;
                                        totalSize = 0;
                                    }
                                }
                                // The remaining items are sent, which may be an empty list. The
                                // temp file is then deleted even if the loop stopped early, so
                                // unread records after a bad one are discarded.
                                c5_2.n(tinyContext, uploadTarget, tinyDataList);
                                if (tinyDataFile3.exists() && !tinyDataFile3.delete()) {
                                    x4.b_2.d("TinyData delete reading temp file failed");
                                }
                            } catch (Exception e) {
                                x4.b_2.h(e);
                            } finally {
                                com.xiaomi.push.d1.e(bufferedInputStream);
                            }
                            m4_2.d = false;
                            SharedPreferences.Editor edit2 = tinyContext.getSharedPreferences("mipush_extra", 4).edit();
                            // The timestamp is stored in seconds, as milliseconds divided by 1000.
                            edit2.putLong("last_tiny_data_upload_timestamp", System.currentTimeMillis() / 1000L);
                            edit2.commit();
                            p4.u_2.b = false;
                            return;
                        }
                    }
                    // Reached when there is no cache file or nothing could be moved aside.
                    p4.u_2.b = false;
                    x4.b_2.d("TinyData no ready file to get data.");
                    return;
                } else {
                    // A second call while extraction is running only logs.
                    x4.b_2.d("TinyData extractTinyData is running");
                    return;
                }

// ---- first commit line 661
                b6.k pendingPost = ((n4_2) this.payload).o();
                /**
                 * o() on the n4_2 payload must yield a post. A null result throws
                 * IllegalStateException instead of calling c.
                 */
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((b6.e_2) this.target).c(pendingPost);
                return;
            case 22:
                /**
                 * Delegates to the receiver's static a with the receiver held in target and the
                 * context held in payload.
                 */
                NetworkStatusReceiver.a((NetworkStatusReceiver) this.target, (Context) this.payload);
