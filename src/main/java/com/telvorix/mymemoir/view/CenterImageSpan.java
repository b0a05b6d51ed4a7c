/*
 * Draws an ImageSpan's drawable centred vertically on the line's ascent-to-descent band instead of
 * sitting on the baseline.
 */
package com.telvorix.mymemoir.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Context context, int id) {
        super(context, id);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of y+ascent and y+descent, minus half the drawable height: with
        // y=100, ascent=-40, descent=10 and bounds bottom 30, (60+110)/2=85 and 85-15=70, so the
        // image spans 70 to 100, centred on 85.
        int transY = ((y + fm.descent + y + fm.ascent) / 2) - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
