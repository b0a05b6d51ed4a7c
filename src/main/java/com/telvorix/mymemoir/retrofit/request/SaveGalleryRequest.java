/*
 * Describes a gallery page to save for an order: a series number, a page ID, a list of photo infos
 * and a style value. The class has no constructor that takes values, so the nested Builder
 * collects them through chained setters that each store one value and return the builder. build()
 * then copies all five values into a new request.
 */
package com.telvorix.mymemoir.retrofit.request;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.GalleryPhotoInfo;

public class SaveGalleryRequest {

    private String orderId;

    /**
     * 系列序号
     */
    private Integer seq;

    /**
     * 页面ID
     */
    private Integer pageId;

    /**
     * 写真
     */
    private List<GalleryPhotoInfo> photoInfos;

    /**
     * 风格
     */
    private Integer style;

    public static final class Builder {
        private String orderId;
        private Integer seq;
        private Integer pageId;
        private List<GalleryPhotoInfo> photoInfos;
        private Integer style;

        public Builder() {
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder seq(Integer seq) {
            this.seq = seq;
            return this;
        }

        public Builder pageId(Integer pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder photoInfos(List<GalleryPhotoInfo> photoInfos) {
            this.photoInfos = photoInfos;
            return this;
        }

        public Builder style(Integer style) {
            this.style = style;
            return this;
        }

        /**
         * Any value left unset stays null, because all five fields are reference types. The photo
         * list reference is shared with the caller, not copied, and each call to build() yields a
         * new request from the same builder state.
         */
        public SaveGalleryRequest build() {
            SaveGalleryRequest saveGalleryRequest = new SaveGalleryRequest();
            saveGalleryRequest.seq = this.seq;
            saveGalleryRequest.pageId = this.pageId;
            saveGalleryRequest.photoInfos = this.photoInfos;
            saveGalleryRequest.style = this.style;
            saveGalleryRequest.orderId = this.orderId;
            return saveGalleryRequest;
        }
    }
}
