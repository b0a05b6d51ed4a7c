/*
 * Carries a FontLoadCallback result back into a TextAppearance and on to a c5_2 callback. onLoaded
 * applies the appearance's textStyle, stores the typeface, marks it resolved and calls L with
 * false. onFailed marks resolved and forwards the reason to K.
 */
package textappearance;

import util.FontLoadCallback;
import android.graphics.Typeface;
import com.xiaomi.push.c5_2;

public final class FontRequestCallback extends FontLoadCallback {
    public final TextAppearance appearance;
    public final c5_2 callback;

    public FontRequestCallback(TextAppearance appearance, c5_2 callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFailed(int reason) {
        // The font is marked resolved even on failure, so later loadFont calls return the stored
        // typeface instead of retrying.
        appearance.fontResolved = true;
        callback.K(reason);
    }

    @Override
    public final void onLoaded(Typeface resolvedTypeface) {
        appearance.typeface =
                Typeface.create(resolvedTypeface, appearance.textStyle);
        appearance.fontResolved = true;
        callback.L(appearance.typeface, false);
    }
}
