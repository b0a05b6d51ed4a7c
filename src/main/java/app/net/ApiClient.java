package app.net;

import app.callbacks.TaggedCallback;
import app.memoir.ui.AgencyInterviewCallback;
import app.memoir.ui.CallbackHub;
import app.pairs.AttachPair;
import app.timing.Durations;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.d0_2;
import okhttp3.e0_2;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Holds two lazily created singletons on the same base URL: a plain client and an auth client.
 */
public final class ApiClient {
  public static final FixedHostnameVerifier hostnameVerifier = new FixedHostnameVerifier();

  public static ApiClient authInstance;

  public static ApiClient plainInstance;

  public Retrofit authRetrofit;

  public Retrofit plainRetrofit;

  /**
   * 保存当前可执行的请求, 在执行request之前将ApiCallback注册进来。
   */
  public final ArrayList<AttachPair> pendingCalls;

  public ApiClient(Retrofit retrofit, boolean authClient) {
    if (authClient) {
      authRetrofit = retrofit;
    } else {
      plainRetrofit = retrofit;
    }
    pendingCalls = new ArrayList<>();
  }

  /**
   * Interceptors are added in order: the token one first, then the request interceptor.
   */
  public static d0_2 createHttpClient(final AgencyInterviewCallback provider) {
    CookieManager cookieManager = new CookieManager();
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

    d0_2 httpClient = new d0_2();
    httpClient.e.add(new TokenInterceptor());
    RequestInterceptor requestInterceptor = new RequestInterceptor(0, new TaggedCallback(20, provider));
    httpClient.e.add(requestInterceptor);

    new e0_2(httpClient);
    httpClient.i = new CallbackHub(cookieManager);

    httpClient.b = Proxy.NO_PROXY;
    httpClient.k = hostnameVerifier;
    return httpClient;
  }

  /**
   * Once created, the same instance is always returned.
   */
  public static ApiClient getInstance() {
    if (plainInstance != null) {
      return plainInstance;
    }
    d0_2 httpClient = createHttpClient(null);
    httpClient.t = Durations.checkDuration(15L, TimeUnit.SECONDS);
    httpClient.u = Durations.checkDuration(15L, TimeUnit.SECONDS);
    httpClient.v = Durations.checkDuration(15L, TimeUnit.SECONDS);
    e0_2 client = new e0_2(httpClient);
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("https://api.service.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.createDefault())
        .build();
    plainInstance = new ApiClient(retrofit, false);
    return plainInstance;
  }

  /**
   * The argument is used only on first creation. Later calls return the cached client and ignore
   * it.
   */
  public static ApiClient getAuthInstance(AgencyInterviewCallback call) {
    if (authInstance != null) {
      return authInstance;
    }
    CookieManager cookieManager = new CookieManager();
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    d0_2 httpClient = createHttpClient(call);
    // Only u and v are set here, to 3600 seconds. t keeps whatever createHttpClient left.
    httpClient.u = Durations.checkDuration(3600L, TimeUnit.SECONDS);
    httpClient.v = Durations.checkDuration(3600L, TimeUnit.SECONDS);
    e0_2 client = new e0_2(httpClient);
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("https://api.service.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.createDefault())
        .build();
    // Only authRetrofit is set on this instance. plainRetrofit stays null.
    authInstance = new ApiClient(retrofit, true);
    return authInstance;
  }

  /**
   * Cancel requests with given tag
   *
   * @param tag the given tag, cannot be null
   */
  public final void cancelRequests(String tag) {
    // Collects pairs to drop and removes them after the loop, so the list is not changed during
    // iteration. Pairs with a null or already cancelled callback are dropped, as are pairs with
    // the tag, whose callbacks are cancelled first.
    ArrayList<AttachPair> disposableList = new ArrayList<>();
    for (AttachPair pair : pendingCalls) {
      ApiCallback callback = (ApiCallback) pair.second;
      if (null == callback || callback.isCanceled()) {
        disposableList.add(pair);
      } else {
        // tag must not be null. A pair with a null tag never matches.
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
    // Pairs stay in the list after the call finishes, until cancelRequests removes them.
    pendingCalls.add(new AttachPair(tag, callback));
    call.enqueue(callback);
  }
}
