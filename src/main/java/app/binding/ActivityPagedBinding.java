/*
 * Keeps the refreshable project page's views in final fields set by the constructor. getRoot
 * returns the CustomSwipeRefreshLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.telvorix.mymemoir.widget.CustomSwipeRefreshLayout;
import com.telvorix.mymemoir.widget.loadmorerv.LoadMoreRecycleView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a page of projects: the pull-to-refresh root, the project list that loads more, and its
 * empty text.
 */
public final class ActivityPagedBinding implements ViewBinding {
    public final CustomSwipeRefreshLayout rootView;

    public final TextView emptyText;
    /**
     * A LoadMoreRecycleView instead of a plain RecyclerView, so paging behaviour comes from that
     * widget, not from this binding.
     */
    public final LoadMoreRecycleView orderList;
    /**
     * Has the same type as rootView, but the constructor takes the two separately. Whether they
     * are one view depends on the caller.
     */
    public final CustomSwipeRefreshLayout refreshLayout;

    public ActivityPagedBinding(CustomSwipeRefreshLayout rootView, TextView emptyText, LoadMoreRecycleView orderList, CustomSwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
