package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

public final class DoubleListBinding implements ViewBinding {
    public final MaxHeightLinearLayout rootView;

    public final MaxHeightLinearLayout menuRequestLl;
    public final RecyclerView rv;

    /**
     * rv comes first here, before rootView. rootView and menuRequestLl share the
     * MaxHeightLinearLayout type, so the compiler does not check their order.
     */
    public DoubleListBinding(RecyclerView rv, MaxHeightLinearLayout rootView, MaxHeightLinearLayout menuRequestLl) {
        this.rootView = rootView;
        this.menuRequestLl = menuRequestLl;
        this.rv = rv;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
