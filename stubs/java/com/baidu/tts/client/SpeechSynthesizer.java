// Stand-in for the Baidu TTS SDK (com.baidu.tts.client), which no package registry serves. There
// is no speech engine here: each text is reported started and finished, in order, on the main thread.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each speak, batchSpeak or synthesize call queues its listener callbacks on the main thread under
 * one shared token, which lets stop and release drop them before they run.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private SpeechSynthesizerListener listener;
    private int nextId;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    /**
     * In this stub every parameter is ignored and 0 returned, unlike the Baidu SDK, which applies
     * it to later speech.
     */
    public int setParam(String key, String value) {
        return 0;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    public int speak(String text) {
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
        bag.setText(text);
        bags.add(bag);
        return batchSpeak(bags);
    }

    /** Reports each text synthesized and spoken, one after the other. */
    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        for (SpeechSynthesizeBag bag : bags) {
            String id = String.valueOf(nextId++);
            handler.postAtTime(() -> {
                SpeechSynthesizerListener l = listener;
                if (l != null) {
                    l.onSynthesizeStart(id);
                    l.onSynthesizeFinish(id);
                    l.onSpeechStart(id);
                    // No audio exists here, so onSynthesizeDataArrived and onError are never
                    // called.
                    l.onSpeechProgressChanged(id, bag.getText() == null ? 0 : bag.getText().length());
                    l.onSpeechFinish(id);
                }
            }, token, android.os.SystemClock.uptimeMillis());
        }
        return 0;
    }

    public int synthesize(String text) {
        String id = String.valueOf(nextId++);
        handler.postAtTime(() -> {
            if (listener != null) {
                listener.onSynthesizeStart(id);
                listener.onSynthesizeFinish(id);
            }
        }, token, android.os.SystemClock.uptimeMillis());
        return 0;
    }

    public int pause() {
        return 0;
    }

    public int resume() {
        return 0;
    }

    /** Drops what is still queued. */
    public int stop() {
        handler.removeCallbacksAndMessages(token);
        return 0;
    }

    public void release() {
        stop();
        listener = null;
    }

    public int setStereoVolume(float left, float right) {
        return 0;
    }
}
