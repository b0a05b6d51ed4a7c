/*
 * One picture on the picture selection page, identified by either a content Uri or a file path,
 * together with its bucket name and a selected flag. The fields are public and mutable, so the
 * flag can be toggled in place. Each constructor sets only one of uri or filePath, while the
 * builder can set both.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;
import android.net.Uri;

/**
 * 图片选择页面，每张图片的实体类
 */
public class PictureItem implements Serializable {
    public String bucketName;
    public Uri uri;
    public boolean isSelected;
    public String filePath;

    /**
     * filePath is left null, so code reading items made this way must use uri.
     */
    public PictureItem(String bucketName, Uri uri, boolean isSelected) {
        this.bucketName = bucketName;
        this.uri = uri;
        this.isSelected = isSelected;
    }

    /**
     * uri is left null, so code reading items made this way must use filePath.
     */
    public PictureItem(String bucketName, String filePath, boolean isSelected) {
        this.bucketName = bucketName;
        this.filePath = filePath;
        this.isSelected = isSelected;
    }

    public static final class PictureItemBuilder {
        public String bucketName;
        public Uri uri;
        public boolean isSelected;
        public String filePath;

        /**
         * Private, so builders can be obtained only through aPictureItem().
         */
        private PictureItemBuilder() {
        }

        public static PictureItemBuilder aPictureItem() {
            return new PictureItemBuilder();
        }

        /**
         * Goes through the Uri constructor and then assigns filePath, so a built item may carry
         * both a uri and a filePath. Fields that were never set stay null, and isSelected stays
         * false.
         */
        public PictureItem build() {
            PictureItem pictureItem = new PictureItem(bucketName,  uri, isSelected);
            pictureItem.filePath=filePath;
            return pictureItem;
        }

        public PictureItemBuilder withBucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public PictureItemBuilder withFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public PictureItemBuilder withIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
            return this;
        }

        public PictureItemBuilder withUri(Uri uri) {
            this.uri = uri;
            return this;
        }
    }
}
