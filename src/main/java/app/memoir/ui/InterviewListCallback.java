/*
 * Serves several callbacks of the interview list screen from one class, with type choosing the
 * branch in both methods. Type 0 takes the interview screen's result and, on success, reloads the
 * question list for the current order. The other activity-result branch takes a microphone
 * permission answer: granted starts the interview with the selected questions, and denied with no
 * rationale shows a settings dialog whose listener is a type-2 instance. As a dialog listener,
 * type 2 opens the app's system settings and any other type sends an order confirmation. Network
 * replies go to InterviewListCallback2 with a mode number and are enqueued with the activity's
 * tag.
 */
package app.memoir.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.api.CommonUtils3;
import app.dialog.ConfirmDialog;
import app.dialog.ConfirmDialogListener;
import app.net.ApiClient;
import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.activity.InterviewListActivity;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.ListInterviewQuestionsResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;

import retrofit2.Call;
import androidx.core.app.ActivityCompat;

public final class InterviewListCallback implements ActivityResultCallback, ConfirmDialogListener {
    /**
     * 0 selects the interview-result branch and 2 the settings branch; any other value falls to
     * the default branch of whichever method is called.
     */
    public final int type;
    public final InterviewListActivity activity;

    public InterviewListCallback(InterviewListActivity interviewListActivity, int i) {
        this.type = i;
        this.activity = interviewListActivity;
    }

    @Override
    public final void onResult(boolean confirmed) {
        int i = this.type;
        InterviewListActivity interviewListActivity = this.activity;
        switch (i) {
            case 2: {
                int initial = InterviewListActivity.DEFAULT_VALUE;
                interviewListActivity.getClass();
                // Open the app's system settings page so the permission can be granted there
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package" URI carrying this app's package name opens the settings page for
                // this app.
                intent.setData(Uri.fromParts("package", interviewListActivity.getPackageName(), null));
                interviewListActivity.startActivity(intent);
                return;
            }
            default: {
                String str = interviewListActivity.orderId;
                // Mode 1 of InterviewListCallback2 receives the confirmOrder reply, while mode 0
                // is used for the question list.
                InterviewListCallback2 responseCallback = new InterviewListCallback2(interviewListActivity, 1);
                Call<VoidResponse> call = CommonUtils3.getApi().confirmOrder(new OrderIdRequest(str));
                ApiClient.getInstance().enqueue(call, responseCallback, interviewListActivity.tag);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        int i = this.type;
        final InterviewListActivity interviewListActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                int resultInitial = InterviewListActivity.DEFAULT_VALUE;
                interviewListActivity.getClass();
                // The list is refetched only after a successful interview, so backing out keeps
                // the current list.
                if (activityResult.getResultCode() == -1) {
                    String str = interviewListActivity.orderId;
                    InterviewListCallback2 responseCallback = new InterviewListCallback2(interviewListActivity, 0);
                    Call<ListInterviewQuestionsResponse> call = CommonUtils3.getApi().listInterviewQuestions(str);
                    ApiClient.getInstance().enqueue(call, responseCallback, interviewListActivity.tag);
                    return;
                }
                return;
            default:
                // In this branch the result is the Boolean from a permission request launcher.
                Boolean bool = (Boolean) result;
                int permissionInitial = InterviewListActivity.DEFAULT_VALUE;
                // The open dialog is dismissed before either outcome is handled.
                interviewListActivity.dismissDialog();
                if (bool.booleanValue()) {
                    InterviewActivity.start(interviewListActivity, interviewListActivity.orderId, interviewListActivity.selectedQuestions, interviewListActivity.interviewLauncher);
                    return;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(interviewListActivity, "android.permission.RECORD_AUDIO")) {
                    // The dialog is created once and reused, and its type-2 listener sends the
                    // grant button to the settings page.
                    if (interviewListActivity.settingsDialog == null) {
                        ConfirmDialog newInstance = ConfirmDialog.newInstance("授权麦克风权限", "为了保证采访正常进行，请先授权麦克风权限。", "立即授权");
                        interviewListActivity.settingsDialog = newInstance;
                        newInstance.callback = new InterviewListCallback(interviewListActivity, 2);
                    }
                    interviewListActivity.settingsDialog.show(interviewListActivity.getSupportFragmentManager(), "InformationDialogV2");
                    return;
                } else {
                    return;
                }
        }
    }
}
