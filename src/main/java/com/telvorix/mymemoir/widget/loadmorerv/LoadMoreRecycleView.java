/*
 * Watches downward scrolls and calls the listener once the last item is visible. It then blocks
 * further calls until setLoadMoreComplete clears loading. setCanLoadMore(false) blocks them until
 * it is set true again.
 */
package com.telvorix.mymemoir.widget.loadmorerv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks its listener for the next page when scrolled to its last item, once at a time:
 * setLoadMoreComplete ends a load, and setCanLoadMore(false) stops asking.
 */
public class LoadMoreRecycleView extends RecyclerView {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoadMore = true;
    /**
     * Set when a load is asked for. It stays true, and no further load is asked for, until
     * setLoadMoreComplete is called.
     */
    private boolean loading;

    public LoadMoreRecycleView(Context context) {
        this(context, null);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setLoadMoreComplete() {
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        // Upward or zero scrolls never trigger a load. GridLayoutManager passes the instanceof
        // test because it extends LinearLayoutManager; other managers are ignored.
        if (dy <= 0 || !canLoadMore || loading || onLoadMoreListener == null || adapter == null
                || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        // With 20 items, the load is asked for once position 19 is visible.
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
