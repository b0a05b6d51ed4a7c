/*
 * Describes one gallery page: order id, page id, sequence, style and its list of GalleryPhotoInfo.
 * Values come in through the nested Builder, and after that only pageId has a setter.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.ArrayList;
import java.util.List;

public class GalleryResponse {
    private String orderId;
    private Integer pageId;
    private List<GalleryPhotoInfo> photoInfos;
    private Integer seq;
    private Integer style;

    public String getOrderId() {
        return orderId;
    }

    public Integer getPageId() {
        return pageId;
    }

    public List<GalleryPhotoInfo> getPhotoInfos() {
        return photoInfos;
    }

    public Integer getSeq() {
        return seq;
    }

    public Integer getStyle() {
        return style;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public static final class Builder {
        private String orderId;
        private Integer pageId;
        private List<GalleryPhotoInfo> photoInfos;
        private Integer seq;
        private Integer style;

        public Builder() {
        }


        /**
         * The response receives the builder's own photo list, not a copy, so a later photoInfos
         * call on the same builder changes the list of a response built earlier. If photoInfos was
         * never called, the list stays null.
         */
        public GalleryResponse build() {
            GalleryResponse galleryResponse = new GalleryResponse();
            galleryResponse.setPageId(this.pageId);
            galleryResponse.style = this.style;
            galleryResponse.seq = this.seq;
            galleryResponse.orderId = this.orderId;
            galleryResponse.photoInfos = this.photoInfos;
            return galleryResponse;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder pageId(Integer pageId) {
            this.pageId = pageId;
            return this;
        }

        /**
         * Copies the given items into a list the builder owns, clearing it on later calls, so the
         * last call wins: [a, b] followed by [c] leaves [c]. A null argument throws
         * NullPointerException from addAll.
         */
        public Builder photoInfos(List<GalleryPhotoInfo> photoInfos) {
            if (this.photoInfos == null) {
                this.photoInfos = new ArrayList<>();
            }else {
                this.photoInfos.clear();
            }

            this.photoInfos.addAll(photoInfos);
            return this;
        }

        public Builder seq(Integer seq) {
            this.seq = seq;
            return this;
        }

        public Builder style(Integer style) {
            this.style = style;
            return this;
        }
    }
}
