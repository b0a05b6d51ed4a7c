/*
 * Base adapter that puts header views before and footer views after a subclass's content rows,
 * counting only views that are VISIBLE. Positions run headers first, then content, then footers.
 * getItemViewType marks headers -1 and footers -2, so content view types must avoid those values.
 * Header and footer rows are empty FrameLayouts, and the matching view is moved into the frame at
 * bind time. Content positions are shifted by the visible header count before the abstract content
 * methods see them.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 支持添加头部和脚部的Adapter
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null lists mean no headers or footers. Views that are not VISIBLE are skipped, so changing a
     * view's visibility changes positions and needs an adapter notification.
     */
    public ArrayList<View> headerViews;
    public ArrayList<View> footerViews;

    /**
     * Counts only VISIBLE headers; this count is the offset between adapter positions and content
     * positions.
     */
    public int getHeaderSize() {
        if (headerViews == null) {
            return 0;
        }
        int size = 0;
        for (View header : headerViews) {
            if (header.getVisibility() == View.VISIBLE) {
                size++;
            }
        }
        return size;
    }

    /**
     * Subclasses count and index content from 0, without headers or footers.
     */
    public abstract int getContentCount();

    public abstract int getContentViewType(int position);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);


    @Override
    public int getItemCount() {
        // For example, 2 visible headers, 5 content rows and 1 visible footer give 8.
        int size = getContentCount() + getHeaderSize();
        if (footerViews != null) {
            for (View footer : footerViews) {
                if (footer.getVisibility() == View.VISIBLE) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // header
        if (position < getHeaderSize()) {
            // With 2 headers and 5 content rows, positions 0 and 1 are headers, 2 to 6 are content
            // positions 0 to 4, and 7 is the footer.
            return -1;
        }
        // footer
        if (position >= getHeaderSize() + getContentCount()) {
            return -2;
        }
        //item
        int contentPosition = position - getHeaderSize();
        return getContentViewType(contentPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == -1 || viewType == -2) {
            // Header and footer rows share one empty frame; the real view is placed in it by
            // onBindViewHolder.
            FrameLayout frame = new FrameLayout(parent.getContext());
            if (viewType == -1) {
                // Header frames match the parent's width and wrap their content's height.
                frame.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new PlaceholderViewHolder(frame);
            }
            if (viewType == -2) {
                // layoutMode is fixed to 1 by the constructor, so footer frames wrap their
                // content; any other value would make them fill the parent.
                if (layoutMode == 1) {
                    frame.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    frame.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
                return new EmptyFrameViewHolder(frame);
            }
        }

        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaceholderViewHolder) {
            PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
            if (placeholderViewHolder.frame == null) {
                return;
            }
            // Headers come first, so the adapter position is the index among visible headers.
            View header = getVisibleView(headerViews, position);
            // A View may have only one parent, and a header may still sit in a frame from an
            // earlier bind, so it is detached before being added here.
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // Clears whatever view the recycled frame held before.
            placeholderViewHolder.frame.removeAllViews();
            placeholderViewHolder.frame.addView(header);
        } else if (holder instanceof EmptyFrameViewHolder) {
            EmptyFrameViewHolder placeholderViewHolder = (EmptyFrameViewHolder) holder;
            if (placeholderViewHolder.frame == null) {
                return;
            }
            // The footer index is the position minus headers and content: with 2 headers and 5
            // content rows, position 7 is footer 0.
            View footer = getVisibleView(footerViews, position - (getHeaderSize() + getContentCount()));
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            placeholderViewHolder.frame.removeAllViews();
            placeholderViewHolder.frame.addView(footer);
        } else {
            // Content holders get content-relative positions, so position 3 with 2 headers becomes
            // content position 1.
            onBindContentViewHolder(holder, position - getHeaderSize());
        }
    }

    /**
     * Returns the index-th VISIBLE view, skipping hidden ones. For example, with A visible, B gone
     * and C visible, index 1 gives C. Returns null if there are too few visible views.
     */
    private static View getVisibleView(ArrayList<View> views, int index) {
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                if (index == 0) {
                    return view;
                }
                index--;
            }
        }
        return null;
    }

    public final int layoutMode;

    public HeaderFooterAdapter() {
        this.layoutMode = 1;
    }
}
