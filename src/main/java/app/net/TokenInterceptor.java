/*
 * Rewrites each outgoing request URL, then passes the rebuilt request on. It adds the saved token,
 * a fixed app version, the encoded device model, the value of CommonUtils.getPhoneIdentifyCode()
 * and a deviceType key.
 */
package app.net;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import app.prefs.Logger;
import com.telvorix.mymemoir.utils.CommonUtils;

public final class TokenInterceptor implements Interceptor {
    public TokenInterceptor() {
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        StringBuilder url = new StringBuilder().append(request.url().toString());
        Set<String> queryNames = request.url().queryParameterNames();
        // The separator depends on existing query parameters: /x?a=1 becomes /x?a=1&token=..., and
        // /x becomes /x?token=.... If no token is saved, an empty value is sent.
        builder.url(url.append(!queryNames.isEmpty() ? "&" : "?").append("token=")
                .append(URLEncoder.encode(Logger.getPreferences().getString("token", ""), "UTF-8"))
                .append("&ver=android_2.4.0&model=").append(URLEncoder.encode(CommonUtils.getMobileName(), "UTF-8")).append("&imei=")
                .append(CommonUtils.getPhoneIdentifyCode()).append("&deviceType=").toString());
        return chain.proceed(builder.build());
    }
}
