/*
 * Handles the settings screen: type 0 dispatches by view id and any other type closes the screen.
 * Depending on the id, a click logs out and finishes, starts account cancellation, clears the
 * cache, or opens one of three pages in WebViewActivity. Unknown ids do nothing.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AccountCancellationActivity;
import com.telvorix.mymemoir.activity.SettingActivity;
import com.telvorix.mymemoir.activity.WebViewActivity;
import com.telvorix.mymemoir.app.BaseApplication;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.ToastManager;

import app.binding.SettingBinding;
import android.view.View;

public final class SettingClickListener implements View.OnClickListener {

    public final int type;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                int id = v.getId();
                if (id == 2131296680) {
                    BaseApplication.logout();
                    activity.finish();
                } else {
                    // Only the three page ids assign url. The other known ids return early, so
                    // WebViewActivity.start is reached only after url is set.
                    String url;
                    if (id == 2131296547) {
                        url = "https://h5.app.example/eula/biography.html";
                    } else if (id == 2131296857) {
                        url = "https://h5.app.example/privacy/biography.html";
                    } else {
                        if (id == 2131296304) {
                            // Account deletion goes through its own screen; a completed one closes
                            // the settings too.
                            BaseActivity.startActivityForResult(activity, AccountCancellationActivity.class, null, activity.cancellationLauncher);
                            return;
                        }
                        if (id == 2131296427) {
                            // After clearing, the size label is set to 0B directly rather than
                            // measured again.
                            CommonUtils.clearCache();
                            ((SettingBinding) activity.binding).cacheSizeText.setText("0B");
                            return;
                        }
                        // Any id not matched above returns here without opening a page.
                        if (id != 2131296349) {
                            return;
                        }
                        url = "https://beian.miit.gov.cn/#/";
                    }
                    // The same WebView screen and null extra argument serve all three pages.
                    WebViewActivity.start(activity, url, null);
                }
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
