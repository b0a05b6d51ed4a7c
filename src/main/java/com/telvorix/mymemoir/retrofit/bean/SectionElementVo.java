/*
 * One element of a sample chapter section, with an integer type, id, source, text and feedback.
 * Feedback is the only field with a setter, so it can be changed locally after loading while the
 * other fields stay as received.
 */
package com.telvorix.mymemoir.retrofit.bean;

/**
 * 样章阅读页章节元素 实体类
 */

public class SectionElementVo {

    /**
     * type : 0
     * id : string
     * src : string
     * text : string
     */

    private int type;
    private String id;
    private String src;
    private String text;
    private String feedback;

    public String getFeedback() {
        return feedback;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

}
