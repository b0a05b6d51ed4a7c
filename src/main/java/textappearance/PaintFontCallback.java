/*
 * Wraps another c5_2 callback so that a typeface passed to L is first applied to a TextPaint
 * through TextAppearance.applyToPaint, then forwarded with its synchronous flag unchanged. K
 * passes the reason straight through without touching the paint.
 */
package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.xiaomi.push.c5_2;

public final class PaintFontCallback extends c5_2 {
    public final c5_2 callback;
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;

    public PaintFontCallback(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            c5_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void L(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before forwarding, so the wrapped callback already sees the new
        // font on the paint.
        appearance.applyToPaint(context, paint, typeface);
        callback.L(typeface, fontResolvedSynchronously);
    }

    @Override
    public final void K(int reason) {
        callback.K(reason);
    }
}
