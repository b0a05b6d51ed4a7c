/*
 * Identifies an entry by numeric ID together with an order ID string.
 */
package com.telvorix.mymemoir.retrofit.request;

public class RemoveChronicleRequest {

    private Integer id;
    private String orderId;

    public RemoveChronicleRequest(Integer id, String orderId) {
        this.id = id;
        this.orderId = orderId;
    }
}
