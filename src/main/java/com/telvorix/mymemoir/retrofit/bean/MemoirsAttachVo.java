/*
 * Describes one add-on item for an order: price, discount, photo, title, unit and a per-order
 * quantity cap. Its getters fill in defaults for missing numbers.
 */
package com.telvorix.mymemoir.retrofit.bean;

public class MemoirsAttachVo {
    private Integer associatedAttachId;
    private Integer discountPriceCent;
    private Integer id;
    private Integer maxQuantityPerOrder;
    private String photoUrl;
    private Boolean physicalGoods;
    private Integer priceCent;
    private String title;
    private String unit;

    /**
     * A non-null discount wins over the list price, even a discount of 0. Otherwise priceCent is
     * used, or 0 if both are null; e.g. discount null and price 1990 gives 1990.
     */
    public int getActPriceCent() {
        return (discountPriceCent != null ? discountPriceCent : priceCent) != null ? (discountPriceCent != null ? discountPriceCent : priceCent) : 0;
    }

    public Integer getAssociatedAttachId() {
        return associatedAttachId;
    }

    public Integer getDiscountPriceCent() {
        return discountPriceCent;
    }

    public Integer getId() {
        return id;
    }

    /**
     * A missing cap counts as 1.
     */
    public int getMaxQuantityPerOrder() {
        return maxQuantityPerOrder == null ? 1 : maxQuantityPerOrder.intValue();
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Boolean getPhysicalGoods() {
        return physicalGoods;
    }

    public Integer getPriceCent() {
        return priceCent;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }
}
