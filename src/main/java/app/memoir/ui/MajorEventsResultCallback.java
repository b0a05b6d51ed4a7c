/*
 * Reloads the chronicle list on the major-events screen when a launched activity returns result
 * code -1 (Activity.RESULT_OK). Cancelled or other results leave the list as it is.
 */
package app.memoir.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvorix.mymemoir.activity.MajorEventsReviewActivity;

public final class MajorEventsResultCallback implements ActivityResultCallback {

    public final MajorEventsReviewActivity activity;

    public MajorEventsResultCallback(MajorEventsReviewActivity majorEventsReviewActivity) {
        this.activity = majorEventsReviewActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int i = MajorEventsReviewActivity.ZERO_VALUE;
        MajorEventsReviewActivity majorEventsReviewActivity = activity;
        if (result.getResultCode() == -1) {
            majorEventsReviewActivity.loadChronicles();
        }
    }
}
