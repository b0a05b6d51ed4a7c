/*
 * Connects a WebView's browser events to WebViewActivity's views. It keeps a progress bar in step
 * with page loading and copies page titles into the title bar. It also shows full-screen content
 * in the activity's web view container. customView holds the one full-screen view on display;
 * onShowCustomView sets it and onHideCustomView clears it.
 */
package app.memoir.ui;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;


import com.telvorix.mymemoir.activity.WebViewActivity;

public final class WebViewChromeClient extends WebChromeClient {

    public View customView;
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
        super.onHideCustomView();
        WebViewActivity webViewActivity = this.activity;
        webViewActivity.binding.webViewContainer.removeView(this.customView);
        this.customView = null;
        WebViewActivity.applyFullScreen(webViewActivity, false);
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        WebViewActivity webViewActivity = this.activity;
        // 8 is View.GONE: a new load makes a hidden bar visible again before its progress is set.
        if (webViewActivity.binding.progressBar.getVisibility() == 8) {
            webViewActivity.binding.progressBar.setVisibility(View.VISIBLE);
        }
        webViewActivity.binding.progressBar.setProgress(i);
        if (i == 100) {
            // At 100 percent, a task is posted to run 500 ms later on the current thread's looper.
            new Handler().postDelayed(new androidx.activity.b_2(12, this), 500L);
        }
        super.onProgressChanged(webView, i);
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        WebViewActivity webViewActivity = this.activity;
        // With a transparent toolbar the title is left alone. Otherwise one specific page title is
        // replaced by another string resource, and any other title is shown as is.
        if (!webViewActivity.transparentToolBar) {
            if (webViewActivity.getString(2131755440).equals(str)) {
                webViewActivity.binding.titleText.setText(2131755055);
            } else {
                webViewActivity.binding.titleText.setText(str);
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        // Only one custom view is shown at a time. A second request is answered at once by hiding
        // it through its own callback.
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        WebViewActivity webViewActivity = this.activity;
        webViewActivity.binding.webViewContainer.addView(view);
        WebViewActivity.applyFullScreen(webViewActivity, true);
    }
}
