/*
 * Adapts one target object to several unrelated callback roles. Each role casts target to the type
 * it needs, so an instance works only in the roles that match what it was built with. As a
 * Retrofit converter it unwraps a JSON envelope and reads the data field with a Gson TypeAdapter.
 * As an OkHttp CookieJar it bridges to a java.net.CookieHandler. As a result callback it updates a
 * HomeFragment, and resetDraftReview works on a ReaderFragment. The remaining callbacks do
 * nothing.
 */
package app.memoir.ui;

import app.account.UserSession;
import app.binding.ChapterBinding;
import app.binding.TabBinding;
import app.memoir.ui2.BaseBindingFragment;
import app.memoir.ui2.HomeFragment;
import app.memoir.ui2.ReaderFragment;
import app.net.ResultCallback;

import com.telvorix.mymemoir.activity.DraftReviewActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okhttp3.internal.HostnamesKt;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

import org.json.JSONObject;

import retrofit2.Converter;
import android.text.TextUtils;
import android.view.View;

public final class CallbackHub implements ResultCallback, Converter, CookieJar, app.editor.LoadErrorCallback {
    public final Object target;

    public CallbackHub(Object obj) {
        this.target = obj;
    }

    public void onStart() {
    }

    public void onCancel() {
    }

    @Override // retrofit2.Converter
    public Object convert(Object obj) {
        // Reads the whole body as JSON with code, data and message fields. A code of zero or more
        // is success, and the data string is parsed by the target TypeAdapter. Any other failure
        // becomes a CustomException with a fixed message and code -99. The body is closed in
        // finally on every path.
        ResponseBody body = (ResponseBody) obj;
        int i = 0;
        try {
            String str = null;
            try {
                JSONObject jsonObject = new JSONObject(body.string());
                i = jsonObject.getInt("code");
                if (i >= 0) {
                    String string = jsonObject.getString("data");
                    TypeAdapter adapter = (TypeAdapter) this.target;
                    return adapter.read(new JsonReader(new StringReader(string)));
                }
                str = jsonObject.getString("message");
                throw new CustomException(str, i);
            } catch (Exception e) {
                e.printStackTrace();
                // The CustomException thrown for a negative code lands in this catch too. Because
                // i is still negative, it is rethrown with the server message and code. If the
                // message field was missing, str stays null.
                if (i < 0) {
                    throw new CustomException(str, i);
                }
                throw new CustomException("网络请求失败，请稍后重试。", -99);
            }
        } finally {
            body.close();
        }
    }

    /** A crop that fails before its image exists changes nothing on screen. */
    public void onError() {
    }

    public void onFinish() {
    }

    @Override // okhttp3.CookieJar
    public List<Cookie> loadForRequest(HttpUrl url) {
        Map<String, List<String>> emptyMap = Collections.emptyMap();
        try {
            Map<String, List<String>> map = ((CookieHandler) this.target).get(url.uri(), emptyMap);
            ArrayList arrayList = null;
            // Only non-empty Cookie and Cookie2 header values are used, and each holds pairs
            // separated by ';' or ','. Example: a=1; $Path=/; b="x" yields cookies a=1 and b=x.
            // The $Path pair is skipped because its name starts with $.
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                String key = entry.getKey();
                if (("Cookie".equalsIgnoreCase(key) || "Cookie2".equalsIgnoreCase(key)) && !entry.getValue().isEmpty()) {
                    for (String str : entry.getValue()) {
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        ArrayList arrayList2 = new ArrayList();
                        int length = str.length();
                        int i = 0;
                        while (i < length) {
                            int h = Util.delimiterOffset(str, ";,", i, length);
                            // The '=' search is bounded by the pair's end h, so a pair without '='
                            // gets i2 equal to h and an empty value.
                            int i2 = Util.delimiterOffset(str, '=', i, h);
                            String name = Util.trimSubstring(str, i, i2);
                            if (!name.startsWith("$")) {
                                String value = i2 < h ? Util.trimSubstring(str, i2 + 1, h) : "";
                                if (value.startsWith("\"") && value.endsWith("\"")) {
                                    value = value.substring(1, value.length() - 1);
                                }
                                Cookie.Builder builder = new Cookie.Builder();
                                if (!name.trim().equals(name)) {
                                    throw new IllegalArgumentException("name is not trimmed");
                                }
                                builder.name(name);
                                if (value == null) {
                                    throw new NullPointerException("value == null");
                                }
                                if (value.trim().equals(value)) {
                                    builder.value(value);
                                    String str2 = url.host();
                                    if (str2 == null) {
                                        throw new NullPointerException("domain == null");
                                    }
                                    // The header text carries no domain, so each cookie is scoped
                                    // to the canonical host of the request URL.
                                    String domain = HostnamesKt.toCanonicalHost(str2);
                                    if (domain == null) {
                                        throw new IllegalArgumentException("unexpected domain: ".concat(str2));
                                    }
                                    builder.domain(domain);
                                    arrayList2.add(builder.build());
                                } else {
                                    throw new IllegalArgumentException("value is not trimmed");
                                }
                            }
                            i = h + 1;
                        }
                        arrayList.addAll(arrayList2);
                    }
                }
            }
            if (arrayList != null) {
                return Collections.unmodifiableList(arrayList);
            }
        } catch (IOException e) {
            Platform.get().log("Loading cookies failed for " + url.resolve("/..."), Platform.WARN, e);
        }
        return Collections.emptyList();
    }

    public void onProgress(float f) {
    }

    @Override // app.net.ResultCallback
    public void onError(CustomException e) {
    }

    @Override // app.net.ResultCallback
    public void onSuccess(Object obj) {
        // Once login succeeds, the secondary action text is hidden (8 is View.GONE) for
        // trial-limited users and shown (0 is View.VISIBLE) otherwise. Nothing happens once the
        // fragment's activity is gone.
        LoginResponse loginResponse = (LoginResponse) obj;
        BaseBindingFragment fragment = (HomeFragment) this.target;
        if (!fragment.isActivityGone()) {
            ((TabBinding) fragment.binding).secondaryActionText.setVisibility(UserSession.getUser().isTrialLimit() ? 8 : 0);
        }
    }

    @Override // okhttp3.CookieJar
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        // All cookies are written in their Set-Cookie string form under one Set-Cookie key, so the
        // CookieHandler stores them as it would from a response header.
        if (((CookieHandler) this.target) != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator<Cookie> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().toString());
            }
            Map<String, List<String>> singletonMap = Collections.singletonMap("Set-Cookie", arrayList);
            try {
                ((CookieHandler) this.target).put(url.uri(), singletonMap);
            } catch (IOException e) {
                Platform.get().log("Saving cookies failed for " + url.resolve("/..."), Platform.WARN, e);
            }
        }
    }

    /**
     * Acts only while the action layout is not visible (0 is View.VISIBLE). When callbacks is set,
     * it passes -1 to the host activity's setHeaderVisibility, and it hides the bottom follow view
     * if that view is showing.
     */
    public final void resetDraftReview() {
        Object obj = this.target;
        if (((ChapterBinding) ((ReaderFragment) obj).binding).actionLayout.getVisibility() != 0) {
            if (((ReaderFragment) obj).callbacks != null) {
                ((DraftReviewActivity) ((ReaderFragment) obj).callbacks).setHeaderVisibility(-1);
            }
            if (((ChapterBinding) ((ReaderFragment) obj).binding).stationBottomFollow.getVisibility() == 0) {
                ((ChapterBinding) ((ReaderFragment) obj).binding).stationBottomFollow.setVisibility(View.GONE);
            }
        }
    }
}
