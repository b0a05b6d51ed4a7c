/*
 * Identifies one element within one section by two string IDs, with no order ID.
 */
package com.telvorix.mymemoir.retrofit.request;

public class SectionIdElementIdRequest {

    private String sectionId;
    private String elementId;

    public SectionIdElementIdRequest(String sectionId, String elementId) {
        this.sectionId = sectionId;
        this.elementId = elementId;
    }
}
