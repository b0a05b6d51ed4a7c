/*
 * Wraps one order ID string, set only in the constructor.
 */
package com.telvorix.mymemoir.retrofit.request;

public class OrderIdRequest {
    private String orderId;

    public OrderIdRequest(String orderId) {
        this.orderId = orderId;
    }
}
