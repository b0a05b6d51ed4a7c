/*
 * Holds a section's id and title as listed in MemoirsChapterIndexVo; it is Serializable so that
 * the chapter can be too.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;

public class MemoirsSectionIndexVo implements Serializable {
    private String sectionId;
    private String title;

    public String getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }
}
