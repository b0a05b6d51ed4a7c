/*
 * Runs a crop job on a CropImageView. It raises a flag on the view, gets a bitmap from it, posts a
 * runnable carrying that bitmap, writes the bitmap to the Uri in payload, and then posts a second
 * runnable. Any exception is reported to one of two callbacks, and the flag is cleared in every
 * outcome.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import app.crop.CropCallback;
import app.editor.LoadErrorCallback;
import androidx.appcompat.widget.DispatchRunnable;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * taskKind picks the job: 2 crop and save, the only one. The same fields hold different types per
 * kind.
 */
public final class TaskRunnable implements Runnable {
    public final int taskKind;
    /**
     * Holds the target Uri for kind 2; it is the only field that is not final.
     */
    public Object payload;
    public final Object primary;
    public final Object extra;
    public final Object context;

    /**
     * Arguments map to fields out of order: obj is primary, obj2 is context, obj3 is payload and
     * obj4 is extra.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.taskKind = i;
        this.primary = obj;
        this.context = obj2;
        this.payload = obj3;
        this.extra = obj4;
    }

    @Override
    public final void run() {
        Object primary = this.primary;
        Object extra = this.extra;
        Object context = this.context;
        switch (this.taskKind) {
            case 2: {
                Bitmap bitmap = null;
                try {
                    ((CropImageView) primary).K.set(true);
                    bitmap = CropImageView.a((CropImageView) primary);
                    ((CropImageView) primary).u.post(new androidx.appcompat.widget.j_2(this, 7, bitmap));
                    CropImageView.b((CropImageView) primary, bitmap, (Uri) this.payload);
                    ((CropImageView) primary).u.post(new androidx.activity.e_2(19, this));
                    return;
                } catch (Exception e) {
                    CropImageView view = (CropImageView) primary;
                    CropCallback callback;
                    // A null bitmap means the failure came before any bitmap existed, so the
                    // load-error callback in context is chosen; otherwise the callback in extra is
                    // chosen.
                    if (bitmap == null) {
                        callback = (LoadErrorCallback) context;
                    } else {
                        callback = (com.google.android.material.datepicker.j_2) extra;
                    }
                    int r0 = CropImageView.r0;
                    if (callback != null) {
                        // On the main thread the callback runs at once; on any other thread a
                        // DispatchRunnable carrying the exception is posted through the view's u
                        // instead.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            callback.onError();
                        } else {
                            view.u.post(new DispatchRunnable(view, callback, e, 4));
                        }
                    }
                    return;
                } finally {
                    ((CropImageView) primary).K.set(false);
                }
            }
            default:
                return;
        }
    }
}
