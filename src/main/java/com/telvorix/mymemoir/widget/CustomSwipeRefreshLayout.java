/*
 * Keeps the pull-to-refresh layout from taking over gestures that are mainly horizontal, so child
 * views still receive sideways drags. Each intercept check compares the current touch point with
 * the last recorded one. Interception is refused once the horizontal movement is larger than the
 * vertical movement and also larger than the system touch slop. Every other event goes to the
 * default intercept logic.
 */
package com.telvorix.mymemoir.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private int mLastX;
    private int mLastY;
    private int mTouchSlop;

    public CustomSwipeRefreshLayout(Context context) {
        super(context, null);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Scaled for screen density; a horizontal drag must travel further than this before
        // interception is refused.
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();

        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(currentX-mLastX);
                int deltaY = Math.abs(currentY - mLastY);
                // Example: slop 8, last point (100,200), now (120,205): deltaX 20 beats deltaY 5
                // and the slop, so false is returned. The last point is not updated on this path,
                // so later moves keep measuring from the point before the sideways drag began.
                if(deltaX > deltaY && deltaX > mTouchSlop ){
                    return false;
                }
        }

        // Recorded for every event that reaches here, including ACTION_DOWN, which sets the
        // starting point for the next move.
        mLastX = currentX;
        mLastY = currentY;

        return super.onInterceptTouchEvent(event);
    }

}
