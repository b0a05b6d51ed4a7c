/*
 * Handles both buttons of the attachment comparison dialog. Action 0 only steps to the next pair.
 * Any other action first marks both attachments of the current pair as chosen in the list
 * activity's adapter, then steps on the same way. Both paths read and advance the dialog's shared
 * position, calling refreshContent, and close the dialog once the last pair has been shown or when
 * there are no pairs at all.
 */
package app.dialog;

import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsAttachVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.view.View;
import app.adapter.AttachAdapter;

public final class AttachCompareClickListener implements View.OnClickListener {
    public final int action;
    public final AttachCompareDialog dialog;

    public AttachCompareClickListener(AttachCompareDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Advances only while a later pair exists; with 3 pairs at position 2, the check 2
                // < 2 fails and the dialog closes instead.
                if (this.dialog.items != null && !this.dialog.items.isEmpty() && this.dialog.position < this.dialog.items.size() - 1) {
                    this.dialog.position += 1;
                    this.dialog.refreshContent();
                } else {
                    this.dialog.dismiss();
                }
                break;
            }
            default: {
                if (dialog.items != null && !dialog.items.isEmpty() && dialog.callback != null) {
                    android.util.Pair pair = dialog.items.get(dialog.position);
                    List<Integer> ids = new ArrayList<>();
                    ids.add(((MemoirsAttachVo) pair.first).getId());
                    ids.add(((MemoirsAttachVo) pair.second).getId());
                    // The callback's target is cast to ListAttachActivity, whose adapter holds the
                    // per-attachment quantities.
                    AttachAdapter adapter = ((ListAttachActivity) dialog.callback.target).adapter;
                    // select both items of the pair unless they already have a quantity
                    for (Integer id : ids) {
                        HashMap<Integer, Integer> quantities = adapter.quantities;
                        // An absent id reads as 0 through getOrDefault and is set to 1; an
                        // existing nonzero quantity is left untouched.
                        if (quantities.getOrDefault(id, 0) == 0) {
                            quantities.put(id, 1);
                        }
                    }
                    // Redraws the list so the new quantities show, then passes the adapter's total
                    // price in cents to adapter.datePicker when one is set.
                    adapter.notifyDataSetChanged();
                    com.google.android.material.datepicker.j_2 selectionListener = adapter.datePicker;
                    if (selectionListener != null) {
                        selectionListener.n(adapter.totalPriceCent());
                    }
                }

                // Advances exactly as the next button does, whether or not a callback was present
                // to record the selection.
                if (dialog.items != null && !dialog.items.isEmpty()) {
                    if (dialog.position < dialog.items.size() - 1) {
                        dialog.position += 1;
                        dialog.refreshContent();
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        }
    }
}
