/*
 * The title and content shown at the top of an outline group. It is Serializable so it can travel
 * inside a serialized OutlineGroup, and it has no setters.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;

public class OutlineHeader implements Serializable {
    /**
     * title : string
     * content : string
     */

    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
