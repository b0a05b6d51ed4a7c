/*
 * Creates and keeps two Retrofit clients for the base URL taken from the api.baseUrl system
 * property. getInstance has 15-second connect, read and write timeouts. getAuthInstance has
 * hour-long read and write timeouts and passes the caller's callback to the request interceptor.
 * Both start from createHttpClient and deliver callbacks on the main looper. enqueue records each
 * call's callback under a tag, so cancelRequests can silence every live callback with that tag.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import app.callbacks.TaggedCallback;
import app.memoir.ui.AgencyInterviewCallback;
import app.memoir.ui.CallbackHub;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class ApiClient {
  public static final FixedHostnameVerifier hostnameVerifier = new FixedHostnameVerifier();

  public static ApiClient authInstance;

  public static ApiClient plainInstance;

  public Retrofit authRetrofit;

  public Retrofit plainRetrofit;

  /**
   * 保存当前可执行的请求, 在执行request之前将ApiCallback注册进来。
   */
  public final ArrayList<Pair<String, ApiCallback>> pendingCalls;

  /**
   * Only the Retrofit field chosen by authClient is set; the other stays null.
   */
  public ApiClient(Retrofit retrofit, boolean authClient) {
    if (authClient) {
      authRetrofit = retrofit;
    } else {
      plainRetrofit = retrofit;
    }
    pendingCalls = new ArrayList<>();
  }

  public static OkHttpClient.Builder createHttpClient(final AgencyInterviewCallback provider) {
    CookieManager cookieManager = new CookieManager();
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    // OkHttp runs application interceptors in the order they are added, so the token parameters
    // are already on the URL when RequestInterceptor sees the request.
    httpClient.addInterceptor(new TokenInterceptor());
    RequestInterceptor requestInterceptor = new RequestInterceptor(0, new TaggedCallback(20, provider));
    httpClient.addInterceptor(requestInterceptor);

    httpClient.cookieJar(new CallbackHub(cookieManager));

    // Connections go direct and ignore any system proxy settings.
    httpClient.proxy(Proxy.NO_PROXY);
    httpClient.hostnameVerifier(hostnameVerifier);
    return httpClient;
  }

  public static ApiClient getInstance() {
    if (plainInstance != null) {
      return plainInstance;
    }
    OkHttpClient.Builder httpClient = createHttpClient(null);
    httpClient.connectTimeout(15L, TimeUnit.SECONDS);
    httpClient.readTimeout(15L, TimeUnit.SECONDS);
    httpClient.writeTimeout(15L, TimeUnit.SECONDS);
    OkHttpClient client = httpClient.build();
    // Posting through a main-looper Handler makes every ApiCallback method run on the main thread.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(System.getProperty("api.baseUrl", "https://api.service.example/"))
        .client(client)
        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .addConverterFactory(GsonConverterFactory.createDefault())
        .build();
    plainInstance = new ApiClient(retrofit, false);
    return plainInstance;
  }

  public static ApiClient getAuthInstance(AgencyInterviewCallback call) {
    // The argument is used only on first creation; later calls return the existing client whatever
    // callback is passed.
    if (authInstance != null) {
      return authInstance;
    }
    CookieManager cookieManager = new CookieManager();
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    OkHttpClient.Builder httpClient = createHttpClient(call);
    // Only the read and write timeouts are set here, to 3600 seconds. The connect timeout keeps
    // whatever createHttpClient left.
    httpClient.readTimeout(3600L, TimeUnit.SECONDS);
    httpClient.writeTimeout(3600L, TimeUnit.SECONDS);
    OkHttpClient client = httpClient.build();
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(System.getProperty("api.baseUrl", "https://api.service.example/"))
        .client(client)
        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .addConverterFactory(GsonConverterFactory.createDefault())
        .build();
    authInstance = new ApiClient(retrofit, true);
    return authInstance;
  }

  /**
   * Cancel requests with given tag
   *
   * @param tag the given tag, cannot be null
   */
  public final void cancelRequests(String tag) {
    // Example with tag "a" and entries ("a", live), ("b", canceled), ("a", null): the first is
    // canceled, and all three are removed, because finished or null callbacks are pruned on every
    // call.
    ArrayList<Pair<String, ApiCallback>> disposableList = new ArrayList<>();
    for (Pair<String, ApiCallback> pair : pendingCalls) {
      ApiCallback callback = pair.second;
      if (null == callback || callback.isCanceled()) {
        disposableList.add(pair);
      } else {
        if (tag.equals(pair.first)) {
          disposableList.add(pair);
          callback.cancel();
        }
      }
    }
    // Just remove them
    pendingCalls.removeAll(disposableList);
  }

  public final void enqueue(Call call, ApiCallback callback, String tag) {
    // Registering before enqueue lets a cancel issued straight away find the entry. cancel only
    // flags the callback and never stops the HTTP call.
    pendingCalls.add(new Pair<>(tag, callback));
    call.enqueue(callback);
  }
}
