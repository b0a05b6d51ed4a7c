package app.memoir.ui;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.account.UserSession;
import app.api.EventTracker;
import app.binding.ChapterBinding;
import app.binding.TabBinding;
import app.httputil.NetLog;
import app.httputil.NetUtil;
import app.jsonio.JsonStreamReader;
import app.memoir.ui2.BaseBindingFragment;
import app.memoir.ui2.HomeFragment;
import app.memoir.ui2.ReaderFragment;
import app.net.ResultCallback;
import app.progress.ProgressListener;
import app.pushlog.PushLogger;
import app.pushpacket.PacketHandler;

import com.telvorix.mymemoir.activity.DraftReviewActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;
import com.xiaomi.push.c3_2;
import com.xiaomi.push.o3_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.a1_2;
import com.xiaomi.push.service.d2_2;
import com.xiaomi.push.service.z0_2;
import com.xiaomi.push.z3_2;

import java.io.IOException;
import java.io.StringReader;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * One object serves many callback roles, and target's type depends on the role. Each method casts
 * target to the type it needs, so an instance built for one role throws ClassCastException if used
 * for another.
 */
public final class CallbackHub implements PacketHandler, ProgressListener, ResultCallback, Converter, PushLogger, o3_2, okhttp3.n_2 {
    public final Object target;

    /**
     * With no argument, target is a ConcurrentHashMap of a1_2 records keyed by packet name.
     * onPacket reads z0_2.a's target that way, so that instance must come from this constructor.
     */
    public CallbackHub() {
        this.target = new ConcurrentHashMap();
    }

    public CallbackHub(Object obj) {
        this.target = obj;
    }

    /**
     * Packets with an empty name are skipped.
     */
    public static void logPacketTimings(String requestPacketName, a1_2 timings) {
        if (!TextUtils.isEmpty(requestPacketName)) {
            HashMap hashMap = new HashMap();
            hashMap.put("xmsfVC", timings.a);
            hashMap.put("packetId", requestPacketName);
            long j = timings.c;
            long j2 = timings.b;
            long j3 = 0;
            // pTime is c minus b, clamped to 0. For example, b=1000 and c=1250 give 250; c=900
            // gives 0.
            if (j > j2) {
                j -= j2;
            } else {
                j = 0;
            }
            hashMap.put("pTime", Long.valueOf(j));
            long j4 = timings.d;
            long j5 = timings.c;
            // bTime is d minus c, also clamped to 0. For example, c=1250 and d=1300 give 50.
            if (j4 > j5) {
                j3 = j4 - j5;
            }
            hashMap.put("bTime", Long.valueOf(j3));
            EventTracker.instance.track();
        }
    }

    @Override // app.pushpacket.PacketHandler
    public void onPacket(c3_2 packet) {
        long elapsedRealtime;
        // Timing is recorded only for packets that pass d2_2.o. A later packet with the same name
        // replaces the earlier record.
        if (d2_2.o(packet)) {
            CallbackHub timingsHub = z0_2.a;
            String requestPacketName = packet.m();
            // elapsedRealtime is monotonic, so wall-clock changes cannot skew the stored start
            // time.
            elapsedRealtime = SystemClock.elapsedRealtime();
            long versionCode = ((XMPushService) this.target).a();
            a1_2 timings = new a1_2();
            timings.a = versionCode;
            timings.b = elapsedRealtime;
            ((ConcurrentHashMap) timingsHub.target).put(requestPacketName, timings);
        }
        // Every packet is handed on to the service, whether or not it was timed.
        XMPushService service = (XMPushService) this.target;
        service.a(new com.xiaomi.push.service.n_2(service, packet, 0));
    }

    @Override // app.progress.ProgressListener
    public void onStart() {
    }

    @Override // app.progress.ProgressListener
    public void onCancel() {
    }

    @Override // retrofit2.Converter
    public Object convert(Object obj) {
        okhttp3.q0_2 body = (okhttp3.q0_2) obj;
        int i = 0;
        try {
            String str = null;
            try {
                // The body is expected to be a JSON envelope with "code", and with "data" or
                // "message".
                JSONObject jsonObject = new JSONObject(body.string());
                i = jsonObject.getInt("code");
                // A non-negative code means success. The "data" string is parsed a second time by
                // the adapter held in target.
                if (i >= 0) {
                    String string = jsonObject.getString("data");
                    com.google.gson.v_2 adapter = (com.google.gson.v_2) this.target;
                    return adapter.b(new JsonStreamReader(new StringReader(string)));
                }
                str = jsonObject.getString("message");
                // This throw is caught just below and rethrown with the same message and code,
                // because i is negative. If "message" is absent, the message is null.
                throw new CustomException(str, i);
            } catch (Exception e) {
                e.printStackTrace();
                if (i < 0) {
                    throw new CustomException(str, i);
                }
                // Any other failure gets the generic message and code -99. That covers unparseable
                // JSON, a missing "code" (i stays 0) and a bad "data".
                throw new CustomException("网络请求失败，请稍后重试。", -99);
            }
        } finally {
            // The body is closed on every path, including success and both kinds of throw.
            body.close();
        }
    }

    @Override // app.pushlog.PushLogger
    public void logThrowable(String str, Throwable th) {
        Log.d("debug_mi_push", str, th);
    }

    @Override // app.progress.ProgressListener
    public void onFinish() {
    }

