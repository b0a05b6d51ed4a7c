/*
 * Holds one section's id and title, the title of its chapter, and its SectionElementVo elements.
 * getElements returns the list as stored, so it may be null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;

public class GetSectionDetailResponse {
    private List<SectionElementVo> elements;

    private String chapterTitle;

    private String id;

    private String title;

    public String getChapterTitle() {
        return chapterTitle;
    }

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
