package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.MemoirsBookTitleCandidate;

import java.util.List;

public class MemoirsBookTitleCandidateListResponse {
    private List<MemoirsBookTitleCandidate> dataList;

    public List<MemoirsBookTitleCandidate> getDataList() {
        // May be null; check before iterating.
        return dataList;
    }
}
