/*
 * A lazily made singleton that wraps one WeChat API object. launchMicroApp checks that WeChat is
 * installed, then sends a launch request for the release build of a mini program.
 */
package com.telvorix.mymemoir.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens WeChat mini programs through the WeChat OpenSDK.
 */
public class WXManager {
    private static WXManager instance;
    private final Context context;
    private final IWXAPI api;

    private WXManager(Context context) {
        // The application context is kept, so the singleton holds no activity, and later
        // getInstance calls ignore the context they pass.
        this.context = context.getApplicationContext();
        this.api = WXAPIFactory.createWXAPI(this.context, null);
    }

    public static synchronized WXManager getInstance(Context context) {
        if (instance == null) {
            instance = new WXManager(context);
        }
        return instance;
    }

    /** Opens the mini program miniProgramId at path; without WeChat it says so. */
    public boolean launchMicroApp(String miniProgramId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!api.isWXAppInstalled()) {
            ToastManager.showToast(context, "未安装微信");
            // Without WeChat the user sees a toast and no request is sent; otherwise the result is
            // whether the SDK accepted the request.
            return false;
        }
        return api.sendReq(req);
    }
}
