package app.player;

/**
 * Told what the interview voice player is doing.
 */
public interface InterviewPlayerCallback {
    void onVoicePrepared();

    void onVoiceCompleted();

    void onVoicePaused();

    void onVoiceError();

    void onVoiceStopped();

    void onVoiceProgress();

    /** The voice is ready to play; the callback starts it. */
    void onPlaybackStarted();
}
