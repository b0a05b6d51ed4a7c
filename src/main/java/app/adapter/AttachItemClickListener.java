/*
 * Selects an attachment with quantity 1 when its row is tapped. Unlike AttachCheckListener it
 * never deselects, and a tap on an already selected row just stores 1 again. An item whose
 * associated attachment is in the adapter but unselected is not changed; instead the pair goes to
 * ListAttachActivity's compare dialog.
 */
package app.adapter;

import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsAttachVo;

import java.util.Collections;
import android.view.View;
import android.util.Pair;

public final class AttachItemClickListener implements View.OnClickListener {
    public final AttachAdapter adapter;
    public final MemoirsAttachVo attachVo;
    public final Integer attachId;
    public final int position;

    public AttachItemClickListener(AttachAdapter adapter, MemoirsAttachVo attachVo, Integer attachId, int position) {
        this.adapter = adapter;
        this.attachVo = attachVo;
        this.attachId = attachId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AttachAdapter adapter = this.adapter;
        // With no associated attachment the item is always selected; otherwise the associated one
        // must be selected or absent from the adapter.
        if (attachVo.getAssociatedAttachId() != null) {
            if (!adapter.isQuantitySelected(attachVo.getAssociatedAttachId()) &&
                    adapter.findAttachById(attachVo.getAssociatedAttachId()) != null) {
                // 关联附件未选择
                if (adapter.datePicker != null) {
                    Pair pair = new Pair(attachVo, adapter.findAttachById(attachVo.getAssociatedAttachId()));
                    ListAttachActivity activity = (ListAttachActivity) adapter.datePicker.b;
                    activity.showAttachCompareDialog(Collections.singletonList(pair));
                }
                // Leaves quantities and the row untouched while the compare dialog decides what
                // happens.
                return;
            } else {
                adapter.quantities.put(attachId, 1);
                if (adapter.datePicker != null) {
                    adapter.datePicker.n(adapter.totalPriceCent());
                }
            }
        } else {
            adapter.quantities.put(attachId, 1);
            if (adapter.datePicker != null) {
                adapter.datePicker.n(adapter.totalPriceCent());
            }
        }
        // Runs after either branch that stored 1, after the total has been passed to datePicker.n.
        adapter.notifyItemChanged(position);
    }
}
