// Stand-in for SimpleCropView (com.isseiaoki.simplecropview), which no package registry serves.
// The crop view: it shows the image, crops to its frame (the whole image: the frame is not dragged
// here) and saves the result as JPEG. Members keep the names the code calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class CropImageView extends ImageView {
    public static int r0;
    /** Set while a crop runs. */
    public final AtomicBoolean K = new AtomicBoolean();
    /** Main-thread handler. */
    public final Handler u = new Handler(Looper.getMainLooper());
    /** Runs crop tasks off the main thread. */
    public final ExecutorService L = Executors.newSingleThreadExecutor();
    /** True once an image is shown. */
    public boolean C;

    public enum CropMode { FREE, SQUARE }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        C = drawable != null;
    }

    /** The image inside the crop frame. */
    public static Bitmap a(CropImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            throw new IllegalStateException("no image");
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap to uri as JPEG. */
    public static void b(CropImageView view, Bitmap bitmap, Uri uri) throws IOException {
        try (OutputStream out = "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath()) : view.getContext().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    public void setCropMode(CropMode mode) {

    }

    public void setOverlayColor(int color) {
    }

    public void setGuideColor(int color) {
    }

    public void setFrameColor(int color) {
    }

    public void setHandleColor(int color) {
    }

    public void setHandleSizeInDp(int dp) {
    }

    public void setTouchPaddingInDp(int dp) {
    }

    public void setFrameStrokeWeightInDp(int dp) {
    }

    public void setGuideStrokeWeightInDp(int dp) {
    }
}
