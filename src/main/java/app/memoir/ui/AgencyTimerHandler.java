/*
 * Drives two kinds of main-thread updates for the interview screen, and the constructor chooses
 * which. Kind 0 is a self-rescheduling one-second clock that shows how long the current question
 * has been recorded. Kind 1 reacts to message codes 4 and 6 by locking and unlocking the record,
 * finish and next-question controls. It uses the activity's speechState as a counter that code 6
 * decrements. All state lives on the activity; this handler only reads and writes it.
 */
package app.memoir.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;


import com.telvorix.mymemoir.activity.AgencyInterviewActivity;
import androidx.core.content.ContextCompat;

public final class AgencyTimerHandler extends Handler {

    public final int kind;

    public final AgencyInterviewActivity activity;

    /**
     * Kind 0 binds to the looper of the thread that constructs it.
     */
    public AgencyTimerHandler(AgencyInterviewActivity agencyInterviewActivity) {
        super();
        this.kind = 0;
        this.activity = agencyInterviewActivity;
    }

    public AgencyTimerHandler(AgencyInterviewActivity agencyInterviewActivity, Looper looper) {
        super(looper);
        this.kind = 1;
        this.activity = agencyInterviewActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = kind;
        AgencyInterviewActivity agencyInterviewActivity = activity;
        switch (i) {
            case 0:
                super.handleMessage(message);
                // Counts whole seconds since questionStartTime, less elapsedBeforePause. E.g.
                // 125,400 ms gives 125 s, shown as 02:05: 125 / 60 gives the minutes and 125 % 60
                // the seconds.
                int currentTimeMillis = (int) ((System.currentTimeMillis() - agencyInterviewActivity.questionStartTime - agencyInterviewActivity.elapsedBeforePause) / 1000L);
                agencyInterviewActivity.binding.tvRecordState.setText(String.format("%02d", currentTimeMillis / 60) + ":" + String.format("%02d", currentTimeMillis % 60));
                // Re-posts the same message, so one initial message keeps the clock ticking every
                // second.
                sendEmptyMessageDelayed(0, 1000L);
                return;
            default:
                super.handleMessage(message);
                int i2 = message.what;
                if (i2 != 6) {
                    // Code 4 disables all three controls and changes their text colours. Codes
                    // other than 4 and 6 are ignored.
                    if (i2 == 4) {
                        agencyInterviewActivity.binding.tvRecordAction.setEnabled(false);
                        agencyInterviewActivity.binding.tvFinish.setEnabled(false);
                        agencyInterviewActivity.binding.tvNextQuestion.setEnabled(false);
                        agencyInterviewActivity.binding.tvRecordAction.setTextColor(ContextCompat.getColor(agencyInterviewActivity, 2131099703));
                        agencyInterviewActivity.binding.tvFinish.setTextColor(ContextCompat.getColor(agencyInterviewActivity, 2131099656));
                        agencyInterviewActivity.binding.tvNextQuestion.setTextColor(ContextCompat.getColor(agencyInterviewActivity, 2131099703));
                        return;
                    }
                    return;
                }
                // Each code 6 lowers speechState by one. The controls are re-enabled, and the
                // interview advances, only on the message that brings it exactly to zero. E.g.
                // from 2, the first message leaves 1 and changes nothing; the second reaches 0.
                int i3 = agencyInterviewActivity.speechState - 1;
                agencyInterviewActivity.speechState = i3;
                if (i3 == 0) {
                    agencyInterviewActivity.binding.tvRecordAction.setEnabled(true);
                    agencyInterviewActivity.binding.tvFinish.setEnabled(true);
                    agencyInterviewActivity.binding.tvNextQuestion.setEnabled(true);
                    agencyInterviewActivity.binding.tvRecordAction.setTextColor(ContextCompat.getColor(agencyInterviewActivity, 2131099702));
                    agencyInterviewActivity.binding.tvFinish.setTextColor(ContextCompat.getColor(agencyInterviewActivity, 2131099655));
                    agencyInterviewActivity.binding.tvNextQuestion.setTextColor(ContextCompat.getColor(agencyInterviewActivity, 2131099702));
                }
                // Once the count reaches zero, the finish control is shown, the next question is
                // loaded and the recording UI is refreshed.
                if (agencyInterviewActivity.speechState == 0) {
                    agencyInterviewActivity.binding.tvFinish.setVisibility(View.VISIBLE);
                    agencyInterviewActivity.nextQuestion();
                    agencyInterviewActivity.updateRecordingUi();
                    return;
                }
                return;
        }
    }
}
