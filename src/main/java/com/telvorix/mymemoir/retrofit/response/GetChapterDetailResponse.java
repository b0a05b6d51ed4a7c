/*
 * Holds one chapter's id, title and section details. getSections returns the list as stored, which
 * may be null, with no empty-list fallback.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSectionDetailVo;

public class GetChapterDetailResponse {
    private List<MemoirsSectionDetailVo> sections;

    private String id;

    private String title;

    public String getId() {
        return id;
    }

    public List<MemoirsSectionDetailVo> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }
}
