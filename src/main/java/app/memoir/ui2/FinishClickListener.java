/*
 * Closes the activity that owns an album-picking fragment when clicked. Action 0 only finishes it;
 * any other action first sets resultDelivered to whether no paths are selected.
 */
package app.memoir.ui2;

import com.telvorix.mymemoir.activity.AlbumActivity;
import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final AlbumPickFragment owner;
    public final int action;

    public FinishClickListener(AlbumPickFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.activity.finish();
                break;
            default:
                AlbumActivity activity = owner.activity;
                // With two selected paths this stores false; with none it stores true.
                activity.resultDelivered = activity.selectedPaths.size() <= 0;
                activity.finish();
                break;
        }
    }
}
