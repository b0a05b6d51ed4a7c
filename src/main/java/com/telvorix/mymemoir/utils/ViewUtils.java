/*
 * One helper that centres an item in a horizontal list, either animated or at once.
 */
package com.telvorix.mymemoir.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Scrolling helpers for lists.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Scrolls a horizontal list so that the item at position sits in its middle. */
    public static void scrollToPositionWithHorizontalCenter(RecyclerView recyclerView, int position, boolean smooth) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Does nothing for other layout managers or for a negative position.
        if (!(manager instanceof LinearLayoutManager) || position < 0) {
            return;
        }
        if (smooth) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    // The distance that puts the view's centre on the box's centre: a box from 0
                    // to 1080 centres at 540 and a view from 900 to 1100 at 1000, giving -460.
                    return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                }
            };
            scroller.setTargetPosition(position);
            manager.startSmoothScroll(scroller);
        } else {
            View child = manager.findViewByPosition(position);
            // An item not yet laid out counts as zero wide, so its left edge, not its centre,
            // lands in the middle.
            int width = child == null ? 0 : child.getWidth();
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, (recyclerView.getWidth() - width) / 2);
        }
    }
}
