/*
 * Stores references to the web page screen's views in final fields assigned once. getRoot returns
 * the RelativeLayout passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.view.webview.ListenScrollWebView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the in-app web page: the web view under an opaque and a transparent toolbar, its
 * progress bar, and the container that holds a page's full-screen video.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Paired with titleText and toolbar, forming the opaque toolbar's back icon and title.
     */
    public final ImageView backButton;
    public final ListenScrollWebView webView;
    public final TextView titleText;
    public final RelativeLayout toolbar;
    /**
     * The transparent toolbar has its own back icon and title. Updating one toolbar's title leaves
     * the other unchanged unless both are set.
     */
    public final ImageView transBackButton;
    public final RelativeLayout transToolbar;
    public final TextView transTitleText;
    public final ProgressBar progressBar;
    /**
     * A FrameLayout kept separate from webView, so content can be placed over or beside the page
     * without touching the web view itself.
     */
    public final FrameLayout webViewContainer;

    /**
     * Ten arguments, several sharing a type. Passing two ImageViews or RelativeLayouts in swapped
     * order compiles but wires the wrong controls.
     */
    public ActivityWebViewBinding(RelativeLayout rootView, ImageView backButton, ListenScrollWebView webView, TextView titleText, RelativeLayout toolbar, ImageView transBackButton, RelativeLayout transToolbar, TextView transTitleText, ProgressBar progressBar, FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.webView = webView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.transBackButton = transBackButton;
        this.transToolbar = transToolbar;
        this.transTitleText = transTitleText;
        this.progressBar = progressBar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
