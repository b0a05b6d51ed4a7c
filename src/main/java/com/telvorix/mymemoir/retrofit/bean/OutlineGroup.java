/*
 * Gathers outlines under one group id and title, with an OutlineHeader above them. It is
 * Serializable, as are its header and each Outline with its clues, so the whole tree can be
 * serialized together. The getters return the stored header and list themselves, and either may be
 * null if absent.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;
import java.util.List;

public class OutlineGroup implements Serializable {

    /**
     * outlineHeader : {"title":"string","content":"string"}
     * groupId : string
     * title : string
     * outlines : [{"id":"string","title":"string","seq":0,"serial":0,"content":"string","clues":[{"id":"string","content":"string"}]}]
     */

    private OutlineHeader outlineHeader;
    private String groupId;
    private String title;
    private List<Outline> outlines;

    public String getGroupId() {
        return groupId;
    }

    public OutlineHeader getOutlineHeader() {
        return outlineHeader;
    }

    public List<Outline> getOutlines() {
        return outlines;
    }

    public String getTitle() {
        return title;
    }

}
