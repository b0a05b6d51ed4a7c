package app.net;

import app.chain.InterceptorChain;
import app.storage.PreferenceStore;

import com.telvorix.mymemoir.utils.CommonUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.h0_2;
import okhttp3.i0_2;
import okhttp3.n0_2;
import okhttp3.x_2;

/**
 * Appends the stored token, version, model, device id and an empty deviceType to every request
 * URL.
 */
public final class TokenInterceptor implements x_2 {
    public TokenInterceptor() {
    }

    @Override
    public final n0_2 a(InterceptorChain chain) {
        i0_2 request = chain.request;
        h0_2 builder = new h0_2(request);
        StringBuilder url = new StringBuilder().append(request.a.i);
        // Query names and values alternate in this list
        List queryNamesAndValues = request.a.g;
        Set queryNames;
        // No query names means the added parameters start with "?". Otherwise they start with "&",
        // so ".../a?x=1" gains "&token=...".
        if (queryNamesAndValues == null) {
            queryNames = Collections.emptySet();
        } else {
            Set names = new LinkedHashSet<>();
            int size = queryNamesAndValues.size();
            // Names sit at even positions. The step of 2 skips the values.
            for (int i = 0; i < size; i += 2) {
                names.add((String) queryNamesAndValues.get(i));
            }
            queryNames = Collections.unmodifiableSet(names);
        }
        builder.e(url.append(!queryNames.isEmpty() ? "&" : "?").append("token=")
                .append(PreferenceStore.getPreferences().getString("token", ""))
                .append("&ver=android_2.4.0&model=").append(CommonUtils.getMobileName()).append("&imei=")
                .append(CommonUtils.getPhoneIdentifyCode()).append("&deviceType=").toString());
        return chain.proceed(builder.a());
    }
}
