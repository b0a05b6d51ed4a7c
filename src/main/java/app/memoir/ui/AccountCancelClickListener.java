/*
 * Handles clicks on the account-cancellation screen, where the mode given to the constructor picks
 * the behaviour. In mode 0 the next button goes on to the mobile-input screen only while the
 * agreement toggle (the selected state of fourthText) is on, and a tap on the terms row flips that
 * toggle. Any other mode just closes the activity.
 */
package app.memoir.ui;

import app.binding.ConstraintToolbarBinding;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AccountCancellationActivity;
import com.telvorix.mymemoir.activity.InputMobileActivity;
import com.telvorix.mymemoir.utils.ToastManager;
import android.view.View;

public final class AccountCancelClickListener implements View.OnClickListener {
    public final AccountCancellationActivity activity;
    public final int mode;

    public AccountCancelClickListener(AccountCancellationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int id = view.getId();
                if (id == R.id.button_next) {
                    if (((ConstraintToolbarBinding) activity.binding).fourthText.isSelected()) {
                        // Launching through the activity's own result launcher sends the mobile
                        // screen's result back to the cancellation activity.
                        BaseActivity.startActivityForResult(activity, InputMobileActivity.class, null, activity.resultLauncher);
                    } else {
                        ToastManager.showToast(activity, R.string.text_please_read_and_agree_to_protocol);
                    }
                } else if (id == R.id.constraint_agree_terms) {
                    // The view's selected state serves as the checkbox, so inverting it is the
                    // whole toggle.
                    boolean isAgreed = !((ConstraintToolbarBinding) activity.binding).fourthText.isSelected();
                    ((ConstraintToolbarBinding) activity.binding).fourthText.setSelected(isAgreed);
                }
                break;

            default:
                activity.finish();
                break;
        }
    }

}
