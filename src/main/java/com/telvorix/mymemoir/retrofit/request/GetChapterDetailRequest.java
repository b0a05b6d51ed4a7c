/*
 * Identifies a chapter by its ID together with an order ID, both given as strings.
 */
package com.telvorix.mymemoir.retrofit.request;

public class GetChapterDetailRequest {

    private String orderId;
    private String chapterId;

    public GetChapterDetailRequest(String orderId, String chapterId) {
        this.orderId = orderId;
        this.chapterId = chapterId;
    }
}
