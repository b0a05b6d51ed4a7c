/*
 * A Handler with two roles set by its constructor. Mode 0 is a clock that reschedules itself: each
 * message recomputes the elapsed recording time, shows it as mm:ss and posts the next tick one
 * second later. Mode 1 reacts to speech events. Message 4 disables pause, resume and next. Message
 * 6 counts speechChunkCount down and, at zero, turns the controls back on and moves to the next
 * question when speechReady is set.
 */
package app.memoir.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;


import com.telvorix.mymemoir.activity.InterviewActivity;

public final class InterviewTimerHandler extends Handler {

    public final int mode;
    public final InterviewActivity activity;

    /**
     * Without a looper argument the Handler binds to the calling thread's looper.
     */
    public InterviewTimerHandler(InterviewActivity activity) {
        this.mode = 0;
        this.activity = activity;
    }

    public InterviewTimerHandler(InterviewActivity activity, Looper looper) {
        super(looper);
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (mode) {
            case 0: {
                super.handleMessage(message);
                long nowMillis = System.currentTimeMillis();
                // Elapsed time is now minus recordStartTime minus accumulatedMillis; for example,
                // 125400 ms gives 125 s and shows "02:05".
                int totalSeconds = (int) ((nowMillis - activity.recordStartTime - activity.accumulatedMillis) / 1000);
                activity.binding.tvRecordState.setText((String.format("%02d", totalSeconds / 60))
                        + ":" + String.format("%02d", totalSeconds % 60));
                // message.what is ignored and every message posts another one, so each extra
                // message sent starts a second chain of ticks.
                sendEmptyMessageDelayed(0, 1000);
                return;
            }
            default: {
                super.handleMessage(message);
                switch (message.what) {
                    case 4: {
                        activity.binding.tvPause.setEnabled(false);
                        activity.binding.tvResume.setEnabled(false);
                        activity.binding.tvNext.setEnabled(false);
                    }
                    break;
                    case 6: {
                        activity.speechChunkCount -= 1;
                        // Controls return only when the counter hits exactly zero; a count that
                        // goes below zero never turns them back on.
                        if (activity.speechChunkCount == 0) {
                            activity.binding.tvPause.setEnabled(true);
                            activity.binding.tvResume.setEnabled(true);
                            activity.binding.tvNext.setEnabled(true);
                        }
                        if (activity.speechChunkCount == 0) {
                            if (activity.speechReady) {
                                // speechReady is cleared before advancing so a later zero does not
                                // advance a second time.
                                activity.speechReady = false;
                                activity.binding.tvAction.setVisibility(View.VISIBLE);
                                InterviewActivity.advanceToNextQuestion(activity);
                                activity.updateControls();
                            }
                        }
                    }
                    break;
                }
            }
            break;
        }
    }
}
