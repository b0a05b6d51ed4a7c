/*
 * Resumes the order flow when the attach compare dialog closes, but only if
 * ListAttachClickListener set confirmed before showing the dialog.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.activity.ListAttachActivity;
import android.content.DialogInterface;

public final class ListAttachDismissListener implements DialogInterface.OnDismissListener {

    public final ListAttachActivity activity;

    public ListAttachDismissListener(ListAttachActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (activity.confirmed) {
            // The flag is cleared first, so a later dismiss does nothing. The order screen opens
            // only if buildAttachPairs now returns an empty list.
            activity.confirmed = false;
            if (activity.buildAttachPairs().isEmpty()) {
                CreateOrderActivity.launch(activity, activity.memoirsPackage, activity.adapter.buildOrderItems(), activity.orderLauncher);
            }
        }
    }
}
