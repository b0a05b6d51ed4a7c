/*
 * Forwards a tap to the adapter's listener as l(item, position). mode is stored, but every value
 * takes the same default branch, so add-cell and thumbnail taps are handled alike.
 */
package app.adapter;

import android.view.View;

public final class PictureClickListener implements View.OnClickListener {
    public final int mode;
    public final PictureAdapter adapter;
    public final int position;

    public PictureClickListener(PictureAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            default: {
                // The listener is read at tap time, so one set on the adapter after binding still
                // receives taps.
                if (adapter.listener != null) {
                    adapter.listener.l(adapter.pictures.get(position), position);
                }
                return;
            }
        }
    }
}
