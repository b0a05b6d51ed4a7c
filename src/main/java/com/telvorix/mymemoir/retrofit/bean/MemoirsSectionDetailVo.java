/*
 * Holds one section's id and title and its list of SectionElementVo elements, all exposed only
 * through getters.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.List;

public class MemoirsSectionDetailVo {
    private List<SectionElementVo> elements;
    private String id;
    private String title;

    public List<SectionElementVo> getElements() {
        return elements;
    }


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
