package com.telvorix.mymemoir.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Recording and playback share one format, 16 kHz mono 16-bit PCM; the files are raw PCM or WAV.
 */
public final class AudioRecordUtil {
    public static final int SAMPLE_RATE = 16000;

    private AudioRecordUtil() {
    }

    public static int getAudioRecordBufferSize() {
        return AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public static AudioRecord initAudioRecord(int bufferSize) {
        return new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    public static int getAudioTrackBufferSize() {
        return AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public static AudioTrack initAudioTrack(int bufferSize) {
        return new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }

    /** A new PCM path for a user's recording. */
    public static String generateVoiceFilePath() {
        return MediaDataManager.getInstance().getFilePath(2, "guide_memoir_" + System.nanoTime());
    }

    /**
     * An agency recording's PCM path. Its name carries the order, group, question, duration (ms)
     * and creation time, which are read back from it: guide_mm_12_4_7_3000_123456.pcm.
     */
    public static String generateOrderVoiceFilePath(String orderId, int groupId, Integer questionId, long duration, long createTime) {
        return MediaDataManager.getInstance().getFilePath(2,
                "guide_mm_" + orderId + "_" + groupId + "_" + questionId + "_" + duration + "_" + createTime);
    }

    /** Joins the PCM files in order into out, deleting them after when asked. False on any error. */
    public static boolean mergePcmFilesToPcm(List<String> files, String out, boolean deleteSources) {
        try (OutputStream output = new FileOutputStream(out)) {
            for (String file : files) {
                copy(file, output);
            }
        } catch (IOException e) {
            return false;
        }
        if (deleteSources) {
            for (String file : files) {
                if (!file.equals(out)) {
                    new File(file).delete();
                }
            }
        }
        return true;
    }

    /** Writes the PCM file as a WAV file in the recording format. False on any error. */
    public static boolean pcmToWav(String pcm, String wav, int bufferSize, boolean deletePcm) {
        long dataLength = new File(pcm).length();
        int byteRate = SAMPLE_RATE * 2;
        try (OutputStream output = new FileOutputStream(wav)) {
            byte[] header = new byte[44];
            writeAscii(header, 0, "RIFF");
            writeInt(header, 4, (int) (dataLength + 36));
            writeAscii(header, 8, "WAVEfmt ");
            writeInt(header, 16, 16);
            header[20] = 1;
            header[22] = 1;
            writeInt(header, 24, SAMPLE_RATE);
            writeInt(header, 28, byteRate);
            header[32] = 2;
            header[34] = 16;
            writeAscii(header, 36, "data");
            writeInt(header, 40, (int) dataLength);
            output.write(header);
            copy(pcm, output);
        } catch (IOException e) {
            return false;
        }
        if (deletePcm) {
            new File(pcm).delete();
        }
        return true;
    }

    /** The loudness of a chunk of 16-bit samples in dB: 10 log10 of the mean square. */
    public static double calculateVolume(byte[] buffer) {
        int samples = buffer.length / 2;
        if (samples == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            sum += sample * sample;
        }
        double mean = sum / samples;
        return mean > 0 ? 10 * Math.log10(mean) : 0;
    }

    private static void copy(String file, OutputStream output) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        }
    }

    private static void writeAscii(byte[] header, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            header[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void writeInt(byte[] header, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            header[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
