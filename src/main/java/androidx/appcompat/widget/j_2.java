/*
 * Runs one of two jobs chosen by type: 4 runs the payload Runnable at background thread priority;
 * 7 stores a cropped bitmap's size on the draft activity, then may redraw the crop view. Other
 * codes do nothing.
 */
package androidx.appcompat.widget;

import com.telvorix.mymemoir.activity.DraftInsertImageActivity;
import com.isseiaoki.simplecropview.CropImageView;
import app.core.TaskRunnable;
import app.memoir.ui.CallbackHub;
import android.graphics.Bitmap;

// Shared task holder: the type picks which job run() performs on target and payload. Type 7, the
// only one, records a finished crop.
public final class j_2 implements Runnable {
    public final int type;

    /**
     * Holds a Runnable for type 4 and a Bitmap for type 7.
     */
    public Object payload;
    public Object target;

    public j_2(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 4:
                // Priority 10 is Android's background level; it lowers whichever thread calls
                // run() and stays set after the payload returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            case 7:
                TaskRunnable cropTask = (TaskRunnable) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                CallbackHub callbackHub = (CallbackHub) cropTask.context;
                // Without a callback context the size goes unrecorded, but the redraw check below
                // still runs.
                if (callbackHub != null) {
                    DraftInsertImageActivity draftInsertImageActivity = (DraftInsertImageActivity) callbackHub.target;
                    draftInsertImageActivity.cropWidth = bitmap.getWidth();
                    draftInsertImageActivity.cropHeight = bitmap.getHeight();
                }
                CropImageView cropImageView = (CropImageView) cropTask.primary;
                // Redraws only when the view's C flag is set.
                if (cropImageView.C) {
                    cropImageView.invalidate();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
