/*
 * Holds one suggested book title: a main title, a subtitle and the reason given for it, along with
 * an id and a numeric creation time, all read only.
 */
package com.telvorix.mymemoir.retrofit.bean;

/**
 * createTime : 0
 * id : string
 * mainTitle : string
 * reason : string
 * subTitle : string
 */
public class MemoirsBookTitleCandidate {

    private long createTime;
    private String id;
    private String mainTitle;
    private String reason;
    private String subTitle;

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getReason() {
        return reason;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
