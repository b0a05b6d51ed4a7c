/*
 * Holds the details of one order as a read-only bean; it has no setters, so its fields are filled
 * from outside the class. Boxed fields let a value be absent, and the getters choose a default for
 * some of them: amounts and the pay time become 0, and yes/no flags become false. Lists, strings,
 * channel, interview round and interview type come back as stored and may be null. The state is
 * also read through a derived check, isOrderCancelled.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import java.util.Objects;
import com.telvorix.mymemoir.retrofit.bean.OrderAttachSnapshot;

public class OrderDetailResponse {
    private List<OrderAttachSnapshot> attaches;
    private Integer channel;
    private List<String> goodsSummary;
    private Integer interviewRound;
    private List<String> interviewSummary;
    private Integer interviewType;
    private Integer orderAmount;
    private String orderId;
    private long orderTime;
    private String packagePhotoUrl;
    private Integer packagePriceCent;
    private String packageTitle;
    private Long payTime;
    private List<String> polishingSummary;
    private List<String> revisionSummary;
    /**
     * Primitive, so it is 0 when absent, which isOrderCancelled reads as not cancelled.
     */
    private int state;
    private Integer totalAmount;
    private Boolean existAddress;
    private Boolean existChronicle;
    private Boolean existGallery;
    private Boolean existGenealogy;
    private Boolean existProtagonist;
    private Boolean auditChronicle;
    private Boolean physicalGoods;
    private Boolean finishPDF;

    public OrderDetailResponse() {
    }

    public List<OrderAttachSnapshot> getAttaches() {
        return attaches;
    }

    public Integer getChannel() {
        return channel;
    }

    public List<String> getGoodsSummary() {
        return goodsSummary;
    }

    public Integer getInterviewRound() {
        return interviewRound;
    }

    public List<String> getInterviewSummary() {
        return interviewSummary;
    }

    public Integer getInterviewType() {
        return interviewType;
    }

    /**
     * An absent amount reads as 0, so callers can do arithmetic without a null check.
     */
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

    /**
     * Unlike the primitive orderTime, payTime may be absent; it then reads as 0.
     */
    public long getPayTime() {
        return payTime == null ? 0 : payTime;
    }

    public List<String> getPolishingSummary() {
        return polishingSummary;
    }

    public List<String> getRevisionSummary() {
        return revisionSummary;
    }

    public int getState() {
        return state;
    }

    public int getTotalAmount() {
        return totalAmount == null ? 0 : totalAmount;
    }

    public boolean isExistAddress() {
        // Objects.equals with TRUE maps both null and false to false, so a missing flag counts as
        // not present.
        return Objects.equals(Boolean.TRUE, existAddress);
    }

    public boolean isExistChronicle() {
        return Objects.equals(Boolean.TRUE, existChronicle);
    }

    public boolean isExistGallery() {
        return Objects.equals(Boolean.TRUE, existGallery);
    }

    public boolean isExistGenealogy() {
        return Objects.equals(Boolean.TRUE, existGenealogy);
    }

    public boolean isExistProtagonist() {
        return Objects.equals(Boolean.TRUE, existProtagonist);
    }

    /**
     * Backed by the auditChronicle field.
     */
    public boolean isFinishAuditChronicle() {
        return Objects.equals(Boolean.TRUE, auditChronicle);
    }

    public boolean isFinishPDF() {
        return Objects.equals(Boolean.TRUE, finishPDF);
    }

    /**
     * Backed by the physicalGoods field.
     */
    public boolean isHavePhysicalGoods() {
        return Objects.equals(Boolean.TRUE, physicalGoods);
    }

    /**
     * Any state of 500 or more counts as cancelled: 500 and 620 do, 499 does not.
     */
    public boolean isOrderCancelled() {
        return this.state >= 500;
    }
}
