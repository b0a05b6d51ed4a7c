/*
 * Chains playback through the interview list's pendingQuestions queue. When a clip finishes or
 * fails, the next VoiceInfo is removed from the front and its file is played on the shared player.
 * Other events are ignored, except playback start, which starts the underlying MediaPlayer.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.InterviewListActivity;
import com.telvorix.mymemoir.retrofit.bean.VoiceInfo;

import app.player.InterviewPlayerCallback;

public final class InterviewListPlayerListener implements InterviewPlayerCallback {

    public final InterviewListActivity activity;

    public InterviewListPlayerListener(InterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVoicePrepared() {
    }

    @Override
    public final void onVoiceCompleted() {
        if (!activity.pendingQuestions.isEmpty()) {
            // The entry is removed before it is played. A clip that errors is therefore skipped
            // rather than retried, and an empty queue ends the chain.
            VoiceInfo next = (VoiceInfo) activity.pendingQuestions.remove(0);
            activity.audioController.player.play(next.getFilePath());
        }
    }

    @Override
    public final void onVoicePaused() {
    }

    @Override
    public final void onVoiceError() {
        if (!activity.pendingQuestions.isEmpty()) {
            VoiceInfo next = (VoiceInfo) activity.pendingQuestions.remove(0);
            activity.audioController.player.play(next.getFilePath());
        }
    }

    @Override
    public final void onVoiceStopped() {
    }

    @Override
    public final void onVoiceProgress() {
    }

    @Override
    public final void onPlaybackStarted() {
        activity.audioController.player.mediaPlayer.start();
    }
}
