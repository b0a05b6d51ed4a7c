/*
 * Holds a picture for one element of one section: title, source string, and width and height. The
 * sizes are primitive ints, so they are never null.
 */
package com.telvorix.mymemoir.retrofit.request;

public class SubmitPictureRequest {

    private String sectionId;
    private String elementId;
    private String title;
    private String src;
    private int width;
    private int height;

    public SubmitPictureRequest(String sectionId, String elementId, String title, String src, int width, int height) {
        this.sectionId = sectionId;
        this.elementId = elementId;
        this.title = title;
        this.src = src;
        this.width = width;
        this.height = height;
    }
}
