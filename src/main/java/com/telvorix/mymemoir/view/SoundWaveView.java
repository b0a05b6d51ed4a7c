/*
 * Draws a row of rounded bars centred across the view, all at a minimum height at rest or each at
 * a random height after dance(). calBarPara works out how many bars fit and where the first one
 * starts. onDraw then walks startX across the width and draws one bar per step, while dance and
 * reset only flip the init flag and request a redraw.
 */
package com.telvorix.mymemoir.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.CommonUtils;
import androidx.core.content.ContextCompat;

public class SoundWaveView extends View {

    private Paint paint;
    private float barWidth;

    private float gap;

    private float minimumBarHeightPercent;

    private float startX;

    private boolean init = true;

    public SoundWaveView(Context context) {
        this(context,null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(isInEditMode()) return;
        int mColor = 2131100494;
        if(attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.quadGroupAttrs);
            try {
                mColor = a.getResourceId(1,mColor);
                barWidth = a.getDimensionPixelSize(3, CommonUtils.dip2px(4));
                gap = a.getDimensionPixelSize(2,CommonUtils.dip2px(4));
                minimumBarHeightPercent = a.getFloat(0,0.3f);
            }finally {
                a.recycle();
            }
        }else{
            barWidth = CommonUtils.dip2px(4);
            gap = CommonUtils.dip2px(4);
            minimumBarHeightPercent = 0.3f;
        }
        paint = new Paint();
        paint.setStrokeWidth(barWidth);
        paint.setColor(ContextCompat.getColor(context,mColor));
    }

    private void calBarPara(){
        // n bars need n*barWidth+(n-1)*gap, so n is (width+gap)/(barWidth+gap): a width of 110
        // with 4 px bars and 4 px gaps gives 14 bars using 108 px, so startX is 1.
        int barCount = (int) ((getWidth() + gap)/ (barWidth + gap));
        startX = (getWidth() - barCount * barWidth - (barCount - 1) * gap) / 2;
    }

    public void dance(){
        init = false;
        // postInvalidate works from any thread; each call draws one new set of random heights.
        postInvalidate();
    }

    public void reset(){
        init = true;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //mock a sound value
        calBarPara();

        while (startX + barWidth <= getWidth()){
            // Random heights are floored at the minimum fraction, so with 0.3 a bar spans from 30
            // up to 100 percent of the height.
            double soundAdjustPercent = init? minimumBarHeightPercent : Math.max(minimumBarHeightPercent,Math.random());
            int barHeight = (int) (getHeight() * soundAdjustPercent);
            RectF barBound = new RectF(startX, (getHeight() - barHeight)/2, (int)(startX + barWidth),  (getHeight() + barHeight)/2);
            // A corner radius of half the bar width rounds both ends of the bar.
            canvas.drawRoundRect(barBound,barWidth/2,barWidth/2,paint);
            startX += barWidth + gap;
        }
    }
}
