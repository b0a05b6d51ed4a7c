/*
 * Click handling for the report-error screen of a major event. Mode 0 finishes the activity on any
 * click. Other modes handle two views. The submit button sends the trimmed description with the
 * event id, and ResponseCallback mode 15 handles the reply. The voice button turns speech input on
 * or off, first asking for the record-audio permission when it is missing.
 */
package app.memoir.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import app.api.ApiHelper;
import app.binding.ReportMajorEventBinding;
import app.dialog.MessageDialog2;
import app.net.ApiCallback;
import app.net.ApiClient;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.ReportMajorEventErrorActivity;
import com.telvorix.mymemoir.retrofit.request.ChronicleFeedbackRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import retrofit2.Call;

public final class ReportErrorClickListener implements View.OnClickListener {

    public final int mode;
    public final ReportMajorEventErrorActivity activity;

    public ReportErrorClickListener(ReportMajorEventErrorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.finish();
            }
            break;
            default: {
                if (view.getId() == R.id.action_submit) {
                    // Blank or whitespace-only text is rejected with a toast and no request is
                    // sent.
                    if (((ReportMajorEventBinding) activity.binding).contentEdit.getText().toString().trim().isEmpty()) {
                        ToastManager.showToast(activity, R.string.please_input_required);
                        return;
                    }
                    String description = ((ReportMajorEventBinding) activity.binding).contentEdit.getText().toString().trim();
                    ApiCallback callback = new ResponseCallback(15, activity);
                    Call<BooleanResultResponse> request = ApiHelper.getApiService().sendChronicleFeedback(new ChronicleFeedbackRequest(activity.eventId, description));
                    ApiClient.getInstance().enqueue(request, callback, activity.simpleName);
                } else if (view.getId() == R.id.voiceButton) {
                    // On this button isSubmitting tracks whether voice input is on; it is flipped
                    // before the permission check.
                    activity.isSubmitting = !activity.isSubmitting;
                    if (activity.isSubmitting) {
                        // Without permission an explanation dialog is shown and the permission
                        // request is launched. isSubmitting stays true and the button state is not
                        // updated on this path.
                        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                            String message = activity.getString(R.string.recording_permission_is_required);
                            // Any dialog already shown is dismissed before loadingDialog is
                            // replaced, so the old one is not left open.
                            activity.dismissDialog();
                            activity.loadingDialog = new MessageDialog2(activity, message);
                            activity.loadingDialog.show();
                            activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
                            return;
                        } else {
                            activity.speechRecognizer.startSpeech();
                        }
                    } else {
                        activity.speechRecognizer.stopSpeech();
                    }
                    ((ReportMajorEventBinding) activity.binding).voiceButton.setSelected(activity.isSubmitting);
                }
            }
            break;
        }
    }
}
