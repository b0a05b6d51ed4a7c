/*
 * Holds one chronicle entry: id, content text and an event time kept as a string. It implements
 * Serializable, so its fields must stay serializable types.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;

public class ChronicleVo implements Serializable {
    private String content;
    private String eventTime;
    private Integer id;

    public String getContent() {
        return content;
    }

    public String getEventTime() {
        return eventTime;
    }

    public Integer getId() {
        return id;
    }
}
