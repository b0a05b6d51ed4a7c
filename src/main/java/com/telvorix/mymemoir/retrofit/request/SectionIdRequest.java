/*
 * Wraps one section ID string, set only in the constructor.
 */
package com.telvorix.mymemoir.retrofit.request;

public class SectionIdRequest {

    private String sectionId;

    public SectionIdRequest(String sectionId) {
        this.sectionId = sectionId;
    }
}
