/*
 * Clickable span for the agreement links in the phone login text. Mode 0 opens the end-user
 * agreement page in WebViewActivity, and any other mode opens the privacy page. Both modes draw
 * the link in the accent color with no underline or shadow.
 */
package app.memoir.ui2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.WebViewActivity;
import androidx.core.content.ContextCompat;


public final class AgreementSpan extends ClickableSpan {
    public final int mode;
    public final PhoneLoginFragment fragment;

    public AgreementSpan(PhoneLoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The fragment's activity is the context for WebViewActivity.start, so the span only works
     * while the fragment is attached.
     */
    @Override
    public final void onClick(View widget) {
        switch (mode) {
            case 0:
                WebViewActivity.start(fragment.getActivity(), "https://h5.app.example/eula/biography.html", null);
                break;
            default:
                WebViewActivity.start(fragment.getActivity(), "https://h5.app.example/privacy/biography.html", null);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Both branches run the same styling. super applies the default link look, and the color,
        // underline and shadow are then replaced. The color is resolved from the fragment's
        // activity on every draw.
        switch (mode) {
            case 0:
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorAccent));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorAccent));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                break;
        }
    }
}
