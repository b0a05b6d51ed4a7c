/*
 * Wraps an online text-to-speech engine. The constructor configures and starts the engine, the
 * public methods forward playback and synthesis requests to it, and an inner listener turns engine
 * callbacks into Handler messages. Callers track progress by the message's what code: 0 after
 * init, 1 synthesis start, 2 data arrived, 3 synthesis finish, 4 speech start, 5 speech progress,
 * 6 speech finish and 7 error. Every public instance method does nothing once release has cleared
 * the engine field, so release must be the last call.
 */
package com.telvorix.mymemoir.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.List;
import java.util.stream.Collectors;

public class BaiduSpeechSynthesizer {
    /**
     * Static entry to buildBag, so other code can build a single-text bag without creating an
     * instance.
     */
    public static SpeechSynthesizeBag createBag(String title) {
        return buildBag(title);
    }
    private void sendMessage(int what) {
        sendMessage(what, null);
    }
    /**
     * Messages are dropped when no handler was given. obj carries either the SpeechError or an
     * auto-boxed progress Integer, and Message.obtain takes a message from Android's pool instead
     * of allocating a new one.
     */
    private void sendMessage(int what, Object obj) {
        if (mMainHandler == null) return;
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        mMainHandler.sendMessage(msg);
    }

    /**
     * 播放器
     */
    private SpeechSynthesizer mSpeechSynthesizer;
    /**
     * 消息
     */
    private Handler mMainHandler;
    /**
     * 语境
     */
    private Context mContext;

    /**
     * 构造函数
     *
     * @param context
     */
    public BaiduSpeechSynthesizer(Context context, Handler mainHandler) {
        this.mContext = context;
        this.mMainHandler = mainHandler;
        // init runs last so that the context and handler are already set when the listener and the
        // code-0 message need them.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(mContext);
        // The listener is registered before initTts, so callbacks raised during startup already
        // reach the handler.
        mSpeechSynthesizer.setSpeechSynthesizerListener(new BuySmartSpeechSynthesizerListener());
        final String KEY_APP_ID = "YOUR_APP_ID";
        final String KEY_SECRET_KEY = "YOUR_SECRET_KEY";
        final String KEY_API_KEY = "YOUR_API_KEY";
        mSpeechSynthesizer.setAppId(KEY_APP_ID);
        mSpeechSynthesizer.setApiKey(KEY_API_KEY, KEY_SECRET_KEY);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "5118");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "15");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
        mSpeechSynthesizer.initTts(TtsMode.ONLINE);
        // Code 0 is sent right after initTts returns, with no check of its result.
        sendMessage(0, null);
    }

    /**
     * 构建包
     *
     * @param text
     * @return
     */
    private static SpeechSynthesizeBag buildBag(String text) {
        SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
        speechSynthesizeBag.setText(text);
        return speechSynthesizeBag;
    }

    /**
     * 批量朗读
     */
    public void batchSpeck(List<String> languages) {
        if (mSpeechSynthesizer == null || languages == null)
            return;
        // Each string becomes its own bag, in list order. An empty list therefore passes an empty
        // batch to the engine.
        List<SpeechSynthesizeBag> bags = languages.stream().map((i) -> buildBag(i)).collect(Collectors.toList());
        mSpeechSynthesizer.batchSpeak(bags);
    }
    /**
     * 暂停
     */
    public void pause() {
        if (mSpeechSynthesizer == null)
            return;
        mSpeechSynthesizer.pause();
    }

    /**
     * 释放
     */
    public void release() {
        if (mSpeechSynthesizer == null)
            return;
        mSpeechSynthesizer.stop();
        mSpeechSynthesizer.release();
        // Clearing the field turns every later call on this wrapper into a no-op, so a new
        // instance is needed to speak again.
        mSpeechSynthesizer = null;
    }

    /**
     * 继续
     */
    public void resume() {
        if (mSpeechSynthesizer == null)
            return;
        mSpeechSynthesizer.resume();
    }

    /**
     * 平衡音量
     *
     * @param left
     * @param right
     */
    public void setStereoVolume(float left, float right) {
        if (mSpeechSynthesizer == null)
            return;
        mSpeechSynthesizer.setStereoVolume(left, right);
    }

    /**
     * 朗读
     *
     * @param text
     */
    public void speak(String text) {
        if (mSpeechSynthesizer == null)
            return;
        // Texts of up to 60 characters go to the engine in one call. Longer texts are split into
        // consecutive pieces of at most 60 characters, and each piece is passed to speak in order.
        if (text.length() > 60) {
            // 按60字分段朗读
            int count = (text.length() + 59) / 60;
            for (int i = 0; i < count; i++) {
                int start = i * 60;
                int end = Math.min((start + 60), text.length());
                String text1 = text.substring(start, end);
                mSpeechSynthesizer.speak(text1);
            }
        } else {
            mSpeechSynthesizer.speak(text);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        if (mSpeechSynthesizer == null)
            return;
        mSpeechSynthesizer.stop();
    }

    /**
     * 合成
     *
     * @param text String
     */
    public void synthesize(String text) {
        if (mSpeechSynthesizer == null)
            return;
        mSpeechSynthesizer.synthesize(text);
    }

    /**
     * 语音合成监听器
     */
    public class BuySmartSpeechSynthesizerListener implements SpeechSynthesizerListener {

        /**
         * As a non-static inner class, the listener can reach the enclosing sendMessage and
         * handler. Each callback below forwards one fixed code.
         */
        @Override
        public void onError(String utteranceId, SpeechError error) {
            sendMessage(7, error);
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            sendMessage(6);
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            sendMessage(5, progress);
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            sendMessage(4);
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType) {
            // Only the progress value is forwarded; the audio bytes stay inside this callback.
            sendMessage(2, progress);
        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
            sendMessage(3);
        }

        @Override
        public void onSynthesizeStart(String utteranceId) {
            sendMessage(1);
        }

    }

}
