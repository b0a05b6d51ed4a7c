/*
 * Feeds speech recognition results into the text box of the major-event error report screen. When
 * recognition begins, the current text is saved in reportDescription. Each partial and final
 * result is combined with that saved text, so a later result replaces an earlier one instead of
 * piling up. The final result also clears isSubmitting and deselects the voice button.
 */
package app.memoir.ui;

import app.binding.ReportMajorEventBinding;
import com.telvorix.mymemoir.activity.ReportMajorEventErrorActivity;
import com.telvorix.mymemoir.utils.BaiduASRManager;
import app.util.BundleHelper;

public final class ReportMajorEventCallback implements BaiduASRManager.OnASRResultCallback {
    public final ReportMajorEventErrorActivity activity;

    public ReportMajorEventCallback(ReportMajorEventErrorActivity reportMajorEventErrorActivity) {
        this.activity = reportMajorEventErrorActivity;
    }

    @Override // com.telvorix.mymemoir.utils.BaiduASRManager.OnASRResultCallback
    public final void onBegin() {
        ReportMajorEventErrorActivity reportMajorEventErrorActivity = this.activity;
        // This snapshot is the base for every later result, so typing during recognition is
        // overwritten by the next result.
        reportMajorEventErrorActivity.reportDescription = ((ReportMajorEventBinding) reportMajorEventErrorActivity.binding).contentEdit.getText().toString();
    }

    @Override // com.telvorix.mymemoir.utils.BaiduASRManager.OnASRResultCallback
    public final void onFinalResult(String str) {
        StringBuilder sb = new StringBuilder();
        ReportMajorEventErrorActivity reportMajorEventErrorActivity = this.activity;
        // For example, if the saved text is "Moved house" and recognition returns "in spring", the
        // box shows the two combined, never an earlier partial result.
        String text = BundleHelper.joinText(sb, reportMajorEventErrorActivity.reportDescription, str);
        ((ReportMajorEventBinding) reportMajorEventErrorActivity.binding).contentEdit.setText(text);
        ((ReportMajorEventBinding) reportMajorEventErrorActivity.binding).contentEdit.setSelection(text.length());
        // Only the final result ends the recognition state and updates the voice button.
        reportMajorEventErrorActivity.isSubmitting = false;
        ((ReportMajorEventBinding) reportMajorEventErrorActivity.binding).voiceButton.setSelected(false);
    }

    @Override // com.telvorix.mymemoir.utils.BaiduASRManager.OnASRResultCallback
    public final void onTempResult(String str) {
        StringBuilder sb = new StringBuilder();
        ReportMajorEventErrorActivity reportMajorEventErrorActivity = this.activity;
        // Same combination as the final result, but the state and the button are left as they are
        // because recognition is still running.
        String text = BundleHelper.joinText(sb, reportMajorEventErrorActivity.reportDescription, str);
        ((ReportMajorEventBinding) reportMajorEventErrorActivity.binding).contentEdit.setText(text);
        ((ReportMajorEventBinding) reportMajorEventErrorActivity.binding).contentEdit.setSelection(text.length());
    }
}
