/*
 * Clickable text span for agreement links. The mode picks which of three web pages opens in
 * WebViewActivity and which activity type the host is treated as, while the same styling is
 * applied in every mode. Modes 0 and 1 cast the host to AgencyLoginActivity and any other mode
 * casts it to CreateOrderActivity, so a host of the wrong type fails with ClassCastException on
 * click or on draw.
 */
package app.memoir.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AgencyLoginActivity;
import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.activity.WebViewActivity;
import androidx.core.content.ContextCompat;

public final class AgreementSpan extends ClickableSpan {

    public final int mode;
    public final BaseActivity host;

    public AgreementSpan(BaseActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 open two different pages from the login screen, and any other value opens
        // a third page from the order creation screen; each call passes null as the last argument.
        switch (this.mode) {
            case 0:
                WebViewActivity.start((AgencyLoginActivity) this.host, "https://h5.memoir.example/eula/biography.html", null);
                return;
            case 1:
                WebViewActivity.start((AgencyLoginActivity) this.host, "https://h5.memoir.example/privacy/biography.html", null);
                return;
            default:
                WebViewActivity.start((CreateOrderActivity) this.host, "https://h5.memoir.example/mix/biographyPurchaseAgreement.html", null);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        switch (this.mode) {
            case 0: {
                // The superclass sets the link color and underline first; the lines after it
                // replace the color with button_blue and drop the underline and shadow.
                super.updateDrawState(tp);
                tp.setColor(ContextCompat.getColor(((AgencyLoginActivity) this.host), R.color.button_blue));
                tp.setUnderlineText(false);
                tp.clearShadowLayer();
                return;
            }
            case 1: {
                super.updateDrawState(tp);
                tp.setColor(ContextCompat.getColor(((AgencyLoginActivity) this.host), R.color.button_blue));
                tp.setUnderlineText(false);
                tp.clearShadowLayer();
                return;
            }
            default: {
                super.updateDrawState(tp);
                tp.setColor(ContextCompat.getColor(((CreateOrderActivity) this.host), R.color.button_blue));
                tp.setUnderlineText(false);
                tp.clearShadowLayer();
                return;
            }
        }
    }
}
