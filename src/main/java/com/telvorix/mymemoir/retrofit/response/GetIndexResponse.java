package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.MemoirsChapterIndexVo;

import java.util.List;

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

    /**
     * May be null; unlike ListAttachResponse, no empty-list fallback is applied.
     */
    public List<MemoirsChapterIndexVo> getDataList() {
        return dataList;
    }
}
