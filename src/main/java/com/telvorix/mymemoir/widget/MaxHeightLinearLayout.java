package com.telvorix.mymemoir.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.CommonUtils;

/**
 * A LinearLayout whose height is capped at maxHeight pixels, by default 496dp.
 */
public class MaxHeightLinearLayout extends LinearLayout {

    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In edit mode maxHeight stays 0, which caps the measured height at 0.
        if (isInEditMode())
            return;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.oneAttrGroup);

            try {
                maxHeight = array.getDimensionPixelSize(0,
                        CommonUtils.dip2px(496.0F));
            } finally {
                array.recycle();
            }
        } else {
            maxHeight = CommonUtils.dip2px(496.0F);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified height, as a scrolling parent offers, ignores its size, so it is
        // measured at most at the cap.
        if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            heightMode = View.MeasureSpec.AT_MOST;
            heightSize = maxHeight;
        }

        // Otherwise only the size is capped and the mode is kept. For example, 800px offered with
        // a 600px cap is measured within 600.
        int suggestHeight = Math.min(heightSize, maxHeight);

        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(suggestHeight, heightMode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
        // postInvalidate only redraws; the new cap takes effect at the next measure pass.
        postInvalidate();
    }
}
