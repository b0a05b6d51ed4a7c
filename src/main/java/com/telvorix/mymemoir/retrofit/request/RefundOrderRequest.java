/*
 * Holds an order ID and a reason string, both set only by the constructor.
 */
package com.telvorix.mymemoir.retrofit.request;

public class RefundOrderRequest {

    private String orderId;
    private String reason;

    public RefundOrderRequest(String orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
    }
}
