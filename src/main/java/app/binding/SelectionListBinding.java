package app.binding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the selection list dialog; its root is also the container whose height is capped.
 */
public final class SelectionListBinding implements ViewBinding {
    public final MaxHeightLinearLayout rootView;

    public final RecyclerView recycler;
    public final MaxHeightLinearLayout container;

    public SelectionListBinding(RecyclerView recycler, MaxHeightLinearLayout rootView, MaxHeightLinearLayout container) {
        this.recycler = recycler;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
