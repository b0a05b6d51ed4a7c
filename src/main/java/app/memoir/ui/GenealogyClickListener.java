/*
 * Handles clicks on the genealogy screen, with the behaviour chosen by the int given at
 * construction. Type 0 closes the activity. Any other type opens an editor for the activity's
 * order, and the activity's launcher is passed so that the result returns to it.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AddGenealogyMemberActivity;
import com.telvorix.mymemoir.activity.AddHostInfoActivity;
import com.telvorix.mymemoir.activity.GenealogyActivity;
import android.view.View;

public final class GenealogyClickListener implements View.OnClickListener {
    public final int type;
    public final GenealogyActivity activity;

    public GenealogyClickListener(GenealogyActivity genealogyActivity, int i) {
        this.type = i;
        this.activity = genealogyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.type != 0) {
            GenealogyActivity genealogyActivity = this.activity;
            // A null member leads to AddHostInfoActivity with pickLauncher. Otherwise
            // AddGenealogyMemberActivity is started with the activity's three boolean flags and
            // editLauncher.
            if (genealogyActivity.member == null) {
                AddHostInfoActivity.start(genealogyActivity, genealogyActivity.orderId, null, null, genealogyActivity.pickLauncher);
                return;
            }
            AddGenealogyMemberActivity.start(genealogyActivity, genealogyActivity.orderId, null, genealogyActivity.isLoading, genealogyActivity.isEmpty, genealogyActivity.isRefreshing, genealogyActivity.editLauncher);
            return;
        }
        this.activity.finish();
    }
}
