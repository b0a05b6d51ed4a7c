/*
 * Routes taps on the interview screen to the activity, which holds all the recording state. Kind 0
 * serves the screen's controls and tells them apart by view id. Any other kind just closes the
 * activity. The listener reads isLastQuestion and isRecording on the activity and calls its
 * stopRecording, nextQuestion, startRecording and finish, so this class keeps only which behaviour
 * to use.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AgencyInterviewActivity;
import com.telvorix.mymemoir.utils.ToastManager;
import android.view.View;

public final class AgencyInterviewClickListener implements View.OnClickListener {

    public final int kind;

    public final AgencyInterviewActivity activity;

    public AgencyInterviewClickListener(AgencyInterviewActivity agencyInterviewActivity, int i) {
        this.kind = i;
        this.activity = agencyInterviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        AgencyInterviewActivity agencyInterviewActivity = activity;
        switch (i) {
            case 0:
                int i2 = AgencyInterviewActivity.INVALID_VALUE;
                int id = view.getId();
                // On the last question the tap only shows a toast. Otherwise a running recording
                // is stopped before moving on, so no take stays open across questions.
                if (id == 2131296405) {
                    if (agencyInterviewActivity.isLastQuestion) {
                        ToastManager.showToast(agencyInterviewActivity, "当前是最后一个问题");
                        return;
                    }
                    if (agencyInterviewActivity.isRecording) {
                        agencyInterviewActivity.stopRecording();
                    }
                    agencyInterviewActivity.nextQuestion();
                    return;
                }
                // Stops recording and then finishes, even when nothing is being recorded.
                if (id == 2131296552) {
                    agencyInterviewActivity.stopRecording();
                    agencyInterviewActivity.finish();
                    return;
                } else {
                    if (id != 2131296825) {
                        return;
                    }
                    // A toggle: the tap stops an active recording or starts a new one.
                    if (agencyInterviewActivity.isRecording) {
                        agencyInterviewActivity.stopRecording();
                        return;
                    } else {
                        agencyInterviewActivity.startRecording();
                        return;
                    }
                }
            default:
                int i3 = AgencyInterviewActivity.INVALID_VALUE;
                agencyInterviewActivity.finish();
                return;
        }
    }
}
