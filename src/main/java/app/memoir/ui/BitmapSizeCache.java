package app.memoir.ui;

import app.cache.MemoryCache;
import android.graphics.Bitmap;

public final class BitmapSizeCache extends MemoryCache {

    @Override
    public final int sizeOf(Object key, Object value) {
        Integer cacheKey = (Integer) key;
        Bitmap bitmap = (Bitmap) value;
        int byteCount = bitmap.getByteCount();
        return byteCount;
    }

    protected BitmapSizeCache() {
        super(0);
    }
}
