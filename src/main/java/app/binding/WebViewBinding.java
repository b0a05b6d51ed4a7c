/*
 * Holds a ConstraintLayout and the BaseWebView it contains as final fields; getRoot returns the
 * layout, and the web view is reached through the webView field.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.telvorix.mymemoir.view.webview.BaseWebView;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final BaseWebView webView;

    public WebViewBinding(ConstraintLayout rootView, BaseWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
