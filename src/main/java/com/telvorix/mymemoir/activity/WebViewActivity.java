/*
 * Shows a web page with one of two toolbars, solid or transparent, chosen by an extra.
 * onReadExtras stores the URL, an attachment suffix, a title and two display flags. onCreate
 * configures the web settings, the chosen toolbar and its back button, then posts the combined URL
 * to the web view. Back steps through web history before finishing; applyFullScreen hides or shows
 * the active toolbar and toggles a window flag; start builds extras for a solid toolbar with dark
 * status bar text.
 */
package com.telvorix.mymemoir.activity;

import app.api.DeviceUtils;
import app.binding.ActivityWebViewBinding;
import app.common.ActionRunnable;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.WebViewChromeClient;
import app.memoir.ui.WebViewNavigationClient;
import app.ui.click.ActionClickListener;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.view.webview.ListenScrollWebView;
import androidx.core.content.ContextCompat;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    public String pageUrl;
    public String attachment;
    public String pageTitle;
    /**
     * Selects the transparent toolbar in both onCreate and applyFullScreen; false when the extra
     * is absent.
     */
    public boolean transparentToolBar;
    /**
     * Passed to setStatusBarLight and also picks the transparent back icon and the title color;
     * true when the extra is absent.
     */
    public boolean darkStatusBarText;
    public final static int UNSET_VALUE = 0;

    @Override
    public final void onReadExtras(@Nullable Bundle bundle) {
        transparentToolBar = bundle.getBoolean("extra_trans_tool_bar", false);
        darkStatusBarText = bundle.getBoolean("extra_dark_status_bar_text", true);
        pageUrl = bundle.getString("extra_page_url");
        // Bundle.getString with a default also returns the default when the stored value is null,
        // so the null written by start reads back as an empty string.
        attachment = bundle.getString("extra_attachment", "");
        pageTitle = bundle.getString("extra_page_title");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(darkStatusBarText);
        // Both toolbars get top padding equal to the status bar height, since either one may end
        // up visible.
        binding.toolbar.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        binding.transToolbar.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        // The icon and title color pair is chosen by the same flag as the status bar text, so the
        // two stay consistent.
        binding.transBackButton.setImageResource(darkStatusBarText ? 2131230881 : 2131230882);
        int titleColor = darkStatusBarText ? 2131099650 : 2131100494;
        binding.transTitleText.setTextColor(ContextCompat.getColor(this, titleColor));
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are both turned on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBlockNetworkImage(false);
        // Blocks HTTP subresources on HTTPS pages.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Together with overview mode, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        ImageView backButton;
        // Exactly one toolbar is shown, and the title and back button are taken from that one.
        if (transparentToolBar) {
            binding.toolbar.setVisibility(View.GONE);
            binding.transToolbar.setVisibility(View.VISIBLE);
            binding.transTitleText.setText(pageTitle);
            backButton = binding.transBackButton;
        } else {
            binding.transToolbar.setVisibility(View.GONE);
            binding.toolbar.setVisibility(View.VISIBLE);
            binding.titleText.setText(pageTitle);
            backButton = binding.backButton;
        }
        // The back button of whichever toolbar is shown gets the shared field listener.
        backButton.setOnClickListener(backClickListener);
        binding.webView.setWebViewClient(new WebViewNavigationClient(this));
        binding.webView.setWebChromeClient(new WebViewChromeClient(this));
        // Simple concatenation: pageUrl "page" with attachment "#top" gives "page#top"; with the
        // default empty attachment the URL is unchanged.
        String url = pageUrl + attachment;
        // Posted to the web view's message queue with this activity, index 6 and the combined URL.
        binding.webView.post(new ActionRunnable(this, 6, url));
    }

    @Override
    public final ActivityWebViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492934, null, false);
        int missingId = 2131296376;
        ImageView backButton = (ImageView) DeviceUtils.findChildViewById(2131296376, view);
        if (backButton != null) {
            missingId = 2131296457;
            ListenScrollWebView webView = (ListenScrollWebView) DeviceUtils.findChildViewById(2131296457, view);
            if (webView != null) {
                missingId = 2131296809;
                TextView titleText = (TextView) DeviceUtils.findChildViewById(2131296809, view);
                if (titleText != null) {
                    missingId = 2131297078;
                    RelativeLayout toolbar = (RelativeLayout) DeviceUtils.findChildViewById(2131297078, view);
                    if (toolbar != null) {
                        missingId = 2131297091;
                        ImageView transBackButton = (ImageView) DeviceUtils.findChildViewById(2131297091, view);
                        if (transBackButton != null) {
                            missingId = 2131297092;
                            RelativeLayout transToolbar = (RelativeLayout) DeviceUtils.findChildViewById(2131297092, view);
                            if (transToolbar != null) {
                                missingId = 2131297093;
                                TextView transTitleText = (TextView) DeviceUtils.findChildViewById(2131297093, view);
                                if (transTitleText != null) {
                                    missingId = 2131297132;
                                    ProgressBar progressBar = (ProgressBar) DeviceUtils.findChildViewById(2131297132, view);
                                    if (progressBar != null) {
                                        missingId = 2131297131;
                                        FrameLayout webViewContainer = (FrameLayout) DeviceUtils.findChildViewById(2131297131, view);
                                        if (webViewContainer != null) {
                                            return new ActivityWebViewBinding((RelativeLayout) view, backButton, webView, titleText,
                                                    toolbar, transBackButton, transToolbar, transTitleText, progressBar,
                                                    webViewContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Web history is consumed first; the activity finishes only once the web view has nothing
        // to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The web view is detached, its built-in zoom controls are switched on and it is hidden
        // before the delayed task is scheduled.
        binding.webViewContainer.removeView(binding.webView);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.setVisibility(View.GONE);
        // The task runs after the system zoom controls timeout; new Handler() binds to the calling
        // thread's looper.
        final long delay = ViewConfiguration.getZoomControlsTimeout();
        new Handler().postDelayed(new androidx.activity.b_2(11, this), delay);
    }

    /**
     * Initialized when the activity is constructed, so it is non-null by the time onCreate assigns
     * it.
     */
    public final ActionClickListener backClickListener = new ActionClickListener(20, this);

    public static void applyFullScreen(WebViewActivity webViewActivity, boolean fullScreen) {
        boolean transparent = webViewActivity.transparentToolBar;
        // Starts at 8 and becomes 0 only when not full screen. Only the toolbar chosen by
        // transparentToolBar changes, so with transparent true and fullScreen false the
        // transparent toolbar gets 0.
        int visibility = 8;
        if (transparent) {
            View view = webViewActivity.binding.transToolbar;
            if (!fullScreen) {
                visibility = 0;
            }
            view.setVisibility(visibility);
        } else {
            View view2 = webViewActivity.binding.toolbar;
            if (!fullScreen) {
                visibility = 0;
            }
            view2.setVisibility(visibility);
        }
        Window window = webViewActivity.getWindow();
        // The same window flag, 1024, is added on entering full screen and cleared on leaving it.
        if (fullScreen) {
            window.addFlags(1024);
        } else {
            window.clearFlags(1024);
        }
    }

    public static void start(FragmentActivity fragment, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_page_url", url);
        // Stored as null; onReadExtras reads it back as an empty string, so the URL is used as
        // given.
        bundle.putString("extra_attachment", null);
        bundle.putString("extra_page_title", title);
        bundle.putBoolean("extra_trans_tool_bar", false);
        bundle.putBoolean("extra_dark_status_bar_text", true);
        startActivityWithFlags(fragment, WebViewActivity.class, bundle);
    }
}
