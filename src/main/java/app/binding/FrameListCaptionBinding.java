package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root holding the recycler list and a captionText label; getRoot returns the frame.
 */
public final class FrameListCaptionBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView recycler;
    public final TextView captionText;

    public FrameListCaptionBinding(FrameLayout rootView, RecyclerView recycler, TextView captionText) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.captionText = captionText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
