/*
 * Runs one of several jobs against an AgencyInterviewListActivity, picked by the int given at
 * construction, and reads the activity's fields at the moment run() executes. Case 0 streams the
 * activity's audio input stream into its AudioTrack until playback is switched off or the stream
 * is drained. Case 1 measures the recorded upload file, then uploads it directly or requests a
 * presigned URL depending on its size. The other cases either delete a temporary recording,
 * sometimes also dismissing the progress dialog and showing a failure toast, or report a failed
 * network request unless an upload is in progress.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;
import com.telvorix.mymemoir.utils.FileUtil;
import com.telvorix.mymemoir.utils.ToastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import android.media.AudioTrack;
import android.media.MediaPlayer;

public final class AgencyRecordingTask implements Runnable {
    /**
     * Selects the job in run(). Values 0 to 8 have their own case, and any other value falls to
     * the default branch, which behaves exactly like cases 7 and 8.
     */
    public final int type;
    public final AgencyInterviewListActivity activity;

    public AgencyRecordingTask(AgencyInterviewListActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AgencyInterviewListActivity agencyInterviewListActivity = this.activity;
                try {
                    // The chunk is sized by the activity's audioBufferSize, so each write to the
                    // track is at most that many bytes.
                    byte[] bytes = new byte[agencyInterviewListActivity.audioBufferSize];
                    // The playing flag is re-checked before every chunk, so clearing it on the
                    // activity stops the stream after the current write. available() returning 0
                    // also ends the loop, so a drained file counts as the end of playback.
                    while (agencyInterviewListActivity.playing && agencyInterviewListActivity.audioInputStream.available() > 0) {
                        int read = agencyInterviewListActivity.audioInputStream.read(bytes);
                        // Only a positive count is written to the track. Zero and the negative
                        // values, including -1 at end of stream, are skipped rather than passed to
                        // write().
                        if (read != -3 && read != -2 && read != 0 && read != -1) {
                            agencyInterviewListActivity.audioTrack.write(bytes, 0, read);
                        }
                    }
                } catch (Exception e) {
                    // a failed read or write just ends the playback
                } finally {
                    // This runs whether the loop ended normally or through an exception, so the
                    // stream is closed once playback stops either way.
                    FileInputStream fileInputStream = agencyInterviewListActivity.audioInputStream;
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e2) {
                            // ignored
                        }
                    }
                    // stop() throws IllegalStateException on an uninitialized track, so it is
                    // called only when the track is both initialized and playing.
                    if (agencyInterviewListActivity.audioTrack.getState() == AudioTrack.STATE_INITIALIZED && agencyInterviewListActivity.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        agencyInterviewListActivity.audioTrack.stop();
                    }
                }
                return;
            case 1:
                AgencyInterviewListActivity agencyInterviewListActivity2 = this.activity;
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(agencyInterviewListActivity2.uploadFilePath);
                    mediaPlayer.prepare();
                    // getDuration() is in milliseconds; dividing by 1000.0 and rounding up gives
                    // whole seconds. For example, 61500 ms becomes 61.5 and then 62, while exactly
                    // 60000 ms stays 60.
                    agencyInterviewListActivity2.finishType = (int) Math.ceil(mediaPlayer.getDuration() / 1000.0d);
                } catch (IOException e4) {
                    // the duration stays unset; the upload below still runs
                } finally {
                    // The player is used only to read the duration, so it is released before the
                    // upload starts, including when setDataSource or prepare threw.
                    mediaPlayer.release();
                    // Size decides the upload path. A file under 500 MB goes through uploadFile(),
                    // and anything at or above that uses a presigned URL whose object name is
                    // built from the order id with an .m4a suffix.
                    if (FileUtil.getFileSizeMB(agencyInterviewListActivity2.uploadFilePath) < 500.0d) {
                        agencyInterviewListActivity2.uploadFile();
                    } else {
                        agencyInterviewListActivity2.requestPresignedUrl("guide_memoir_ar_" + agencyInterviewListActivity2.orderId + ".m4a");
                    }
                }
                return;
            case 2: {
                // Cases 2, 4 and 5 all silently delete the file at the activity's fileName, with
                // no dialog change or toast.
                String path = this.activity.fileName;
                try {
                    FileUtil.deleteFile(new File(path));
                } catch (Exception e) {
                    // ignored
                }
                return;
            }
            case 3: {
                AgencyInterviewListActivity agencyInterviewListActivity4 = this.activity;
                agencyInterviewListActivity4.dismissProgressDialog();
                // Unlike the other delete cases, this one removes uploadFilePath, the file that
                // case 1 uploads, after closing the progress dialog. The toast then reports that
                // generating the recording file failed.
                String path = agencyInterviewListActivity4.uploadFilePath;
                try {
                    FileUtil.deleteFile(new File(path));
                } catch (Exception e) {
                    // ignored
                }
                ToastManager.showToast(agencyInterviewListActivity4, "录音文件生成失败");
                return;
            }
            case 4: {
                String path = this.activity.fileName;
                try {
                    FileUtil.deleteFile(new File(path));
                } catch (Exception e) {
                    // ignored
                }
                return;
            }
            case 5: {
                String path = this.activity.fileName;
                try {
                    FileUtil.deleteFile(new File(path));
                } catch (Exception e) {
                    // ignored
                }
                return;
            }
            case 6: {
                AgencyInterviewListActivity agencyInterviewListActivity7 = this.activity;
                agencyInterviewListActivity7.dismissProgressDialog();
                // Deletes fileName after closing the progress dialog, then tells the user that
                // merging the recording files failed.
                String path = agencyInterviewListActivity7.fileName;
                try {
                    FileUtil.deleteFile(new File(path));
                } catch (Exception e) {
                    // ignored
                }
                ToastManager.showToast(agencyInterviewListActivity7, "录音文件合并失败");
                return;
            }
            case 7:
                AgencyInterviewListActivity agencyInterviewListActivity8 = this.activity;
                // While uploading is set, the failure is not reported here and the progress dialog
                // is left open.
                if (agencyInterviewListActivity8.uploading) {
                    return;
                }
                agencyInterviewListActivity8.dismissProgressDialog();
                ToastManager.showToast(agencyInterviewListActivity8, "网络请求失败，请稍后重试。");
                return;
            case 8:
                AgencyInterviewListActivity agencyInterviewListActivity9 = this.activity;
                if (agencyInterviewListActivity9.uploading) {
                    return;
                }
                agencyInterviewListActivity9.dismissProgressDialog();
                ToastManager.showToast(agencyInterviewListActivity9, "网络请求失败，请稍后重试。");
                return;
            default:
                AgencyInterviewListActivity agencyInterviewListActivity10 = this.activity;
                if (agencyInterviewListActivity10.uploading) {
                    return;
                }
                agencyInterviewListActivity10.dismissProgressDialog();
                ToastManager.showToast(agencyInterviewListActivity10, "网络请求失败，请稍后重试。");
                return;
        }
    }
}
