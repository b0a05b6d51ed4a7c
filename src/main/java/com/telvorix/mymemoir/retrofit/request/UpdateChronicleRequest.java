/*
 * Holds a numeric ID, an order ID, an event time kept as a plain string rather than a date type,
 * and the content text.
 */
package com.telvorix.mymemoir.retrofit.request;

public class UpdateChronicleRequest {

    private Integer id;
    private String orderId;
    private String eventTime;
    private String content;

    public UpdateChronicleRequest(Integer id, String orderId, String eventTime, String content) {
        this.id = id;
        this.orderId = orderId;
        this.eventTime = eventTime;
        this.content = content;
    }
}
