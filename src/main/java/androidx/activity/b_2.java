package androidx.activity;

import android.media.AudioTrack;
import android.view.View;

import com.telvorix.mymemoir.activity.EulaPrivacySummaryActivity;
import com.telvorix.mymemoir.activity.HomeActivity;
import com.telvorix.mymemoir.activity.SplashActivity;
import com.telvorix.mymemoir.activity.WebViewActivity;

import java.io.FileInputStream;
import java.io.IOException;

import app.api.ApiFactory;
import app.dialog.InterviewPage;
import app.memoir.ui2.ReaderFragment;
import app.memoir.ui2.ResponseCallback;
import app.net.ApiClient;
import com.telvorix.mymemoir.retrofit.request.TaskIdRequest;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.WebViewChromeClient;
import app.prefs.Logger;

/**
 * One runnable for several screens; kind picks the job and the type target must have. 10 routes
 * the splash screen, 11 destroys a detached web view, 12 hides the web page's progress bar, 14
 * plays an interview record's PCM audio, 15 asks whether the reader's section has been spoken
 * (the answer retries in 5 s until it has a URL).
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                SplashActivity activity = (SplashActivity) target;
                // First use shows the agreement; its Start button records first use and opens
                // Home.
                if (Logger.getPreferences().getBoolean("first_use_app", true)) {
                    BaseActivity.startActivity(activity, EulaPrivacySummaryActivity.class);
                } else {
                    BaseActivity.startActivity(activity, HomeActivity.class);
                }
                activity.finish();
                return;
            }
            case 11:
                ((WebViewActivity) target).binding.webView.destroy();
                return;
            case 12:
                ((WebViewChromeClient) target).activity.binding.progressBar.setVisibility(View.GONE);
                return;
            case 14: {
                InterviewPage page = (InterviewPage) target;
                try {
                    byte[] bytes = new byte[page.bufferSize];
                    // Playback ends when playing is cleared or the stream has no bytes left.
                    while (page.playing && page.inputStream.available() > 0) {
                        int read = page.inputStream.read(bytes);
                        if (read > 0) {
                            page.audioTrack.write(bytes, 0, read);
                        }
                    }
                } catch (IOException e) {
                    // a failed read or write just ends the playback
                } finally {
                    FileInputStream stream = page.inputStream;
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            // ignored
                        }
                    }
                    if (page.audioTrack.getState() == AudioTrack.STATE_INITIALIZED
                            && page.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        page.audioTrack.stop();
                    }
                }
                return;
            }
            case 15: {
                ReaderFragment reader = (ReaderFragment) target;
                ApiClient.getInstance().enqueue(ApiFactory.getService().queryTtsTask(new TaskIdRequest(reader.sectionId)),
                        new ResponseCallback(reader, 0), reader.logTag);
                return;
            }
            default:
                return;
        }
    }
}
