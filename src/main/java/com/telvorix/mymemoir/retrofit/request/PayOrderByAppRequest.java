/*
 * Pairs an order ID with a payment platform code that is given as a plain int.
 */
package com.telvorix.mymemoir.retrofit.request;

public class PayOrderByAppRequest {
    private String orderId;

    /**
     * 支付平台
     */
    private int payPlatform;

    public PayOrderByAppRequest(String orderId, int payPlatform) {
        this.orderId = orderId;
        this.payPlatform = payPlatform;
    }
}
