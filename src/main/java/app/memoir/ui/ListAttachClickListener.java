/*
 * Handles the attach list screen's buttons: type 0 closes the screen, and any other type collects
 * the selected order items and moves on to order creation.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.activity.ListAttachActivity;

import java.util.ArrayList;
import android.view.View;

public final class ListAttachClickListener implements View.OnClickListener {

    public final int type;
    public final ListAttachActivity activity;

    public ListAttachClickListener(ListAttachActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                ArrayList selected = activity.adapter.buildOrderItems();
                // If the selection is non-empty and attach pairs remain, the compare dialog is
                // shown. The confirmed flag is set so that the dismiss listener can carry on to
                // CreateOrderActivity later. In every other case, including an empty selection,
                // the order screen opens directly.
                if (!selected.isEmpty()) {
                    ArrayList attachPairs = activity.buildAttachPairs();
                    if (!attachPairs.isEmpty()) {
                        activity.confirmed = true;
                        activity.showAttachCompareDialog(attachPairs);
                        break;
                    }
                }
                CreateOrderActivity.launch(activity, activity.memoirsPackage, selected, activity.orderLauncher);
                break;
            }
        }
    }
}
