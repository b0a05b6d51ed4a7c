/*
 * Steps one attachment's quantity by one on a tap: mode 0 decrements it and any other mode
 * increments it. A key with no entry counts as 0. The new total in cents then goes to
 * adapter.datePicker.n, and the row at position is redrawn.
 */
package app.adapter;

import android.view.View;

public final class CountChangeListener implements View.OnClickListener {
    public final int mode;
    public final AttachAdapter adapter;
    public final Integer key;
    public final int position;

    public CountChangeListener(AttachAdapter adapter, Integer key, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.key = key;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                AttachAdapter adapter = this.adapter;
                Integer attachId = key;
                int position = this.position;
                // Nothing clamps at zero here, so decrementing an absent or zero entry stores -1.
                adapter.quantities.put(attachId, ((Integer) adapter.quantities.getOrDefault(attachId, 0)) - 1);
                if (adapter.datePicker != null) {
                    adapter.datePicker.n(adapter.totalPriceCent());
                }
                adapter.notifyItemChanged(position);
                return;
            }
            default: {
                AttachAdapter adapter = this.adapter;
                Integer attachId = key;
                int position = this.position;
                // From an absent key the first tap stores 1, and a second tap stores 2.
                adapter.quantities.put(attachId, ((Integer) adapter.quantities.getOrDefault(attachId, 0)) + 1);
                if (adapter.datePicker != null) {
                    adapter.datePicker.n(adapter.totalPriceCent());
                }
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }
}
