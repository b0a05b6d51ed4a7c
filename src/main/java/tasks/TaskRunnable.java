package tasks;

import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;
import com.telvorix.mymemoir.utils.AudioRecordUtil;

import java.util.List;
import app.memoir.ui.AgencyRecordingTask;

/**
 * Background work for a screen; kind picks it. 4 joins an agency interview's PCM recordings into
 * fileName and writes the upload file from them, then tells the screen on its UI thread: 1 to
 * upload, 6 when joining failed, 3 when writing the upload file failed.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public TaskRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind != 4) {
            return;
        }
        AgencyInterviewListActivity activity = (AgencyInterviewListActivity) target;
        if (!AudioRecordUtil.mergePcmFilesToPcm((List<String>) payload, activity.fileName, false)) {
            activity.runOnUiThread(new AgencyRecordingTask(activity, 6));
            return;
        }
        boolean written = AudioRecordUtil.pcmToWav(activity.fileName, activity.uploadFilePath, activity.audioBufferSize, false);
        // The joined PCM is only a step towards the upload file.
        activity.runOnUiThread(new AgencyRecordingTask(activity, 2));
        activity.runOnUiThread(new AgencyRecordingTask(activity, written ? 1 : 3));
    }
}
