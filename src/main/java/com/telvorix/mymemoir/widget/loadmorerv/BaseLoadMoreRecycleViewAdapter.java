/*
 * Lets a subclass supply rows through four data methods. The RecyclerView.Adapter overrides
 * forward to them unchanged, so creation, binding, count and view type all come from the subclass
 * with the same positions and type values.
 */
package com.telvorix.mymemoir.widget.loadmorerv;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter for a LoadMoreRecycleView: subclasses give the rows of the pages loaded so far.
 */
public abstract class BaseLoadMoreRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    public abstract void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getDataItemCount();

    public abstract int getDataItemViewType(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onDataBindViewHolder(holder, position);
    }

    /**
     * No extra row is added here, so the list's count is exactly the data count.
     */
    @Override
    public int getItemCount() {
        return getDataItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getDataItemViewType(position);
    }
}
