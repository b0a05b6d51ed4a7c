/*
 * Sets each grid cell's offsets so that column gaps and row gaps come out equal. getItemOffsets
 * finds the cell's column from its adapter position and the span count. It then splits
 * horizontalSpacing between the cell's left and right sides so that the sides of neighbouring
 * cells add up to one full gap. Rows get verticalSpacing above or below.
 */
package com.telvorix.mymemoir.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontalSpacing between columns, verticalSpacing
 * between rows, and the same around the grid's edge when includeEdge is set.
 */
public final class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridDividerItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // An item that has no adapter position keeps outRect as it was passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Treats every item as one span wide. Outside a GridLayoutManager the span count is 1, so
        // every item lands in column 0.
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 spans and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30. Each inner gap is then 10+20 or 20+10 = 30, and both outer edges are 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // With 3 spans and spacing 30, the columns get 0/20, 10/10 and 20/0, so each inner gap
            // is 30 and the outer edges are 0.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position >= spanCount ? verticalSpacing : 0;
        }
    }
}
