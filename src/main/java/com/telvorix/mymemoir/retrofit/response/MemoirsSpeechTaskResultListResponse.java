package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.MemoirsSpeechTaskResult;

import java.util.List;

public class MemoirsSpeechTaskResultListResponse {
    private List<MemoirsSpeechTaskResult> dataList;

    public List<MemoirsSpeechTaskResult> getDataList() {
        // May be null; check before iterating.
        return dataList;
    }
}
