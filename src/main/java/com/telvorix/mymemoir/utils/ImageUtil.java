package com.telvorix.mymemoir.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures on disk: saving as JPEG, and turning photos upright by their EXIF orientation.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        return saveBitmapToFile(bitmap, 100, path);
    }

    /** Writes the bitmap as JPEG at the given quality; false when it cannot be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, int quality, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** The clockwise rotation (0, 90, 180 or 270) that the photo's EXIF asks for. */
    public static int getRotationInDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap decoded from path, turned upright. */
    public static Bitmap rotateBitmapInNeeded(String path, Bitmap bitmap) {
        int degree = getRotationInDegrees(path);
        return degree == 0 ? bitmap : rotateBitmap(degree, bitmap);
    }
}
