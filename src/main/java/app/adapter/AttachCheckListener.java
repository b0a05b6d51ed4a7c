/*
 * Toggles an attachment's selection when its check view is tapped. A selected item has its
 * quantity in adapter.quantities set to 0, and an unselected one is set to 1. The exception is an
 * item whose associated attachment is listed in the adapter but not selected: it is not changed,
 * and the activity shows a compare dialog for the pair instead. After every change the new total
 * in cents is passed to adapter.datePicker.n, and the row is redrawn.
 */
package app.adapter;

import app.binding.AttachItemBinding;
import android.util.Pair;

import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsAttachVo;

import java.util.Collections;
import android.view.View;

public final class AttachCheckListener implements View.OnClickListener {
    public final AttachAdapter adapter;
    public final AttachViewHolder holder;
    public final Integer attachId;
    public final int position;
    public final MemoirsAttachVo attachVo;

    public AttachCheckListener(AttachAdapter adapter, AttachViewHolder holder, Integer attachId, int position, MemoirsAttachVo attachVo) {
        this.adapter = adapter;
        this.holder = holder;
        this.attachId = attachId;
        this.position = position;
        this.attachVo = attachVo;
    }

    @Override
    public void onClick(View v) {
        AttachAdapter adapter = this.adapter;
        // The check view's selected state stands for the current selection, so a tap on a checked
        // row clears it by storing 0 rather than removing the key.
        if (((AttachItemBinding) holder.binding).checkView.isSelected()) {
            adapter.quantities.put(attachId, 0);
            if (adapter.datePicker != null) {
                adapter.datePicker.n(adapter.totalPriceCent());
            }
        } else if (attachVo.getAssociatedAttachId() != null) {
            // Selection is blocked only when the associated attachment exists in this adapter and
            // is still unselected; an associated ID that findAttachById cannot find lets the item
            // be selected normally.
            if (!adapter.isQuantitySelected(attachVo.getAssociatedAttachId()) &&
                    adapter.findAttachById(attachVo.getAssociatedAttachId()) != null) {
                // 关联附件未选择
                if (adapter.datePicker != null) {
                    Pair pair = new Pair(attachVo, adapter.findAttachById(attachVo.getAssociatedAttachId()));
                    // The dialog host is taken from datePicker.b, and the cast throws
                    // ClassCastException if that object is not a ListAttachActivity.
                    ListAttachActivity activity = (ListAttachActivity) adapter.datePicker.b;
                    activity.showAttachCompareDialog(Collections.singletonList(pair));
                }
                // Returning here skips notifyItemChanged, so the row keeps its unchecked look
                // while the dialog is open.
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
        // Redraws only this row so the check view picks up the new quantity.
        adapter.notifyItemChanged(position);
    }
}
