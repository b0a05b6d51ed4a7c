/*
 * Pairs an order id with a section id; both are set once by the constructor and no getter exposes
 * them.
 */
package com.telvorix.mymemoir.retrofit.response;

public class OrderIdSectionIdRequest {
    private String orderId;
    private String sectionId;

    public OrderIdSectionIdRequest(String orderId, String sectionId) {
        this.orderId = orderId;
        this.sectionId = sectionId;
    }
}
