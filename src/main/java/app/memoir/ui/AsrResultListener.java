/*
 * Feeds speech recognition results into the draft feedback text box, after whatever text was there
 * when speech began. onBegin takes a snapshot of the box, and each partial or final result
 * rebuilds the box from that snapshot plus the newest result, so a later partial result replaces
 * the earlier one instead of being added to it. The final result also clears the activity's
 * speechActive flag and unselects the voice button.
 */
package app.memoir.ui;

import databinding.DraftFeedbackBinding;
import app.util.BundleHelper;

import com.telvorix.mymemoir.activity.DraftFeedbackActivity;
import com.telvorix.mymemoir.utils.BaiduASRManager;

public final class AsrResultListener implements BaiduASRManager.OnASRResultCallback {

    public String textBeforeSpeech;
    public final DraftFeedbackActivity activity;

    public AsrResultListener(DraftFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        // The snapshot must be taken before any result arrives; otherwise the joins below use the
        // previous session's text or null.
        textBeforeSpeech = ((DraftFeedbackBinding) activity.binding).contentInput.getText().toString().trim();
    }

    @Override
    public void onTempResult(String s) {
        String text = BundleHelper.joinText(new StringBuilder(),
                textBeforeSpeech, s);
        ((DraftFeedbackBinding) activity.binding).contentInput.setText(text);
        ((DraftFeedbackBinding) activity.binding).contentInput.setSelection(text.length());
    }

    @Override
    public void onFinalResult(String s) {
        String text = BundleHelper.joinText(new StringBuilder(),
                textBeforeSpeech, s);
        ((DraftFeedbackBinding) activity.binding).contentInput.setText(text);
        ((DraftFeedbackBinding) activity.binding).contentInput.setSelection(text.length());
        activity.speechActive = false;
        ((DraftFeedbackBinding) activity.binding).voiceButton.setSelected(false);
    }
}
