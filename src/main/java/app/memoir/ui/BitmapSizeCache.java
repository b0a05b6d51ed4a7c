/*
 * LRU cache of bitmaps keyed by Integer whose entry size is the bitmap's byte count, so maxSize is
 * a byte budget.
 */
package app.memoir.ui;

import android.util.LruCache;
import android.graphics.Bitmap;

public final class BitmapSizeCache extends LruCache {

    @Override
    protected final int sizeOf(Object key, Object value) {
        Integer cacheKey = (Integer) key;
        Bitmap bitmap = (Bitmap) value;
        int byteCount = bitmap.getByteCount();
        return byteCount;
    }

    public BitmapSizeCache(int maxSize) {
        super(maxSize);
    }
}
