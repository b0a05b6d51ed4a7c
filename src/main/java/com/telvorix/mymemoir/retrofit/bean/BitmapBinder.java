package com.telvorix.mymemoir.retrofit.bean;

import android.graphics.Bitmap;
import android.os.Binder;

/**
 * Carries a bitmap in a Bundle as a binder, so it is passed by reference rather than copied.
 */
public class BitmapBinder extends Binder {
    private final Bitmap bitmap;

    public BitmapBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
