package com.telvorix.mymemoir.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that reports its scrolling to a listener and marks itself as the
 * touched one, so that the listener can scroll the other rows of a table along with it.
 */
public class VerticalHorizontalScrollView extends HorizontalScrollView {
    private ScrollChangedListener listener;

    public interface ScrollChangedListener {
        void onUIScrollChanged(int x, int y, int oldX, int oldY);

        VerticalHorizontalScrollView getCurrentTouchView();

        void setCurrentTouchView(VerticalHorizontalScrollView view);
    }

    public VerticalHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.setCurrentTouchView(this);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Only the row being touched drives the others.
        if (listener != null && listener.getCurrentTouchView() == this) {
            listener.onUIScrollChanged(x, y, oldX, oldY);
        }
    }
}
