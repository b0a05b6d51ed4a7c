/*
 * Holds a comment aimed at one element inside one section, both identified by string IDs.
 */
package com.telvorix.mymemoir.retrofit.request;

public class DraftFeedbackRequest {

    private String sectionId;
    private String elementId;
    private String comment;

    public DraftFeedbackRequest(String sectionId, String elementId, String comment) {
        this.sectionId = sectionId;
        this.elementId = elementId;
        this.comment = comment;
    }
}
