/*
 * Drives the two-step save of a picture inserted into a draft. Mode 0 receives the upload result;
 * if a URL came back, it sends the section, element, description, URL and crop size as a new
 * picture or as an edit, and a mode 1 instance handles that reply. Mode 1 on success shows a
 * toast, finishes the activity and posts EventMessage 4 on EventBus. Errors in either mode show
 * the exception message while the activity is alive.
 */
package app.memoir.ui;

import app.api.ApiHelper;
import app.event.EventMessage;
import app.net.ApiCallback;
import app.net.ApiClient;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.DraftInsertImageActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.request.SubmitPictureRequest;
import com.telvorix.mymemoir.retrofit.response.StringUrlResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import retrofit2.Call;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;

public final class InsertImageCallback extends ApiCallback {

    public final int mode;
    public final DraftInsertImageActivity activity;

    public InsertImageCallback(DraftInsertImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onError(CustomException exception) {
        // Both branches behave the same: a toast with the message, and no retry or state change.
        switch (mode) {
            case 0: {
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
            }
            return;
            default: {
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
            }
        }
    }

    @Override
    public void onSuccess(Object t) {
        switch (mode) {
            case 0: {
                StringUrlResponse result = (StringUrlResponse) t;
                // A missing or empty URL ends silently: no toast, and the activity stays open.
                if (!activity.isActivityGone() && result != null
                        && !TextUtils.isEmpty(result.getUrl())) {
                    String url = result.getUrl();
                    String sectionId = activity.sectionId;
                    int width = activity.cropWidth;
                    int height = activity.cropHeight;
                    ApiCallback callback = new InsertImageCallback(activity, 1);
                    // An empty photoUrl calls submitPicture; otherwise editPicture gets the same
                    // request body.
                    if (TextUtils.isEmpty(activity.photoUrl)) {
                        Call<VoidResponse> request = ApiHelper.getApiService().submitPicture(new SubmitPictureRequest(sectionId, activity.elementId, activity.photoDesc, url, width, height));
                        ApiClient.getInstance().enqueue(request, callback, activity.tag);
                    } else {
                        Call<VoidResponse> request = ApiHelper.getApiService().editPicture(new SubmitPictureRequest(sectionId, activity.elementId, activity.photoDesc, url, width, height));
                        ApiClient.getInstance().enqueue(request, callback, activity.tag);
                    }
                }
            }
            return;
            default: {
                // The response body is not read; reaching onSuccess is enough.
                VoidResponse result = (VoidResponse) t;
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity
                                    .getApplicationContext(),
                            R.string.update_success);
                    activity.finish();
                    // Subscribers to EventMessage 4 are notified only on this success path, never
                    // after an error.
                    EventBus.getDefault().post(new EventMessage(4));
                }
            }
        }
    }

}
