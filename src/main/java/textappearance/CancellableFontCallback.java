/*
 * Setting the public cancelled flag before a result arrives suppresses delivery. K delivers the
 * fallback font whatever the reason, and L delivers the font it is given, ignoring whether it was
 * resolved synchronously.
 */
package textappearance;

import com.xiaomi.push.c5_2;
import android.graphics.Typeface;

/**
 * Forwards the loaded font to a {@link FontCallback}, or the fallback font on failure, unless
 * cancelled.
 */
public final class CancellableFontCallback extends c5_2 {
    /**
     * Checked only when a result arrives; this class never sets it, so the holder of the instance
     * must.
     */
    public boolean cancelled;
    public final Typeface fallbackTypeface;
    public final FontCallback callback;

    public CancellableFontCallback(FontCallback callback, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.callback = callback;
    }

    @Override
    public final void K(int reason) {
        if (!cancelled) {
            callback.onTypefaceLoaded(fallbackTypeface);
        }
    }

    @Override
    public final void L(Typeface resolvedTypeface, boolean fontResolvedSynchronously) {
        if (!cancelled) {
            callback.onTypefaceLoaded(resolvedTypeface);
        }
    }
}
