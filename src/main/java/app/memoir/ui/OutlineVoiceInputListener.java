/*
 * Writes speech recognition text into the outline feedback editor. onBegin takes a snapshot of the
 * existing text, and each partial or final result replaces the editor contents with that snapshot
 * plus the latest result, so partial results do not pile up; the cursor moves to the end each
 * time. The final result also clears the recording state and the voice icon selection.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.OutlineFeedbackActivity;
import com.telvorix.mymemoir.utils.BaiduASRManager;

/**
 * 提纲修改语音录制
 */
public final class OutlineVoiceInputListener implements BaiduASRManager.OnASRResultCallback {
    public final OutlineFeedbackActivity activity;
    public String pendingText;

    public OutlineVoiceInputListener(OutlineFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBegin() {
        pendingText = activity.binding.contentEdit.getText().toString().trim();
    }

    @Override
    public final void onTempResult(String result) {
        final var activity = this.activity;
        String finalText = pendingText + result;
        activity.binding.contentEdit.setText(finalText);
        activity.binding.contentEdit.setSelection(finalText.length());
    }

    @Override
    public final void onFinalResult(String result) {
        final var activity = this.activity;
        String finalText = pendingText + result;
        activity.binding.contentEdit.setText(finalText);
        activity.binding.contentEdit.setSelection(finalText.length());
        activity.recording = false;
        activity.binding.voiceImage.setSelected(false);
    }
}
