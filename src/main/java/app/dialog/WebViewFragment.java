/*
 * Full-screen dialog fragment hosting a web view that loads a fixed page with JavaScript and a
 * native bridge. setupViews makes the view fit the page to its width, bypass the cache and add an
 * app tag to the user agent. It then installs a navigation client and the bridge, each given this
 * fragment, before loading. listener holds a two-string callback set by the caller.
 */
package app.dialog;

import app.binding.WebViewBinding;
import app.memoir.ui.WebViewNavigationClient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.DeviceUtils;
import app.base.BaseBindingFragment;

import com.telvorix.mymemoir.view.webview.BaseWebView;

import androidx.viewbinding.ViewBinding;

public class WebViewFragment extends BaseBindingFragment<WebViewBinding> {

    public StringPairListener listener;

    /**
     * Stretches the window to MATCH_PARENT in both directions after super.onStart() has run.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // requireDialog throws when the fragment has no dialog, so this relies on the fragment
        // being shown as one.
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width  = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492969, container, false);
        // Only the web view is required; if it is missing, the exception names its resource.
        BaseWebView webView = (BaseWebView) DeviceUtils.findChildViewById(2131297114, view);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(2131297114);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new WebViewBinding((ConstraintLayout) view, webView);
    }

    @Override
    public final void setupViews() {
        WebSettings settings = binding.webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load come from the network instead of from cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebViewNavigationClient client = new WebViewNavigationClient(1, this);
        binding.webView.setWebViewClient(client);
        // Appends to the default agent instead of replacing it, so the page sees the normal
        // browser string plus the app tag.
        settings.setUserAgentString(settings.getUserAgentString() + " MemoApp/android_2.4.0");

        // JavaScript must be on for the page to reach the bridge registered as "telvorixNative".
        settings.setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(new VerifyJsBridge(this), "telvorixNative");
        // Loaded last, after the client, settings and bridge are in place, so the first page load
        // already has all of them.
        binding.webView.loadUrl("https://zone.memo-app.example/memo-wx/#/inApp/smsVerTentcent");
    }
}
