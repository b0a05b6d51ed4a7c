/*
 * Holds a summary of one order, read through getters: creation time, contact mobile and name,
 * order id, state, type and task status, plus a completion check.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.Objects;

public class BaseAgencyOrderVo {

    /**
     * createTime : 0
     * mobile : string
     * name : string
     * orderId : string
     * orderState : 0
     * orderType : 0
     * taskStatus : 0
     */
    private long createTime;
    private String mobile;
    private String name;
    private String orderId;
    private Integer orderState;
    private int orderType;
    private Integer taskStatus;

    public long getCreateTime() {
        return createTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    /**
     * True only when taskStatus equals 8. A null taskStatus gives false rather than throwing,
     * because Objects.equals compares the boxed 8 without unboxing the field.
     */
    public boolean isCompleted() {
        return Objects.equals(8, taskStatus);
    }
}
