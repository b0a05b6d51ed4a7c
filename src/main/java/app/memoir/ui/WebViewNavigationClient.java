/*
 * Decides how a WebView follows links and when it is visible. Kind 0, chosen by the one-argument
 * constructor, hands non-web schemes to other apps as intents and keeps web links in the view. It
 * also hides the WebView from page start until page finish. Any other kind loads every link in the
 * same WebView and leaves visibility alone. target holds the owning object, used as a
 * WebViewActivity only for kind 0.
 */
package app.memoir.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvorix.mymemoir.activity.WebViewActivity;

public final class WebViewNavigationClient extends WebViewClient {
    public int kind;

    public final Object target;

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                int i2 = WebViewActivity.UNSET_VALUE;
                boolean handled;
                // Non-web schemes are handed to a browsable app outside the WebView
                if (!str.startsWith("http") && !str.startsWith("https") && !str.startsWith("ftp")) {
                    try {
                        // The URL is parsed as an intent. Clearing the component and selector
                        // leaves resolution to the system's matching of data and categories.
                        // BROWSABLE limits the match to activities that accept links from a
                        // browser.
                        Intent parseUri = Intent.parseUri(str, 1);
                        parseUri.addCategory("android.intent.category.BROWSABLE");
                        parseUri.setComponent(null);
                        parseUri.setSelector(null);
                        parseUri.setFlags(805306368);
                        webViewActivity.startActivity(parseUri);
                        handled = true;
                    } catch (Exception unused) {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                if (!handled) {
                    WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    // With no hit-test result, a non-empty link is loaded in this WebView
                    // directly; otherwise the default decision applies.
                    if (!TextUtils.isEmpty(str) && hitTestResult == null) {
                        webView.loadUrl(str);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(webView, str);
                }
                return true;
            default:
                webView.loadUrl(str);
                return true;
        }
    }

    public WebViewNavigationClient(WebViewActivity webViewActivity) {
        this(0, webViewActivity);
    }

    public WebViewNavigationClient(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                super.onPageFinished(webView, str);
                webView.setVisibility(View.VISIBLE);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                // Hidden while loading and shown again in onPageFinished, so a partly loaded page
                // is not displayed.
                webView.setVisibility(View.GONE);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }
}
