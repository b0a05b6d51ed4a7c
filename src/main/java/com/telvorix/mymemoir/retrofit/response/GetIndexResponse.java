/*
 * Holds a book's title, subtitle and chapter index entries. getDataList returns the
 * MemoirsChapterIndexVo list as stored, possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.MemoirsChapterIndexVo;

public class GetIndexResponse {
    private String bookSubTitle;

    private String bookTitle;

    private List<MemoirsChapterIndexVo> dataList;

    public String getBookSubTitle() {
        return bookSubTitle;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public List<MemoirsChapterIndexVo> getDataList() {
        return dataList;
    }
}
