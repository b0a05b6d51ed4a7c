/*
 * Turns an operator access token into an encrypted token string and reports the outcome through
 * ResultReporter or ReportLogger. fetchToken splits the access token and picks a gateway value.
 * handleTokenResult then builds a JSON payload, AES-encrypts it with a key and IV derived from
 * aesKey, Base64-encodes it and reports the token. startGetToken2 queues a TokenTask on the shared
 * executor, and startLoginAuth configures and opens the authHelper login screen. The context,
 * executor, aesKey and authHelper fields are shared by these calls and must be set before they
 * run.
 */
package app.account;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import app.api.ApiFactory;
import app.api.ApiServiceProvider;
import app.api.DeviceUtils;
import app.auth.AuthConstants;
import app.push.util.ReportLogger;
import app.report.ResultReporter;
import app.ui.ClickListener;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.sdk.base.api.ToolUtils;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class AuthTokenManager {
	public static volatile AuthTokenManager instance;
	/**
	 * Double-checked locking: the volatile field lets a second thread that sees a non-null
	 * instance also see it fully constructed, and the lock stops two instances being created.
	 */
	public static AuthTokenManager getInstance() {
		if (instance == null) {
			synchronized (AuthTokenManager.class) {
				if (instance == null) {
					instance = new AuthTokenManager();
				}
			}
		}
		return instance;
	}
	public Context context;


	public ReportLogger reporter;



	public ExecutorService executor;


	public String authCode = null;
	public String aesKey = null;
	public GenAuthnHelper authHelper;



	public long timeoutMs;

	public long requestStartTime;

	public long accessTimeMs;
	public LoginAuthListener loginListener;

	public static void fetchToken(AuthTokenManager manager, String accessToken, String operator, long timeoutMs, long accessTimeMs, long requestStartTime){

		try {
			if (DeviceUtils.isValidString(accessToken)) {
				// The first character, or a leading "-1" marker, becomes the prefix passed as simCount
				// to handleTokenResult; a token holding only the prefix leaves accessCode empty.
				String prefix = accessToken.startsWith("-1") ? "-1" : accessToken.substring(0, 1);
				String accessCode = accessToken.substring(prefix.length());
				String gwAuth;
				// Only the CTCC operator passes its stored gateway value on; any other operator
				// clears the ToolUtils cache and passes an empty string.
				if ("CTCC".equals(operator)) {
					gwAuth = ApiServiceProvider.getString(manager.context,"ctcc_gwAuth","");
				} else {
					ToolUtils.clearCache(manager.context);
					gwAuth = "";
				}
				manager.handleTokenResult(prefix, AuthConstants.TAG, accessCode,gwAuth,timeoutMs,accessTimeMs,requestStartTime);
			} else {
				// A null or invalid token is reported as error 1014, tagged with the operator.
				manager.reporter.report(1014, 1014, "accessToken" + "为空", "accessToken" + "为空", operator,timeoutMs,accessTimeMs,requestStartTime);
			}
		} catch (Exception e) {
			e.printStackTrace();
			manager.reporter.report(1014, 1014, "setOnClickListener--Exception_e=" + e.toString(), e.getClass().getSimpleName(), operator,timeoutMs,accessTimeMs,requestStartTime);
		}

	}
	
	public final void startGetToken2(long timeoutMs, long accessTimeMs, long requestStartTime) {
		// The reporter is replaced on every call, even when initialisation fails, and
		// handleTokenResult later reads its context.
		this.reporter = new ReportLogger(this.context,0);
		TokenTask task = new TokenTask(this,timeoutMs, accessTimeMs, requestStartTime);
		if (this.context == null || executor == null) {
			ReportLogger.report(1014, 1014, "startGetToken()未初始化", "未初始化", "Unknown_Operator",timeoutMs,accessTimeMs,requestStartTime);
		} else if (2 != AuthConstants.state.getAndSet(2)) {
			executor.execute(task);
		}
	}




	public final void startLoginAuth(String authCode, long accessTimeMs, long timeoutMs, long requestStartTime) {
		this.accessTimeMs = accessTimeMs;
		this.timeoutMs = timeoutMs;
		this.requestStartTime = requestStartTime;
		this.authCode = authCode;
		// 设置授权界面控件
		this.authHelper.setAuthThemeConfig(new GenAuthThemeConfig.Builder().setLogBtnClickListener(new ClickListener(26,this)).build());
		// 设置弹窗超时时间（配置值为秒）
		int timeOut = ApiServiceProvider.getInt(this.context,"openLoginAuthTimeOut",4)* 1000;
		this.authHelper.setOverTime(timeOut);
		String appId = ApiServiceProvider.getString(this.context,"cmccAppid","");
		String appKey = ApiServiceProvider.getString(this.context,"cmccAppkey","");

		// One listener is created lazily and reused for later login requests.
		if (loginListener == null) {
			loginListener = new LoginAuthListener(this);
		}

		this.authHelper.loginAuth(appId, appKey, loginListener);
	}
/**
 * 生成加密token并上报结果
 */
	public final void handleTokenResult(String simCount, String logTag, String accessCode,String human_his,long timeoutms,long accessTimems,long requestStartTimems)	{
		try {
			// A "-1" prefix skips token building and goes straight to a 1014 report.
			if (!"-1".equals(simCount)) {

			  // The stored number and timeend are reset before each new token is built.
			  ApiServiceProvider.putString(this.context,"number","");
				ApiServiceProvider.putLong(this.context,"timeend",0L);

				String appId = ApiServiceProvider.getString(this.context,"appId","");
				String accountFlag = ApiServiceProvider.getString(this.context,"accountFlag","");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("ap", appId);
				jsonObject.put("tk", accessCode);
				jsonObject.put("au", human_his);
				String did = ApiServiceProvider.getString(this.context,"DID","");
				jsonObject.put("dd",did);
				String uuid = ApiServiceProvider.getString(this.context,"uuid","");
				jsonObject.put("ud", uuid);
				jsonObject.put("vs", "2.4.4.5");
				jsonObject.put("tp", "0");
				// The nlt field is added only when the prefix is "2".
				if("2".equals(simCount)){
					jsonObject.put("nlt", "1");
				}
				// The first 16 characters become the key and the rest the IV; a 32-character
				// result gives 16 and 16. A result shorter than 16 characters throws, which the
				// outer catch reports as 1014.
				String keyIv = ApiFactory.getKeyIv(this.aesKey);
				String aesKeyByte = keyIv.substring(0, 16);
				String aesIvByte = keyIv.substring(16);
				String jOriData = jsonObject.toString();
				byte[] jOriDataByte = jOriData.getBytes("UTF-8");
				byte[] encrypt = ApiFactory.encrypt(jOriDataByte, aesKeyByte, aesIvByte);
				String biz_msg = Base64.encodeToString(encrypt, 11);
				JSONObject accessJson2 = new JSONObject();
				String token;
				// With prefix "1", appId "abc" and payload "X", an accountFlag of "1" yields
				// "A1abc-X"; any other flag yields "A1-X".
				if(DeviceUtils.isValidString(accountFlag) && "1".equals(accountFlag)){
					token = ("A" + simCount + appId + "-" + biz_msg);
				}else {
					token = "A" + simCount+"-"+biz_msg;
				}
				accessJson2.put("token", token);
				String s1 = accessJson2.toString();
				Context reportContext = this.reporter.context;
				// Failures here are only printed and never reach the 1014 report below.
				try {
					ApiServiceProvider.putBoolean(reportContext, "preResult", true);
					AuthConstants.state.set(1);
					// Both elapsed times subtract the passed-in values from uptimeMillis, so
					// callers must supply start times taken from SystemClock.uptimeMillis.
					long sinceRequestStart = SystemClock.uptimeMillis() - requestStartTimems;
					long sinceAccess = SystemClock.uptimeMillis() - accessTimems;
					ResultReporter.getInstance().reportResult(1000, 1000, s1, "获取token成功", AuthConstants.TAG, 4, 4, 1, timeoutms, sinceAccess, sinceRequestStart);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				this.reporter.report(1014, 1014, "accessCode is empty", "accessCode is empty", logTag,timeoutms,accessTimems,requestStartTimems);
			}
		} catch (Exception e) {
			// Any failure while reading settings, encrypting or building JSON is reported as 1014
			// with the exception class name.
			e.printStackTrace();
			ReportLogger rrr = this.reporter;
			StringBuilder sb2 = new StringBuilder();
			sb2.append("getMobileNum--Exception_e=");
			sb2.append(e.toString());
			String str3 = e.getClass().getSimpleName();
			rrr.report(1014, 1014, sb2.toString(), str3, logTag,timeoutms,accessTimems,requestStartTimems);
		}
	}
}
