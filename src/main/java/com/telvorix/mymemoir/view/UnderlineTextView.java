/*
 * Draws an underline under each laid-out line of a TextView, with colour, thickness and extra
 * offset taken from attributes. onDraw lets the text draw first. Then, for each line, it finds a y
 * from the layout and an x span from the first and last character positions.
 */
package com.telvorix.mymemoir.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.CommonUtils;
import androidx.core.content.ContextCompat;

public class UnderlineTextView extends AppCompatTextView {

    private Paint mPaint;

    private int mColor;

    private float mStrokeWidth;

    private float mLineTopMargin;

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.tripleGroupAttrs, defStyleAttr, 0);
        mColor = array.getColor(0, ContextCompat.getColor(context, 2131099691));
        mStrokeWidth = array.getDimensionPixelSize(2, CommonUtils.dip2px(1));
        // The colour is read here as a colour value, with a default from a fixed resource; the
        // margin defaults to 0.
        mLineTopMargin = array.getDimensionPixelOffset(1, 0);
        array.recycle();

        mPaint = new Paint();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = getLineCount();

        Layout layout = getLayout();

        for (int i=0;i<count;i++){

            // Every line except the last has the extra line spacing removed, so the underline sits
            // under the glyphs rather than under the added space.
            int baseline = i == count - 1 ? layout.getLineBottom(i) : (int) (layout.getLineBottom(i) - getLineSpacingExtra());

            baseline = (int) (baseline + mLineTopMargin);

            int start = layout.getLineStart(i);
            int stop = layout.getLineEnd(i);

            float startX =  layout.getPrimaryHorizontal(start);
            // The end is the last character's left edge plus the first character's width: a start
            // of 0, a first character 20 wide and a last character at 180 give 200.
            float stopX =  layout.getPrimaryHorizontal(start + 1) - startX + layout.getPrimaryHorizontal(stop -1);

            // The line is drawn one stroke width below the offset baseline.
            canvas.drawLine(startX, baseline + mStrokeWidth, stopX, baseline+mStrokeWidth, mPaint);
        }
    }

    /**
     * Takes a colour value, not a resource id, and redraws the view.
     */
    public void setUnderLineColor(int color) {
        mColor = color;
        mPaint.setColor(mColor);
        this.invalidate();
    }

}
