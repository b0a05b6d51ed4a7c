/*
 * Sets up and runs an account SDK initialization inside a lazily created singleton. init stores
 * the context and app id, hands them and the caller's executor to the related login, auth and
 * session singletons, clears cached init state when the stored SDK version changes, and queues
 * further work on its own thread pool. startInit decides whether a cached result is still valid or
 * whether a network init is needed, and reports failures with numeric codes. requestInit builds
 * the domain list, resolves the init host with a two-second limit, assembles the request
 * parameters, optionally signed, and sends them with a callback that carries the caller's timing
 * values.
 */
package app.account;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.xiaomi.push.e5_2;

import config.AuthConstants;
import core.ClickListener;
import report.ResultReporter;
import request.ParamsBuilder;
import support.InitStatistics;
import support.SignEncoder;
import task.TaskCallable;
import app.api.ApiFactory;
import app.api.ApiServiceProvider;
import app.api.CommonUtils2;
import app.api.CommonUtils3;
import app.api.DeviceUtils;
import app.api.PushUtils;

import java.util.HashMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AccountInitializer {
    public Context context;
    public String appId;
    public androidx.emoji2.text.o_2 reporter;
    public HashMap params;
    public e5_2 client;

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed object to another thread.
     */
    public static volatile AccountInitializer instance;
    /**
     * Created lazily in init and rebuilt there if it was shut down, so init can be called again
     * safely.
     */
    public ThreadPoolExecutor threadPool;
    public ExecutorService executor;
    public ExecutorService workExecutor;
    public int initState;

    public static AccountInitializer getInstance() {
        if (instance == null) {
            synchronized (AccountInitializer.class) {
                if (instance == null) {
                    instance = new AccountInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * The three time values are passed through unchanged to InitCallback, so the request's outcome
     * can be related to when startInit began.
     */
    public final  void requestInit(int timetype, long startimeMs, long currentMs, long uptimeMs) {
        //j、提供最新的域名管家获取的配置接口数据
        String str = AuthConstants.TAG;
        // A stored domain with beForceNotice set goes to the front of the shared list, so it is
        // tried first. Otherwise it is only appended if not already present.
        String url= ApiServiceProvider.getString(this.context, "domainUrl", "");
        if (DeviceUtils.isValidString(url)) {
            if (ApiServiceProvider.getBoolean(this.context, "beForceNotice")) {
                AuthConstants.domainList.add(0, url);
            } else {
                if (!AuthConstants.domainList.contains(url)) {
                    AuthConstants.domainList.add(url);
                }
            }
        }

        // The fixed fallback hosts are appended only if absent, so repeated calls keep the list
        // free of duplicates and keep the earlier entries in order.
        if (!AuthConstants.domainList.contains("api1.example")) AuthConstants.domainList.add("api1.example");
        if (!AuthConstants.domainList.contains("api2.example")) AuthConstants.domainList.add("api2.example");
        if (!AuthConstants.domainList.contains("api3.example")) AuthConstants.domainList.add("api3.example");
        if (!AuthConstants.domainList.contains("api4.example")) AuthConstants.domainList.add("api4.example");

        //k、初始化接口动态域名获取
        url="api1.example";
        {
            long startTime = System.currentTimeMillis();
            ClickListener fetcher = new ClickListener(27);
            try {
                FutureTask futureTask = new FutureTask(new TaskCallable(1, fetcher));
                ((ExecutorService) fetcher.executor).execute(futureTask);
                // Waits at most two seconds. If the lookup returns null, the v3 and v4 URLs below
                // keep whatever values they already had.
                url = (String) futureTask.get(2L, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                // on timeout the default domain is kept
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Elapsed lookup time in milliseconds, recorded on success, timeout and failure alike.
            AuthConstants.domainFetchTime = (int) (System.currentTimeMillis() - startTime);
        }
        if (url != null) {
            AuthConstants.initUrlV3 = "https://" + url + "/flash/accountInit/v3";
            AuthConstants.initUrlV4 = "https://" + url + "/flash/accountInit/v4";
        }

        //l、初始化参数
        String randoms = CommonUtils3.randomUuid();
        String packageName = CommonUtils2.getAppPackageName(this.context);
        String packageSign = CommonUtils2.getSignatureMd5(this.context);
        String device = Build.BRAND + "|" + Build.VERSION.RELEASE + "|" + Build.MODEL;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", this.appId);
        hashMap.put("client", "2");
        hashMap.put("bundleId", "");
        hashMap.put("packageName", packageName);
        hashMap.put("randoms", randoms);
        hashMap.put("device", device);
        hashMap.put("version", "2.4.4.5");
        hashMap.put("packageSign", packageSign);
        String getSign;
        // In sign mode 0 the request is signed; any other mode sends no signature and targets the
        // v4 endpoint.
        if (AuthConstants.signMode == 0) {
            String signKey = ApiFactory.deriveSignKey(this.appId);
            // HMAC-SHA1 over the sorted key/value pairs, excluding "sign"
            TreeSet<String> keys = new TreeSet<>(hashMap.keySet());
            StringBuilder builder = new StringBuilder();
            for (String key : keys) {
                if (!"sign".equals(key)) {
                    builder.append(key);
                    builder.append(hashMap.get(key));
                }
            }
            String content = builder.toString();
            try {
                SecretKeySpec spec = new SecretKeySpec(signKey.getBytes("UTF-8"), "HmacSHA1");
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(spec);
                getSign = SignEncoder.encode(mac.doFinal(content.getBytes("UTF-8")));
            } catch (Exception e) {
                e.printStackTrace();
                getSign = null;
            }
        } else {
            getSign = "";
        }

        if (AuthConstants.signMode == 0) {
            ParamsBuilder.getInstance();
            HashMap initParams = new HashMap();
            initParams.put("packageSign", packageSign);
            initParams.put("appId", this.appId);
            initParams.put("client", AuthConstants.clientType);
            initParams.put("bundleId", "");
            initParams.put("packageName", packageName);
            initParams.put("randoms", randoms);
            initParams.put("version", "2.4.4.5");
            initParams.put("sign", getSign);
            initParams.put("device", device);
            // The parameter map is kept in a field, so it is replaced on every call.
            params = initParams;
            url = AuthConstants.initUrlV3;
        } else {
            ParamsBuilder.getInstance();
            HashMap initParams = new HashMap();
            initParams.put("packageSign", packageSign);
            initParams.put("appId", this.appId);
            initParams.put("client", AuthConstants.clientType);
            initParams.put("bundleId", "");
            initParams.put("packageName", packageName);
            initParams.put("randoms", randoms);
            initParams.put("version", "2.4.4.5");
            initParams.put("device", device);
            params = initParams;
            url = AuthConstants.initUrlV4;
        }

        // m、发起初始化请求
        client = new e5_2(this.context, url);
        url.substring(0, 15);
        // Passes the parameters and an InitCallback that carries the original timing values to the
        // client built for the chosen v3 or v4 URL.
        client.n(params, new InitCallback(this, timetype, startimeMs, currentMs, uptimeMs), Boolean.FALSE, "");
    }

    /**
     * Entry point for an init attempt. It uses the cache only when a previous init succeeded and
     * the current app id matches the stored clientAppId.
     */
    public final void startInit(long startimeMs, int timetype, long currentMs) {
        androidx.emoji2.text.o_2 checkReporter;
        int i;
        String str;
        int i2;
        // Taken once, so every report from this attempt uses the same uptime value.
        long uptimeMs = SystemClock.uptimeMillis();
        try {
            AuthConstants.initStatus.set(2);
            this.reporter = new androidx.emoji2.text.o_2(this.context, 3);
            boolean initResult = ApiServiceProvider.getBoolean(this.context, "initResult");
            if (InitStatistics.instance == null) {
                synchronized (InitStatistics.class) {
                    if (InitStatistics.instance == null) {
                        InitStatistics.instance = new InitStatistics();
                    }
                }
            }
            InitStatistics.instance.onInitStart(this.context, initResult, timetype, startimeMs, currentMs, uptimeMs);
            String storedAppId = ApiServiceProvider.getString(this.context, "appId", "");
            String clientAppId = ApiServiceProvider.getString(this.context, "clientAppId", "");
            if (!DeviceUtils.isEmptyString(this.appId)) {
                if (initResult && !DeviceUtils.isEmptyString(storedAppId) && this.appId.equals(clientAppId)) {
                    // initTimestart defaults to the current uptime, which makes the elapsed time 0
                    // when nothing was stored. initFlag is the cache lifetime in seconds, with a
                    // default of 3600.
                    long timestamp = ApiServiceProvider.getLong(this.context, "initTimestart", SystemClock.uptimeMillis());
                    long timestamp2 = ApiServiceProvider.getLong(this.context, "initFlag", 3600L);
                    String accOff = ApiServiceProvider.getString(this.context, "accOff", "0");
                    // An accOff value of exactly "1" marks the account as disabled. Any other
                    // value, including the default "0", continues with the cache check.
                    if (!DeviceUtils.isValidString(accOff) || !"1".equals(accOff)) {
                        long elapsed = SystemClock.uptimeMillis() - timestamp;
                        // The cache is used only while elapsed time is between 0 and the lifetime.
                        // With a start of 10000 ms, a current uptime of 70000 ms and a lifetime of
                        // 3600, elapsed is 60 s, so the cache is used. A negative elapsed time
                        // (uptime resets on reboot) or an initFlag of 0 forces a new request.
                        if (elapsed >= 0L && elapsed / 1000L < timestamp2) {
                            this.reporter.c("cache", timetype, startimeMs, currentMs, uptimeMs);
                            return;
                        } else {
                            this.reporter.c("cache", -1, startimeMs, currentMs, uptimeMs);
                            requestInit(timetype, startimeMs, currentMs, uptimeMs);
                            return;
                        }
                    } else {
                        AuthConstants.accountEnabled = false;
                        checkReporter = this.reporter;
                        i = 1032;
                        str = "用户被禁用";
                        i2 = 1032;
                    }
                } else {
                    // A new or changed app id is recorded first, so that a later successful init
                    // can match it.
                    ApiServiceProvider.putString(this.context, "clientAppId", this.appId);
                    requestInit(timetype, startimeMs, currentMs, uptimeMs);
                    return;
                }
            } else {
                checkReporter = this.reporter;
                i = 1016;
                str = "AppId为空";
                i2 = 1016;
            }
            // Both check failures end here with their code pair: 1016 for an empty app id, 1032
            // for a disabled account.
            checkReporter.b(i, i2, str, "check_error", timetype, startimeMs, currentMs, uptimeMs);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as code 1014, with the exception text and its class name.
            this.reporter.b(1014, 1014, "initStart--Exception_e=" + e.toString(), e.getClass().getSimpleName(), timetype, startimeMs, currentMs, uptimeMs);
        }
    }

    /**
     * Must run before startInit, because startInit and requestInit read the context and app id set
     * here.
     */
    public final void init(Context context, ExecutorService executor) {
        this.appId ="YOUR_APP_ID";
        this.context = context;
        this.initState = 0;
        this.workExecutor = executor;
        PushUtils.appContext = this.context.getApplicationContext();
        MobileAuthClient authClient = MobileAuthClient.getInstance();
        authClient.context = this.context;
        authClient.executor = executor;
        authClient.authnHelper = GenAuthnHelper.getInstance(this.context);
        MobileLoginClient loginClient = MobileLoginClient.getInstance();
        loginClient.context = context;
        loginClient.appId = this.appId;
        loginClient.authnHelper = GenAuthnHelper.getInstance(context);
        loginClient.executor = executor;
        if (AppSession.instance == null) {
            synchronized (AppSession.class) {
                if (AppSession.instance == null) {
                    AppSession.instance = new AppSession();
                }
            }
        }
        AppSession session = AppSession.instance;
        session.context = this.context;
        session.appId = this.appId;
        ResponseCallback responseCallback = ResponseCallback.getInstance();
        responseCallback.context = this.context;
        responseCallback.appId = this.appId;
        String str = ApiServiceProvider.getString(this.context, "sdkVersion", "");
        // After an SDK version change, initFlag is set to 0 and initResult to false, so the next
        // startInit cannot use the cache and must send a fresh request.
        if (DeviceUtils.isEmptyString(str) || !"2.4.4.5".equals(str)) {
            ApiServiceProvider.putString(this.context, "sdkVersion", "2.4.4.5");
            ApiServiceProvider.putLong(this.context, "initFlag", 0L);
            ApiServiceProvider.putBoolean(this.context, "initResult", false);
            ResultReporter.getInstance();
            Context context2 = this.context;
            ResultReporter.reset(context2);
        }
        ThreadPoolExecutor threadPoolExecutor = this.threadPool;
        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown()) {
            // With an unbounded deque, ThreadPoolExecutor only adds threads beyond the core size
            // when the queue is full. The pool therefore stays at 8 threads, and extra tasks wait
            // in the queue.
            this.threadPool = new ThreadPoolExecutor(8, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS, new LinkedBlockingDeque());
        }
        this.threadPool.execute(new androidx.appcompat.widget.j_2(this, 6, context));
    }
}
