/*
 * Holds a numeric ID and a feedback text, both set only through the constructor.
 */
package com.telvorix.mymemoir.retrofit.request;

public class ChronicleFeedbackRequest {

    private Integer id;
    private String content;

    public ChronicleFeedbackRequest(Integer id, String content) {
        this.id = id;
        this.content = content;
    }
}
