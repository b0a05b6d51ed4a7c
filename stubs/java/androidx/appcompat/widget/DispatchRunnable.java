// Stand-in for SimpleCropView (com.isseiaoki.simplecropview), which no package registry serves.
// Its runnable that reports a failure on the main thread.
package androidx.appcompat.widget;

import app.crop.CropCallback;

import com.isseiaoki.simplecropview.CropImageView;

public final class DispatchRunnable implements Runnable {
    private final CropCallback callback;

    public DispatchRunnable(CropImageView view, CropCallback callback, Throwable error, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError();
    }
}
