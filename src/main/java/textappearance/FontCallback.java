package textappearance;

import android.graphics.Typeface;

/**
 * 字体加载完成后的回调接口。
 */

public interface FontCallback {
    /**
     * Receives the loaded font, or the fallback font when loading failed.
     *
     * @param resolvedTypeface The font.
     */
    void onTypefaceLoaded(Typeface resolvedTypeface);
}
