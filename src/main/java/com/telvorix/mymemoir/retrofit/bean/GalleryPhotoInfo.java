/*
 * Describes one gallery photo by its URL and title, set through setters or through the nested
 * Builder.
 */
package com.telvorix.mymemoir.retrofit.bean;

public class GalleryPhotoInfo {
    private String photoUrl;
    private String title;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Chained calls fill the builder. build copies both values into a new object each time, and
     * anything never set stays null.
     */
    public static final class Builder {
        private String photoUrl;
        private String title;

        public Builder() {
        }


        public GalleryPhotoInfo build() {
            GalleryPhotoInfo galleryPhotoInfo = new GalleryPhotoInfo();
            galleryPhotoInfo.title = this.title;
            galleryPhotoInfo.photoUrl = this.photoUrl;
            return galleryPhotoInfo;
        }

        public Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }
    }
}
