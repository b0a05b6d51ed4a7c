/*
 * Draws a single dashed line through the middle of the view, horizontal or vertical, with dash
 * length, gap, thickness and colour taken from attributes or fixed defaults. The constructor
 * builds the Paint once. onMeasure fixes the size across the line to the line's thickness, and
 * onDraw rebuilds a reused Path along the centre on each frame.
 */
package com.telvorix.mymemoir.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.CommonUtils;
import androidx.core.content.ContextCompat;

public class DashLine extends View {

    private Paint paint;

    /**
     * Stroke thickness in pixels, which is also the view's measured size across the line.
     */
    private int mDashHeight;

    private boolean isVertical;

    /**
     * Holds a colour resource id, not a colour; ContextCompat resolves it when the paint is built.
     */
    private int color;
    private int dashWidth;
    private int dashGap;

    private Path path;


    public DashLine(Context context) {
        this(context,null);
    }

    public DashLine(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DashLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        if(attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.quintAttrs);
            try{
                isVertical = a.getBoolean(4, false);
                color = a.getResourceId(0, 2131099766);
                dashWidth = a.getDimensionPixelSize(3,CommonUtils.dip2px(1));
                dashGap = a.getDimensionPixelSize(1,CommonUtils.dip2px(4));
                mDashHeight = a.getDimensionPixelSize(2,CommonUtils.dip2px(1));
            }finally {
                a.recycle();
            }
        }else{
            color = 2131099766;
            dashWidth = CommonUtils.dip2px(1);
            dashGap =  CommonUtils.dip2px(4);
            mDashHeight = CommonUtils.dip2px(1);
            isVertical = false;
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mDashHeight);
        paint.setColor(ContextCompat.getColor(context,color));
        // The intervals alternate on and off: with 1 dp dashes and 4 dp gaps the pattern repeats
        // every 5 dp, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        path = new Path();

    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset so the reused path holds only this frame's segment; the stroke is centred on it
        // and so fills the view's thickness.
        path.reset();
        if(isVertical) {
            path.moveTo(getWidth() / 2, 0);
            path.lineTo(getWidth() / 2, getHeight());
        }else{
            path.moveTo(0, getHeight() / 2);
            path.lineTo(getWidth(), getHeight() / 2);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);

        int realWidth = mWidth;
        int realHeight = mHeight;

        // The line's length follows the parent's size when the spec is EXACTLY or AT_MOST; only
        // under UNSPECIFIED does it fall back to the thickness, so a horizontal 3 px line then
        // measures 3 by 3.
        if(isVertical){
            realWidth = mDashHeight;
            if(mHeightMode != MeasureSpec.EXACTLY && mHeightMode != MeasureSpec.AT_MOST){
                realHeight = realWidth;
            }
        }else {
            realHeight = mDashHeight;
            if(mWidthMode != MeasureSpec.EXACTLY && mWidthMode != MeasureSpec.AT_MOST){
                realWidth = realHeight;
            }
        }

        setMeasuredDimension(realWidth,realHeight);
    }
}
