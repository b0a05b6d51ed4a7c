/*
 * Holds an ID, feedback content and an order ID. The constructor takes the ID first and the order
 * ID last.
 */
package com.telvorix.mymemoir.retrofit.request;

public class OutlineFeedbackRequest {

    private String id;
    private String content;
    private String orderId;

    public OutlineFeedbackRequest(String id, String content, String orderId) {
        this.id = id;
        this.content = content;
        this.orderId = orderId;
    }
}
