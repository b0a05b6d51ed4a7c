/*
 * Wraps one MediaPlayer and mirrors its lifecycle in state. setData resets it and prepares it
 * asynchronously, and the prepared listener sets 1 and runs onPrepared. start, pause, stop and
 * release set the state directly.
 */
package player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A MediaPlayer that keeps its state: 0 idle or failed, 1 prepared, 2 playing, 3 paused,
 * 4 completed.
 */
public final class AudioPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public int state;
    public Runnable onPrepared;

    public AudioPlayer() {
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnPreparedListener(player -> {
            state = 1;
            if (onPrepared != null) {
                onPrepared.run();
            }
        });
        mediaPlayer.setOnCompletionListener(player -> state = 4);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. The state therefore stays 0 rather than becoming 4.
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            state = 0;
            return true;
        });
    }

    /** Loads url and prepares it in the background; state turns 1 when it is ready. */
    public void setData(String url) throws IOException {
        // setDataSource is only valid on an idle MediaPlayer, so reset comes first whatever the
        // previous state.
        mediaPlayer.reset();
        state = 0;
        mediaPlayer.setDataSource(url);
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
        state = 2;
    }

    public void pause() {
        mediaPlayer.pause();
        state = 3;
    }

    public void stop() {
        mediaPlayer.stop();
        state = 0;
    }

    /**
     * Reads the kept state rather than MediaPlayer.isPlaying, so it reports playing only after
     * start has been called here.
     */
    public boolean isPlaying() {
        return state == 2;
    }

    public void release() {
        mediaPlayer.release();
        state = 0;
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public void seekTo(int position) {
        mediaPlayer.seekTo(position);
    }
}
