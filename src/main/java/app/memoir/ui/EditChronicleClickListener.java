/*
 * Handles clicks on the chronicle edit screen: type 0 either asks to delete the entry or validates
 * and saves it, and any other type closes the screen. Saving uses the eventTime and content values
 * that the text watchers keep trimmed, and passes the response to EditChronicleRequestCallback.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.R;
import android.text.TextUtils;
import android.view.View;

import com.telvorix.mymemoir.activity.EditChronicleActivity;
import com.telvorix.mymemoir.retrofit.request.UpdateChronicleRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import app.net.ApiClient;
import app.dialog.ConfirmDialog;

import retrofit2.Call;
import app.api.ApiHelper;

public final class EditChronicleClickListener implements View.OnClickListener {

    public final int type;
    public final EditChronicleActivity activity;

    public EditChronicleClickListener(EditChronicleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                int id = view.getId();
                if (id == R.id.time_label) {
                    // Ask for confirmation before deleting the entry
                    if (activity.confirmDialog == null) {
                        // The dialog is created and wired to dispatchListener only on the first
                        // tap. Later taps show the same instance with its callback already set.
                        activity.confirmDialog = ConfirmDialog.newInstance("提示", "事件删除之后无法恢复", "确定删除");
                        activity.confirmDialog.callback = activity.dispatchListener;
                    }
                    activity.confirmDialog.show(activity.getSupportFragmentManager(), "delete_notice_dialog");
                } else if (id == R.id.date_label) {
                    // Validation runs in order: an empty eventTime is reported first, then empty
                    // content. The update is sent only when both are non-empty, and the early
                    // return skips the toast.
                    String message;
                    if (TextUtils.isEmpty(activity.eventTime)) {
                        message = "年代不能为空";
                    } else {
                        if (!TextUtils.isEmpty(activity.content)) {
                            Integer chronicleId = activity.chronicle.getId();
                            // Type 0 is the callback's update branch, which finishes the activity
                            // with RESULT_OK on success.
                            EditChronicleRequestCallback callback = new EditChronicleRequestCallback(activity, 0);
                            Call<BooleanResultResponse> call = ApiHelper.getApiService()
                                    .updateChronicle(new UpdateChronicleRequest(chronicleId, activity.orderId, activity.eventTime, activity.content));
                            // The request carries the entry id, orderId and the two trimmed
                            // values, and is tagged with activity.tag.
                            ApiClient.getInstance().enqueue(call, callback, activity.tag);
                            return;
                        }
                        message = "事件不能为空";
                    }
                    ToastManager.showToast(activity, message);
                }
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
