package api;

import app.api.AudioUploadApi;

/**
 * Holds the audio upload service once a screen has created it.
 */
public final class AudioUploadClient {
    public static volatile AudioUploadApi service;

    private AudioUploadClient() {
    }
}
