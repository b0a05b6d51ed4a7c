package com.telvorix.mymemoir.retrofit.bean;

/**
 * A recorded answer: where its audio is, how long it is in seconds and when it was made (epoch
 * milliseconds).
 */
public class VoiceInfo {
    private int duration;
    private String filePath;
    private long createTime;

    public int getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public static final class Builder {
        private final VoiceInfo info = new VoiceInfo();

        public Builder duration(int duration) {
            info.duration = duration;
            return this;
        }

        public Builder filePath(String filePath) {
            info.filePath = filePath;
            return this;
        }

        public Builder createTime(long createTime) {
            info.createTime = createTime;
            return this;
        }

        public VoiceInfo build() {
            return info;
        }
    }
}
