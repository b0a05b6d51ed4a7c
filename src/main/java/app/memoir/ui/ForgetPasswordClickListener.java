/*
 * Handles clicks on the forgot-password screen: mode 0 closes it, and any other mode reads the
 * phone number and opens the verification dialog.
 */
package app.memoir.ui;

import binding.ForgetPasswordBinding;
import app.dialog.WebViewFragment;
import com.telvorix.mymemoir.activity.ForgetPasswordActivity;
import android.view.View;

public final class ForgetPasswordClickListener
        implements View.OnClickListener {
  public final ForgetPasswordActivity activity;
  public final int mode;

  public ForgetPasswordClickListener(ForgetPasswordActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.mode;
    ForgetPasswordActivity activity = this.activity;
    switch (i) {
      case 0:
        int i3 = ForgetPasswordActivity.NO_FLAG;
        activity.finish();
        return;
      default:
        int i4 = ForgetPasswordActivity.NO_FLAG;
        // The trimmed phone must be stored before the dialog opens, because
        // ForgetPasswordCallback.onInput reads activity.phone when the dialog reports its input.
        activity.phone = ((ForgetPasswordBinding) activity.binding).phoneInput.getText().toString().trim();
        WebViewFragment webViewFragment2 = new WebViewFragment();
        // The callback receives the dialog's two values through onInput.
        webViewFragment2.listener = new ForgetPasswordCallback(activity, 2);
        webViewFragment2.show(activity.getSupportFragmentManager(), "SMSVerificationDialog");
        return;
    }
  }
}
