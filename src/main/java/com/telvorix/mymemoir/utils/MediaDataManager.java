package com.telvorix.mymemoir.utils;

import java.io.File;

/**
 * Where the app keeps its media files: pictures and audio, each in its own folder.
 */
public final class MediaDataManager {
    private static final MediaDataManager instance = new MediaDataManager();

    private MediaDataManager() {
    }

    public static MediaDataManager getInstance() {
        return instance;
    }

    public String getAudioFileDirPath() {
        return CommonUtils.getFileDir("audio");
    }

    /**
     * The path for a file named name of the given type: 0 a JPEG picture, 2 raw PCM audio, 3 and 4
     * WAV audio. The folder is made when missing.
     */
    public String getFilePath(int type, String name) {
        String dir = type == 0 ? CommonUtils.getFileDir("image") : getAudioFileDirPath();
        new File(dir).mkdirs();
        String extension = type == 0 ? ".jpg" : type == 2 ? ".pcm" : ".wav";
        return dir + File.separator + name + extension;
    }
}
