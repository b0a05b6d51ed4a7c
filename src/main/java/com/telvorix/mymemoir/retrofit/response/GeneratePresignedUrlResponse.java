/*
 * Pairs a storage path with a presigned URL, both set at construction.
 */
package com.telvorix.mymemoir.retrofit.response;

import android.text.TextUtils;

public class GeneratePresignedUrlResponse {
    private String path;
    private String presignedUrl;

    public GeneratePresignedUrlResponse(String path, String presignedUrl) {
        this.path = path;
        this.presignedUrl = presignedUrl;
    }

    public String getPath() {
        return path;
    }

    public String getPresignedUrl() {
        return presignedUrl;
    }

    public boolean isValid(){
        // TextUtils.isEmpty treats null and "" alike, so a response missing either value is
        // invalid.
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(presignedUrl);
    }
}
