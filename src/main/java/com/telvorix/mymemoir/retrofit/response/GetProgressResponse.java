/*
 * Holds a position as chapter, section and element ids, any of which may be null.
 */
package com.telvorix.mymemoir.retrofit.response;

public class GetProgressResponse {
    private String chapterId;

    private String elementId;

    private String sectionId;

    public String getChapterId() {
        return chapterId;
    }

    public String getElementId() {
        return elementId;
    }

    public String getSectionId() {
        return sectionId;
    }
}