    @Override // okhttp3.n_2
    public List f(okhttp3.w_2 url) {
        Map<String, List<String>> emptyMap = Collections.emptyMap();
        try {
            // Asks the CookieHandler for request headers for this URL. An IOException is logged
            // below, and an empty list is returned.
            Map<String, List<String>> map = ((CookieHandler) this.target).get(url.p(), emptyMap);
            ArrayList arrayList = null;
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                String key = entry.getKey();
                // Only non-empty "Cookie" and "Cookie2" headers are read; all others are ignored.
                if (("Cookie".equalsIgnoreCase(key) || "Cookie2".equalsIgnoreCase(key)) && !entry.getValue().isEmpty()) {
                    for (String str : entry.getValue()) {
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        ArrayList arrayList2 = new ArrayList();
                        int length = str.length();
                        int i = 0;
                        while (i < length) {
                            // One header value may hold several pairs separated by ';' or ','. For
                            // example, `a=1; b="x"` yields a=1 and b=x.
                            int h = NetUtil.delimiterOffset(i, length, str, ";,");
                            int i2 = NetUtil.charOffset(str, i, h, '=');
                            String name = NetUtil.trimSubstring(i, i2, str);
                            // Names starting with '$' are attributes, not cookies, so they are
                            // skipped.
                            if (!name.startsWith("$")) {
                                // A name with no '=' gets an empty value.
                                String value = i2 < h ? NetUtil.trimSubstring(i2 + 1, h, str) : "";
                                if (value.startsWith("\"") && value.endsWith("\"")) {
                                    value = value.substring(1, value.length() - 1);
                                }
                                okhttp3.l_2 builder = new okhttp3.l_2();
                                // A name or value with surrounding whitespace throws
                                // IllegalArgumentException, and that exception is not caught here.
                                if (!name.trim().equals(name)) {
                                    throw new IllegalArgumentException("name is not trimmed");
                                }
                                builder.a = name;
                                if (value == null) {
                                    throw new NullPointerException("value == null");
                                }
                                if (value.trim().equals(value)) {
                                    builder.b = value;
                                    String str2 = url.d;
                                    if (str2 == null) {
                                        throw new NullPointerException("domain == null");
                                    }
                                    // The domain comes from the request URL's host, not from the
                                    // header. A host that cannot be canonicalized throws.
                                    String domain = NetUtil.canonicalizeHost(str2);
                                    if (domain == null) {
                                        throw new IllegalArgumentException("unexpected domain: ".concat(str2));
                                    }
                                    builder.c = domain;
                                    builder.d = false;
                                    arrayList2.add(new okhttp3.m_2(builder));
                                } else {
                                    throw new IllegalArgumentException("value is not trimmed");
                                }
                            }
                            // Moves past the delimiter to the start of the next pair.
                            i = h + 1;
                        }
                        arrayList.addAll(arrayList2);
                    }
                }
            }
            // The result is unmodifiable. When nothing matched, the shared empty list is returned.
            if (arrayList != null) {
                return Collections.unmodifiableList(arrayList);
            }
        } catch (IOException e) {
            NetLog.logger.log(Level.WARNING, "Loading cookies failed for " + url.o("/..."), (Throwable) e);
        }
        return Collections.emptyList();
    }

    @Override // app.progress.ProgressListener
    public void onProgress(float f) {
    }

    @Override // app.pushlog.PushLogger
    public void logMessage(String str) {
        Log.d("debug_mi_push", str);
    }

    @Override // com.xiaomi.push.o3_2
    public void i(z3_2 message) {
        XMPushService service = (XMPushService) this.target;
        service.a(new com.xiaomi.push.service.s_2(service, message));
    }

    @Override // app.net.ResultCallback
    public void onError(CustomException e) {
    }

    @Override // app.net.ResultCallback
    public void onSuccess(Object obj) {
        LoginResponse loginResponse = (LoginResponse) obj;
        BaseBindingFragment fragment = (HomeFragment) this.target;
        // Skipped once the activity is gone. The trial view is GONE (8) when the trial limit
        // applies, VISIBLE (0) otherwise.
        if (!fragment.isActivityGone()) {
            ((TabBinding) fragment.binding).trialView.setVisibility(UserSession.get().isTrialLimit() ? 8 : 0);
        }
    }

    @Override // okhttp3.n_2
    public void l(okhttp3.w_2 url, List list) {
        // With no handler, cookies are dropped silently.
        if (((CookieHandler) this.target) != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((okhttp3.m_2) it.next()).toString());
            }
            // All cookies for the URL go into one "Set-Cookie" entry. A failed save is only
            // logged.
            Map<String, List<String>> singletonMap = Collections.singletonMap("Set-Cookie", arrayList);
            try {
                ((CookieHandler) this.target).put(url.p(), singletonMap);
            } catch (IOException e) {
                NetLog.logger.log(Level.WARNING, "Saving cookies failed for " + url.o("/..."), (Throwable) e);
            }
        }
    }

    public final void resetDraftReview() {
        Object obj = this.target;
        // Acts only while the edit container is not VISIBLE (0).
        if (((ChapterBinding) ((ReaderFragment) obj).binding).editContainer.getVisibility() != 0) {
            // -1 clears the current chapter in the host activity.
            if (((ReaderFragment) obj).callbacks != null) {
                ((DraftReviewActivity) ((ReaderFragment) obj).callbacks).setCurrentChapter(-1);
            }
            if (((ChapterBinding) ((ReaderFragment) obj).binding).selectionBar.getVisibility() == 0) {
                ((ChapterBinding) ((ReaderFragment) obj).binding).selectionBar.setVisibility(8);
            }
        }
    }
}
