/*
 * Wraps a single MediaPlayer in Player and ties it to audio focus. play requests focus before
 * loading, and completion, stop and release give it up. The controller is itself the focus
 * listener, so a focus loss during playback calls stop, which also tells the listener. Preparation
 * is asynchronous; once the voice is ready, the listener gets onVoicePrepared and then
 * onPlaybackStarted, where it starts playback.
 */
package audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import app.player.InterviewPlayerCallback;

/**
 * Plays interview voices one at a time while holding the audio focus; losing the focus stops
 * playback.
 */
public final class AudioController implements AudioManager.OnAudioFocusChangeListener {
    public Player player = new Player();
    public final AudioManager audioManager;

    public AudioController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // AudioManager's loss codes (transient, can-duck and permanent) are all negative, so any
        // loss stops a voice that is playing; gains are ignored.
        if (focusChange < 0 && player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /** A MediaPlayer that reports to its listener. */
    public final class Player {
        /**
         * One MediaPlayer per Player, reused from one play call to the next through reset.
         */
        public final MediaPlayer mediaPlayer = new MediaPlayer();
        public InterviewPlayerCallback listener;

        Player() {
            mediaPlayer.setOnPreparedListener(mp -> {
                if (listener != null) {
                    listener.onVoicePrepared();
                    listener.onPlaybackStarted();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                audioManager.abandonAudioFocus(AudioController.this);
                if (listener != null) {
                    listener.onVoiceCompleted();
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) {
                    listener.onVoiceError();
                }
                return true;
            });
        }

        /** Loads the file or URL and, once it is ready, has the listener start it. */
        public void play(String path) {
            // Focus is requested before loading, so focus changes reach onAudioFocusChange while
            // the voice plays.
            audioManager.requestAudioFocus(AudioController.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            try {
                // reset returns the player to the idle state, where setDataSource is allowed.
                // Without it, a second play would throw, and the catch would report it as an
                // error.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                if (listener != null) {
                    listener.onVoiceError();
                }
            }
        }

        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        public void stop() {
            mediaPlayer.stop();
            audioManager.abandonAudioFocus(AudioController.this);
            if (listener != null) {
                listener.onVoiceStopped();
            }
        }

        /**
         * After release the MediaPlayer can't be used again, so this Player must not play
         * afterwards.
         */
        public void release() {
            mediaPlayer.release();
            audioManager.abandonAudioFocus(AudioController.this);
        }
    }
}
