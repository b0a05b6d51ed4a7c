package app.image.config;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How loaded images are cached on disk: the fetched data is kept.
 */
public final class ImageDefaultsHolder {
    public static final DiskCacheStrategy defaults = DiskCacheStrategy.DATA;

    private ImageDefaultsHolder() {
    }
}
