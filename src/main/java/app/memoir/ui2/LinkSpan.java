/*
 * Clickable span for the one-key login screen's text. A tap opens a WebViewActivity from the host
 * fragment's activity, and type picks the page. Type 0 opens the host's own protocolUrl under its
 * protocolName. Types 1 and 2 open fixed pages with no title, and any other type opens a fixed
 * page with a fixed title. Drawing does not depend on type.
 */
package app.memoir.ui2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


import com.telvorix.mymemoir.activity.WebViewActivity;
import androidx.core.content.ContextCompat;

public final class LinkSpan extends ClickableSpan {
  public final int type;
  public final OneKeyLoginFragment host;

  public LinkSpan(OneKeyLoginFragment host, int type) {
    super();
    this.type = type;
    this.host = host;
  }

  @Override
  public final void onClick(View widget) {
    int type = this.type;
    OneKeyLoginFragment host = this.host;
    switch (type) {
      case 0:
        WebViewActivity.start(host.getActivity(), host.protocolUrl, host.protocolName);
        return;
      case 1:
        WebViewActivity.start(host.getActivity(), "https://h5.app-site.example/eula/biography.html", null);
        return;
      case 2:
        WebViewActivity.start(host.getActivity(), "https://h5.app-site.example/privacy/biography.html", null);
        return;
      default:
        WebViewActivity.start(host.getActivity(), "https://h5.app-site.example/Shanyan/", "保密协议");
        return;
    }
  }

  /**
   * All four branches run the same steps, so every type of link looks the same. The default link
   * styling from super is applied first and then overridden with one fixed color resource, no
   * underline and no shadow. The color is resolved against the host's current activity.
   */
  @Override
  public final void updateDrawState(TextPaint ds) {
    int type = this.type;
    androidx.fragment.app.Fragment host = this.host;
    switch (type) {
      case 0: {
        super.updateDrawState(ds);
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        ds.setColor(ContextCompat.getColor(activity, 2131099679));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        return;
      }
      case 1: {
        super.updateDrawState(ds);
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        ds.setColor(ContextCompat.getColor(activity, 2131099679));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        return;
      }
      case 2: {
        super.updateDrawState(ds);
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        ds.setColor(ContextCompat.getColor(activity, 2131099679));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        return;
      }
      default: {
        super.updateDrawState(ds);
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        ds.setColor(ContextCompat.getColor(activity, 2131099679));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        return;
      }
    }
  }
}
