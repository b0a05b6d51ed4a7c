// Stand-in for the app's Baidu speech-recognition manager, whose Baidu ASR SDK no package registry
// serves. It hands the work to the platform's SpeechRecognizer and reports in the manager's terms.
package com.telvorix.mymemoir.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public class BaiduASRManager {
    private final SpeechRecognizer recognizer;

    public interface OnASRResultCallback {
        void onBegin();

        void onTempResult(String text);

        void onFinalResult(String text);
    }

    public BaiduASRManager(Context context, OnASRResultCallback callback) {
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                callback.onBegin();
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                callback.onFinalResult("");
            }

            @Override
            public void onResults(Bundle results) {
                callback.onFinalResult(first(results));
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                callback.onTempResult(first(partialResults));
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
    }

    private static String first(Bundle results) {
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return texts == null || texts.isEmpty() ? "" : texts.get(0);
    }

    public void startSpeech() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
    }

    public void stopSpeech() {
        recognizer.stopListening();
    }

    public void cancelSpeech() {
        recognizer.cancel();
    }
}
