package uitasks;

import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;

/**
 * Work posted to a screen's UI thread; kind picks it. 2 shows the upload progress, opening the
 * progress dialog on the first report.
 */
public final class UiRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public UiRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 2) {
            return;
        }
        AgencyInterviewListActivity activity = (AgencyInterviewListActivity) target;
        if (activity.progressDialog == null) {
            activity.showUploadProgress(value);
        } else {
            activity.progressDialog.updateProgress(value);
        }
    }
}
