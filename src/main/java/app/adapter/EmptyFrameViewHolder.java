package app.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the FrameLayout row root as frame for direct access.
 */
public final class EmptyFrameViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;

    public EmptyFrameViewHolder(FrameLayout frame) {
        super(frame);
        this.frame = frame;
    }
}
