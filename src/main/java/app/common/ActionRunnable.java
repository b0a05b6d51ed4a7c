package app.common;

import com.telvorix.mymemoir.activity.WebViewActivity;

/**
 * An action posted to a view; kind picks it. 6 loads a URL into the web page screen.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public ActionRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((WebViewActivity) target).binding.webView.loadUrl((String) value);
        }
    }
}
