package com.telvorix.mymemoir.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ui.click.ActionClickListener;

import com.telvorix.mymemoir.R;

import java.io.IOException;

import player.AudioCallback;
import player.AudioController;

/**
 * Plays one audio URL with play/pause, 15 s back and forward, and a progress bar. While it plays,
 * the callback hears the position every 200 ms.
 */
public class AudioPlayerView extends FrameLayout {
    /** The screen is paused; resumeIfNeeded plays on unless pausedExternally. */
    public boolean paused;
    /** Something else paused playback, so coming back does not resume it. */
    public boolean pausedExternally;
    public boolean autoPlay;
    public final AudioController player;
    public final Binding binding;
    public AudioCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0 || player.audioPlayer == null) {
                return;
            }
            // Paused audio keeps the ticks alive, so playing it again from the button reports on.
            if (player.audioPlayer.state == 3) {
                sendEmptyMessageDelayed(0, 200);
            }
            if (player.audioPlayer.state != 2) {
                return;
            }
            int position = player.audioPlayer.getCurrentPosition();
            int duration = player.audioPlayer.getDuration();
            binding.progressBar.setProgress(duration > 0 ? (int) (position / (float) duration * 100) : 0);
            if (callback != null) {
                callback.onTimeUpdate(position);
            }
            sendEmptyMessageDelayed(0, 200);
        }
    };

    /** The view's own controls. */
    public static final class Binding {
        public final ProgressBar progressBar;

        Binding(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_audio_player, this, true);
        binding = new Binding(findViewById(R.id.progress_bar));
        ActionClickListener clickListener = new ActionClickListener(21, this);
        findViewById(R.id.ivPlay).setOnClickListener(clickListener);
        findViewById(R.id.ivForward).setOnClickListener(clickListener);
        findViewById(R.id.ivBackward).setOnClickListener(clickListener);
        player = new AudioController(context);
        player.audioPlayer.onPrepared = this::prepare;
    }

    public void setData(String url) {
        try {
            player.audioPlayer.setData(url);
        } catch (IOException e) {
            player.audioPlayer.state = 0;
        }
    }

    public void setOnAudioPlayerCallback(AudioCallback callback) {
        this.callback = callback;
    }

    public void setAutoPlayAfterPrepared(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Plays once the audio is ready, when auto play is on and the screen is not paused. */
    public void prepare() {
        pausedExternally = false;
        if (autoPlay && !paused && player.audioPlayer.state == 1) {
            play();
        }
    }

    public void pause() {
        if (player.audioPlayer.state == 2) {
            player.audioPlayer.pause();
        }
    }

    public void resumeIfNeeded() {
        paused = false;
        if (!pausedExternally && player.audioPlayer != null && player.audioPlayer.state == 3) {
            play();
        }
    }

    private void play() {
        player.start();
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }
}
