package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

public final class DoubleListBinding implements ViewBinding {
    public final MaxHeightLinearLayout rootView;

    public final MaxHeightLinearLayout secondaryList;
    public final RecyclerView recycler;

    /**
     * recycler comes first here, before rootView. rootView and secondaryList share the
     * MaxHeightLinearLayout type, so the compiler does not check their order.
     */
    public DoubleListBinding(RecyclerView recycler, MaxHeightLinearLayout rootView, MaxHeightLinearLayout secondaryList) {
        this.rootView = rootView;
        this.secondaryList = secondaryList;
        this.recycler = recycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
