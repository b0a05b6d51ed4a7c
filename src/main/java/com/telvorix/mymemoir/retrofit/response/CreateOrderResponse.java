/*
 * Carries the id of a newly created order back to the caller.
 */
package com.telvorix.mymemoir.retrofit.response;

public class CreateOrderResponse {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
