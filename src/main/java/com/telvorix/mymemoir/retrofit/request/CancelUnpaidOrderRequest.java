/*
 * Holds an order ID and a reason string, both fixed at construction with no way to change them
 * afterwards.
 */
package com.telvorix.mymemoir.retrofit.request;

public class CancelUnpaidOrderRequest {

    private String orderId;
    private String reason;

    public CancelUnpaidOrderRequest(String orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
    }
}
