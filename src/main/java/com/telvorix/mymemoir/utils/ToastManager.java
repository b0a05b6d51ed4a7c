/*
 * Shows short toasts by default; the second overload takes Toast.LENGTH_SHORT or LENGTH_LONG, and
 * the third reads its text from a string resource.
 */
package com.telvorix.mymemoir.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastManager {
    private ToastManager() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
