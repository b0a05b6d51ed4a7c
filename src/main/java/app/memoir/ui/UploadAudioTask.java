/*
 * Uploads the recorded audio file to a presigned URL and reports progress, with mode picking the
 * role. Mode 0 runs on a worker thread: it sends the file at uploadFilePath with an HTTP PUT to
 * extraInfo, and after each chunk it posts a mode 1 copy of itself to the UI thread, which turns
 * the activity's playbackPosition into a percentage for the callback. On a 200 reply it marks
 * uploading and calls commitInterview, and at the end it posts an AgencyRecordingTask whose number
 * reports the outcome.
 */
package app.memoir.ui;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import app.net.IntListener;
import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;

/**
 * 上传音频异步任务
 */
public final class UploadAudioTask implements Runnable {
    public final AgencyInterviewListActivity activity;
    public final IntListener callback;
    public final int mode;

    public UploadAudioTask(AgencyInterviewListActivity activity, IntListener callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                final var activity = this.activity;
                final var callback = this.callback;
                DataOutputStream outputStream = null;
                FileInputStream inputStream = null;
                HttpURLConnection urlConnection = null;
                // 结束后在 UI 线程执行的任务编号，按上传结果区分（成功、异常、错误）
                int uiTask = 9;
                try {
                    final var url = new URL(activity.extraInfo);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestMethod("PUT");
                    urlConnection.connect();
                    // 开始上传
                    outputStream = new DataOutputStream(urlConnection.getOutputStream());
                    inputStream = new FileInputStream(activity.uploadFilePath);

                    byte[] buffer = new byte[1024];
                    int len = 0;         // 单个流程读取到的数据长度
                    activity.playbackPosition = 0; // 一开始置为 0

                    // Data goes out in reads of up to 1024 bytes; playbackPosition grows by the
                    // bytes actually read, so the last partial chunk is counted exactly.
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 将读取的数据做进一步处理，循环写入数据
                        outputStream.write(buffer, 0, len);
                        //  记录上次位置 + 刚刚发送的数据长度
                        activity.playbackPosition += len;
                        // 回调 ui 更新
                        activity.runOnUiThread(new UploadAudioTask(activity, callback, 1));
                    }
                    outputStream.flush();

                    int responseCode = urlConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        activity.uploading = true;
                        activity.commitInterview();
                    } else {
                        activity.uploading = false;
                    }

                    // 7 is used once a response code has been read, whether or not it was 200; an
                    // exception switches it to 8 instead.
                    uiTask = 7;
                } catch (Exception e) {
                    activity.uploading = false;
                    uiTask = 8;
                } finally {
                    // The UI task is posted before the streams close, and each close is guarded on
                    // its own, so one failing close does not skip the others or the disconnect.
                    activity.runOnUiThread(new AgencyRecordingTask(activity, uiTask));
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
            default -> {
                final var callback = this.callback;
                // Multiplying by 100L keeps the product in long arithmetic. Example: 512000 of
                // 1024000 bytes sent gives 51200000 / 1024000 = 50. The position is read when this
                // task runs on the UI thread, so it may already include later chunks.
                int percent = (int) (activity.playbackPosition * 100L / new File(activity.uploadFilePath).length());
                callback.onProgress(percent);
            }
        }
    }
}
