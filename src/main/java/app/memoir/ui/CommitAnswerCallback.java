/*
 * Handles the reply to the upload of a recorded interview answer. When a URL comes back it stores
 * it on the activity and submits the answer (order id, question id, URL and duration in seconds)
 * as a second request, whose reply goes to ResponseCallback mode 8. On an error or an empty URL it
 * shows a toast and clears isPendingStop. While the activity is alive, each path then deletes the
 * local voice file and dismisses the upload dialog if it is shown.
 */
package app.memoir.ui;

import app.api.CommonUtils3;
import app.net.ApiCallback;
import app.net.ApiClient;

import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.request.CommitAnswerV2Request;
import com.telvorix.mymemoir.retrofit.response.CommitAnswerV2Response;
import com.telvorix.mymemoir.retrofit.response.StringUrlResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import retrofit2.Call;
import android.text.TextUtils;

public final class CommitAnswerCallback extends ApiCallback {

    public final InterviewActivity activity;
    public final String voiceFilePath;

    public CommitAnswerCallback(InterviewActivity activity, String voiceFilePath) {
        this.activity = activity;
        this.voiceFilePath = voiceFilePath;
    }

    @Override
    public void onError(CustomException exception) {
        // When the activity is gone nothing is touched, so the local voice file is not deleted on
        // this path.
        if (activity.isActivityGone()) {
            return;
        }
        activity.isPendingStop = false;
        ToastManager.showToast(activity, exception.getMessage());
        InterviewActivity.deleteFileQuietly(voiceFilePath);
        if (activity.uploadDialog != null && activity.uploadDialog.isAdded()) {
            activity.uploadDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Object t) {
        StringUrlResponse result = (StringUrlResponse) t;
        if (activity.isActivityGone()) {
            return;
        }
        // A null response and an empty URL are treated alike: a fixed failure toast and no second
        // request.
        if (result == null || TextUtils.isEmpty(result.getUrl())) {
            activity.isPendingStop = false;
            ToastManager.showToast(activity, "网络请求失败，请稍后重试。");
        } else {
            // isPendingStop is true only on this branch, while the commit request is queued.
            activity.isPendingStop = true;
            activity.audioUrl = result.getUrl();
            // The duration is divided by 1000 and truncated, for example 65900 becomes 65.
            CommitAnswerV2Request payload = new CommitAnswerV2Request.Builder()
                    .orderId(activity.orderId)
                    .voiceFilePath(activity.audioUrl)
                    .duration((int) (activity.currentRecord.getDuration() / 1000L))
                    .questionId(activity.questionId)
                    .build();
            ApiCallback callback = new ResponseCallback(8, activity);
            Call<CommitAnswerV2Response> request = CommonUtils3.getApi().commitAnswerV2(payload);
            ApiClient.getInstance().enqueue(request, callback, activity.logTag);
        }
        // The local file is deleted on both branches once the upload has answered, whether or not
        // a URL came back.
        InterviewActivity.deleteFileQuietly(voiceFilePath);
        if (activity.uploadDialog != null && activity.uploadDialog.isAdded()) {
            activity.uploadDialog.dismiss();
        }
    }
}
