/*
 * Returns the voice path reported after an answer is committed.
 */
package com.telvorix.mymemoir.retrofit.response;

public class CommitAnswerV2Response{

    private String voicePath;

    public String getVoicePath() {
        return voicePath;
    }
}
