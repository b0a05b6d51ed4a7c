/*
 * Describes one order: its id, state, channel, time, the amounts, the package bought and the
 * snapshots of attached items. The getters for totalAmount, orderAmount and packagePriceCent turn
 * null into 0 and return int. State and channel are returned boxed and may be null. setState is
 * the only mutator, which lets callers change an order's state locally after loading.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.List;

public class OrderVo {

    /**
     * attaches : [{"priceCent":0,"summary":"string","title":"string","photoUrl":"string","quantity":0}]
     * orderId : string
     * state : 0
     * channel : 0
     * orderTime : 0
     * totalAmount : 0
     * packageTitle : string
     * packagePhotoUrl : string
     * packagePriceCent : 0
     * orderAmount : 0
     */

    private String orderId;
    private Integer state;
    private Integer channel;
    /**
     * orderTime is a primitive long, so a missing value reads as 0 rather than null. Its unit is
     * not fixed by this class.
     */
    private long orderTime;
    private Integer totalAmount;
    private String packageTitle;
    private String packagePhotoUrl;
    private Integer packagePriceCent;
    private Integer orderAmount;
    /**
     * May be null when absent, and getAttaches returns it as is, with no empty-list default, so
     * callers must check before iterating.
     */
    private List<OrderAttachSnapshot> attaches;

    public List<OrderAttachSnapshot> getAttaches() {
        return attaches;
    }

    public Integer getChannel() {
        return channel;
    }

    public int getOrderAmount() {
        return orderAmount == null ? 0 : orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getPackagePhotoUrl() {
        return packagePhotoUrl;
    }

    public int getPackagePriceCent() {
        return packagePriceCent == null ? 0 : packagePriceCent;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public Integer getState() {
        return state;
    }

    public int getTotalAmount() {
        return totalAmount == null ? 0 : totalAmount;
    }

    public void setState(Integer state) {
        this.state = state;
    }

}
