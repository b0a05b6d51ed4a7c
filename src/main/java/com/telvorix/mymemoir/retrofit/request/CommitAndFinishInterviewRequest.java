/*
 * Holds an order ID, a voice file path and a duration. The duration is a primitive int, so it can
 * never be null.
 */
package com.telvorix.mymemoir.retrofit.request;

public class CommitAndFinishInterviewRequest {

    private String orderId;
    private String voiceFilePath;
    private int duration;

    public CommitAndFinishInterviewRequest(String orderId, String voiceFilePath, int duration) {
        this.orderId = orderId;
        this.voiceFilePath = voiceFilePath;
        this.duration = duration;
    }
}
