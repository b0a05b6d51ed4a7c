/*
 * Requests audio focus before each start and pauses playback when focus is lost while playing.
 */
package player;

import android.content.Context;
import android.media.AudioManager;

/**
 * Plays through an AudioPlayer while holding the audio focus; losing the focus pauses it.
 */
public final class AudioController implements AudioManager.OnAudioFocusChangeListener {
    public AudioPlayer audioPlayer = new AudioPlayer();
    public final AudioManager audioManager;

    public AudioController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void start() {
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        audioPlayer.start();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Every kind of focus loss (permanent, transient, transient with ducking) is negative.
        // Only a playing player, in state 2, is paused, and regaining focus does not resume it.
        if (focusChange < 0 && audioPlayer != null && audioPlayer.state == 2) {
            audioPlayer.pause();
        }
    }
}
