/*
 * A Runnable with two jobs chosen by mode. Mode 0 starts a new PCM file, adds its path to the
 * activity's list, starts AudioRecord and copies buffers into the file until activity.isRecording
 * turns false. It blocks in that read loop, so it belongs off the main thread. For each loud
 * buffer it posts a mode 1 instance to the UI thread, which only makes the sound wave view
 * animate.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import com.telvorix.mymemoir.utils.AudioRecordUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class InterviewRecordingTask implements Runnable {

    public final int mode;
    public final InterviewActivity activity;

    public InterviewRecordingTask(InterviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                activity.outputPath = AudioRecordUtil.generateVoiceFilePath();
                // Each run adds one more path, so repeated runs build up several PCM segments for
                // the same record.
                activity.pcmFileList.add(activity.outputPath);
                InterviewRecordBean record = activity.currentRecord;
                // With no current record the path is still kept in the activity's list.
                if (record != null) {
                    record.setPcmFileList(activity.pcmFileList);
                }
                activity.audioRecord.startRecording();
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(activity.outputPath);
                    byte[] buffer = new byte[activity.bufferSize];
                    // isRecording is read on each pass; once another thread clears it, the loop
                    // ends after the current read returns.
                    while (activity.isRecording) {
                        int bytesRead = activity.audioRecord.read(buffer, 0, activity.bufferSize);
                        // Negative values from AudioRecord.read are error codes; they are skipped
                        // and the loop keeps going.
                        if (bytesRead >= 0) {
                            outputStream.write(buffer, 0, bytesRead);
                            double amplitude = AudioRecordUtil.calculateVolume(buffer);
                            // Buffers above 20 by calculateVolume make the wave animate; quieter
                            // ones reset it.
                            if (amplitude > 20) {
                                activity.runOnUiThread(new InterviewRecordingTask(activity, 1));
                            } else {
                                activity.binding.soundWaveView.reset();
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    // Any file error ends recording by calling stopRecording on the UI thread.
                    activity.runOnUiThread(activity::stopRecording);
                } catch (IOException e) {
                    activity.runOnUiThread(activity::stopRecording);
                } finally {
                    // The stream is closed in finally on every exit; a failure to close is only
                    // printed.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            default: {
                activity.binding.soundWaveView.dance();
            }
            break;
        }
    }
}
