/*
 * A ScrollView meant to sit inside another scrolling parent, which it asks to stay out of the
 * gesture while it can still scroll in the finger's direction. On each move, the raw Y is compared
 * with the previous event's to find the direction. Once the content reaches its end in that
 * direction, interception is allowed again so the parent can continue the drag.
 */
package com.telvorix.mymemoir.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InsideScrollView extends ScrollView {

    public InsideScrollView(Context context) {
        this(context, null);
    }

    public InsideScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InsideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean back = false;
                // A larger raw Y means the finger moves down, which scrolls toward the top, so
                // canScrollVertically(-1) is checked.
                if (ev.getRawY() > lastY) {
                    //手指移动时，与上一次事件的坐标比较
                    back = canScrollVertically(-1);
                } else {
                    back = canScrollVertically(1);
                }
                getParent().requestDisallowInterceptTouchEvent(back);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Updated for every action, so the first move compares against the down position.
        lastY = (int) ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }
}
