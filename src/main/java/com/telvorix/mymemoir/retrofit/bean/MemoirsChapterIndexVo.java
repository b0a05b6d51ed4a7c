/*
 * Describes one chapter of a table of contents: its id, its title and the index entries of its
 * sections. It is Serializable, so MemoirsSectionIndexVo must stay serializable too.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;
import java.util.List;

public class MemoirsChapterIndexVo implements Serializable {
    private String chapterId;
    private List<MemoirsSectionIndexVo> sectionIndexes;
    private String title;


    public String getChapterId() {
        return chapterId;
    }

    public List<MemoirsSectionIndexVo> getSectionIndexes() {
        return sectionIndexes;
    }

    public String getTitle() {
        return title;
    }
}
