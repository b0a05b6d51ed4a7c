/*
 * Holds one integer result, null when absent, returned unchanged by getResult.
 */
package com.telvorix.mymemoir.retrofit.response;

public class SaveGalleryResponse {
    private Integer result;

    public SaveGalleryResponse() {
    }

    public Integer getResult() {
        return result;
    }

}
