// Stand-in for the app's WeChat manager, whose WeChat OpenSDK no package registry serves. There is
// no WeChat here: opening a mini program reports that it could not be opened.
package com.telvorix.mymemoir.utils;

import android.content.Context;

public class WXManager {
    private static WXManager instance;
    private final Context context;

    private WXManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WXManager getInstance(Context context) {
        if (instance == null) {
            instance = new WXManager(context);
        }
        return instance;
    }

    /** Opens the mini program at path; without WeChat it shows that it could not. */
    public boolean launchMicroApp(String miniProgramId, String path) {
        ToastManager.showToast(context, "未安装微信");
        return false;
    }
}
