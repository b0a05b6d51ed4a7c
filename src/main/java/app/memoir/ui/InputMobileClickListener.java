/*
 * Handles clicks on the mobile input screen: mode 0 closes it, and any other mode stores the
 * trimmed number on the activity and opens the verification dialog. The number is stored before
 * the dialog appears because MobileInputCallback reads activity.mobile when the dialog returns its
 * two inputs.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.InputMobileActivity;
import android.view.View;
import app.dialog.WebViewFragment;

public final class InputMobileClickListener implements View.OnClickListener {
    public final InputMobileActivity activity;
    public final int mode;

    public InputMobileClickListener(InputMobileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                final var activity = this.activity;
                activity.finish();
            }
            default -> {
                final var activity = this.activity;
                activity.mobile = activity.binding.mobileInput.getText().toString().trim();
                final var fragment = new WebViewFragment();
                fragment.listener = new MobileInputCallback(activity);
                fragment.show(activity.getSupportFragmentManager(), "SMSVerificationDialog");
            }
        }
    }
}
