/*
 * A WebView that reports its vertical scroll offset to one optional listener each time the scroll
 * position changes, after the base class has handled the change; setting a listener replaces any
 * earlier one and null turns reporting off.
 */
package com.telvorix.mymemoir.view.webview;

import android.content.Context;
import android.util.AttributeSet;

public class ListenScrollWebView extends BaseWebView {

    private OnScrollListener mOnScrollListener;

    public ListenScrollWebView(Context context) {
        super(context);
    }

    public ListenScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mOnScrollListener != null){
            // Only the new top offset is passed on; the horizontal and previous positions are
            // dropped.
            mOnScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener{
        void onScroll(int scrollY);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }
}
