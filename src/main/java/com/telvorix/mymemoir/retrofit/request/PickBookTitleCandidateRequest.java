/*
 * Names one title candidate by its ID together with an order ID, both as strings.
 */
package com.telvorix.mymemoir.retrofit.request;

public class PickBookTitleCandidateRequest {
    private String orderId;
    private String candidateId;
    public PickBookTitleCandidateRequest(String orderId, String candidateId) {
        this.orderId = orderId;
        this.candidateId = candidateId;
    }
}
