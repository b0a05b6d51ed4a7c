package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root holding the recycler list and the emptyText label; getRoot returns
 * the frame.
 */
public final class FrameListTextBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView recycler;
    public final TextView emptyText;

    public FrameListTextBinding(FrameLayout rootView, RecyclerView recycler, TextView emptyText) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
