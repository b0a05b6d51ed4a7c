/*
 * An abstract item decoration that leaves a gap after each list item except the last and paints
 * that gap in one colour. Subclasses supply the direction flag and a Builder subtype that sets
 * size and colour. getItemOffsets reserves the gap and onDraw fills it, so both must skip the same
 * items.
 */
package com.telvorix.mymemoir.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given size and colour after every item but the last: below it in a vertical list,
 * to its right in a horizontal one.
 */
abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean horizontal;
    private final int size;
    private final Paint paint = new Paint();

    DividerItemDecoration(Builder<?> builder, boolean horizontal) {
        this.horizontal = horizontal;
        this.size = builder.size;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position, such as ones being removed, and the last item get no
        // gap; with horizontal true the gap goes below the item, otherwise to its right.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else if (horizontal) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Draws only over the children currently attached, in the space getItemOffsets reserved;
        // onDraw paints beneath the items.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            if (horizontal) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }

    /**
     * B is the subclass's own builder type, so size and color return it and chained calls keep
     * that subclass's methods. The unchecked cast holds as long as each subclass names itself as
     * B. An unset size stays 0, which leaves no gap.
     */
    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {
        private final Context context;
        private int size;
        private int color;

        Builder(Context context) {
            this.context = context;
        }

        public B size(int size) {
            this.size = size;
            return (B) this;
        }

        public B color(int color) {
            this.color = color;
            return (B) this;
        }

        public B colorResId(int colorResId) {
            return color(ContextCompat.getColor(context, colorResId));
        }
    }
}
