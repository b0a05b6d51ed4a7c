/*
 * Plain RecyclerView holder that keeps the FrameLayout it was built on in frame, with no binding
 * class.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;

    public PlaceholderViewHolder(FrameLayout frame) {
        super(frame);
        this.frame = frame;
    }
}
