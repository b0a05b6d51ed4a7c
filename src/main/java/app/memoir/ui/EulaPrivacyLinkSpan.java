/*
 * A clickable span for the agreement summary screen's text. Type 0 opens the user agreement page
 * and any other type opens the privacy page, each in WebViewActivity. Both types draw the same
 * way.
 */
package app.memoir.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telvorix.mymemoir.activity.EulaPrivacySummaryActivity;
import com.telvorix.mymemoir.activity.WebViewActivity;
import androidx.core.content.ContextCompat;


public final class EulaPrivacyLinkSpan extends ClickableSpan {

    public final int type;
    public final EulaPrivacySummaryActivity activity;

    public EulaPrivacyLinkSpan(EulaPrivacySummaryActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        switch (type) {
            case 0: {
                // These are the same two pages that the settings screen opens.
                WebViewActivity.start(activity, "https://h5.app.example/eula/biography.html", null);
                break;
            }
            default: {
                WebViewActivity.start(activity, "https://h5.app.example/privacy/biography.html", null);
                break;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (type) {
            case 0: {
                // The base style is applied first and then overridden with a fixed resource
                // colour, no underline and no shadow, so the link shows only as coloured text.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, 2131099679));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                break;
            }
            default: {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, 2131099679));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                break;
            }
        }
    }
}
