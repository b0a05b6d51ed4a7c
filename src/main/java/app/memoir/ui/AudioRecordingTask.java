/*
 * Runs the audio capture loop for the interview screen and animates its sound wave. Kind 0 starts
 * the activity's AudioRecord and loops on blocking reads until isRecording turns false. It appends
 * each read buffer to currentFilePath and hands UI work back through runOnUiThread. Kind 1, posted
 * by that loop when a buffer is loud enough, only makes the wave view dance.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AgencyInterviewActivity;
import com.telvorix.mymemoir.utils.AudioRecordUtil;


import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioRecordingTask implements Runnable {

    public final int kind;

    public final AgencyInterviewActivity activity;

    public AudioRecordingTask(AgencyInterviewActivity agencyInterviewActivity, int i) {
        this.kind = i;
        this.activity = agencyInterviewActivity;
    }

    @Override
    public final void run() {
        int i = kind;
        AgencyInterviewActivity agencyInterviewActivity = activity;
        switch (i) {
            case 0:
                // Capture starts before the file opens. If opening fails, the catch asks the
                // activity to stop on the UI thread.
                agencyInterviewActivity.audioRecord.startRecording();
                FileOutputStream fileOutputStream = null;
                try {
                    // Append mode adds to an existing file, so stopping and starting again keeps
                    // writing to the same path instead of overwriting it.
                    fileOutputStream = new FileOutputStream(agencyInterviewActivity.currentFilePath, true);
                    // The buffer has the same size as each read request, so one read fills at most
                    // one buffer.
                    byte[] bArr = new byte[agencyInterviewActivity.bufferSize];
                    while (agencyInterviewActivity.isRecording) {
                        int read = agencyInterviewActivity.audioRecord.read(bArr, 0, agencyInterviewActivity.bufferSize);
                        // Negative values are AudioRecord error codes, such as -3 (ERROR_INVALID_OPERATION)
                        if (read > 0) {
                            fileOutputStream.write(bArr, 0, read);
                            // Above a volume of 20.0 the wave animation is posted to the UI
                            // thread; quieter buffers reset the wave instead.
                            if (AudioRecordUtil.calculateVolume(bArr) > 20.0d) {
                                agencyInterviewActivity.runOnUiThread(new AudioRecordingTask(agencyInterviewActivity, 1));
                            } else {
                                agencyInterviewActivity.binding.soundWaveView.reset();
                            }
                        }
                    }
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                    agencyInterviewActivity.runOnUiThread(agencyInterviewActivity::stopRecording);
                } catch (IOException e3) {
                    e3.printStackTrace();
                    agencyInterviewActivity.runOnUiThread(agencyInterviewActivity::stopRecording);
                } finally {
                    // Read or write errors end the loop and stop the recording; the stream is still closed.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                }
                return;
            default:
                // Runs on the UI thread, posted by the capture loop.
                int i2 = AgencyInterviewActivity.INVALID_VALUE;
                agencyInterviewActivity.binding.soundWaveView.dance();
                return;
        }
    }
}
