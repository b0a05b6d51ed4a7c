/*
 * Receives results from a verification page running in a WebView and forwards them to the owning
 * WebViewFragment and its listener.
 */
package app.dialog;

import org.json.JSONException;
import org.json.JSONObject;
import android.webkit.JavascriptInterface;

/**
 * 验证码 JS与原生通信
 */
public final class VerifyJsBridge {
    public final WebViewFragment dialog;
    public VerifyJsBridge(WebViewFragment dialog) {
        this.dialog = dialog;
    }

    @JavascriptInterface
    public void finishVerify(String json_str) {
        final WebViewFragment webViewDialog = dialog;
        try {
            // ticket and randStr must both be present; if parsing fails or either key is missing,
            // the listener is not called and the dialog stays open.
            JSONObject jsonObject = new JSONObject(json_str);
            String ticket = jsonObject.getString("ticket");
            String randStr = jsonObject.getString("randStr");
            StringPairListener listener = webViewDialog.listener;
            if (listener != null) {
                listener.onInput(ticket, randStr);
            }
            // The dialog closes whether or not a listener is registered.
            webViewDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void closeVerify() {
        dialog.dismiss();
    }
}
