/*
 * Records a position as order, chapter, section and element IDs, all strings, passed to the
 * constructor in that order.
 */
package com.telvorix.mymemoir.retrofit.request;

public class SetProgressRequest {

    private String orderId;
    private String chapterId;
    private String sectionId;
    private String elementId;

    public SetProgressRequest(String orderId, String chapterId, String sectionId, String elementId) {
        this.orderId = orderId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.elementId = elementId;
    }
}
