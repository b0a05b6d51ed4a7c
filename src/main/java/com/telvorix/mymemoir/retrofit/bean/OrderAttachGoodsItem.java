/*
 * Holds one goods line attached to an order: price in cents, quantity, title, summary, photo and
 * two attach ids. There are no setters, so the nested Builder fills an item by copying each of its
 * seven fields into a new object on build(). Any field never set on the builder stays null for the
 * String and boxed Integer fields, and 0 for attachId and quantity.
 */
package com.telvorix.mymemoir.retrofit.bean;

public class OrderAttachGoodsItem {

    /**
     * priceCent : 0
     * summary : string
     * title : string
     * photoUrl : string
     * quantity : 0
     * attachId : 0
     */

    private String summary;
    /**
     * priceCent is boxed and its getter returns it unchanged, so callers may receive null here,
     * unlike the priceCent getter on OrderAttachSnapshot, which reports null as 0.
     */
    private Integer priceCent;
    private String title;
    private int attachId;
    private int quantity;
    private String photoUrl;
    /**
     * Kept apart from attachId and boxed, so it stays null unless associatedAttachId() is called
     * on the builder.
     */
    private Integer associatedAttachId;

    public Integer getAssociatedAttachId() {
        return associatedAttachId;
    }

    public int getAttachId() {
        return attachId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }


    public Integer getPriceCent() {
        return priceCent;
    }


    public int getQuantity() {
        return quantity;
    }


    public String getSummary() {
        return summary;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns the same builder so calls can be chained. build() may be called more
     * than once, and each call makes a new item from the builder's current values.
     */
    public static final class Builder {
        private String summary;
        private Integer priceCent;
        private String title;
        private int attachId;
        private int quantity;
        private String photoUrl;
        private Integer associatedAttachId;

        public Builder associatedAttachId(Integer associatedAttachId) {
            this.associatedAttachId = associatedAttachId;
            return this;
        }

        public Builder attachId(int attachId) {
            this.attachId = attachId;
            return this;
        }


        /**
         * Copies values one field at a time, so a field added to the class must also be copied
         * here, or built items will leave it at its default.
         */
        public OrderAttachGoodsItem build() {
            OrderAttachGoodsItem orderAttachGoodsItem = new OrderAttachGoodsItem();
            orderAttachGoodsItem.priceCent = this.priceCent;
            orderAttachGoodsItem.quantity = this.quantity;
            orderAttachGoodsItem.title = this.title;
            orderAttachGoodsItem.summary = this.summary;
            orderAttachGoodsItem.photoUrl = this.photoUrl;
            orderAttachGoodsItem.associatedAttachId = this.associatedAttachId;
            orderAttachGoodsItem.attachId = this.attachId;
            return orderAttachGoodsItem;
        }

        public Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public Builder priceCent(Integer priceCent) {
            this.priceCent = priceCent;
            return this;
        }

        public Builder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder summary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }
    }
}
