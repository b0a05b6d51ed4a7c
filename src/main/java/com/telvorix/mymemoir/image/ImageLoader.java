package com.telvorix.mymemoir.image;

/**
 * How an image is shown: its shape, filter and scaling.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public enum ImageShape {
        NORMAL
    }

    public enum ImageFilter {
        NOPE
    }

    public enum ImageScale {
        CENTER_CROP, FIT_CENTER
    }
}
