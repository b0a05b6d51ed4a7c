/*
 * A read-only snapshot of an item attached to an order, holding its photo, price in cents,
 * quantity and title. It has no setters or constructor arguments, so its values come only from
 * deserialized data.
 */
package com.telvorix.mymemoir.retrofit.bean;

/**
 * 附加订单的快照
 */
public class OrderAttachSnapshot {

    /**
     * photoUrl : string
     * priceCent : 0
     * quantity : 0
     * title : string
     */

    private String photoUrl;
    private Integer priceCent;
    private int quantity;
    private String title;

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * A missing price is reported as 0, so callers can add prices up without null checks.
     */
    public int getPriceCent() {
        return priceCent == null ? 0 : priceCent;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }
}
