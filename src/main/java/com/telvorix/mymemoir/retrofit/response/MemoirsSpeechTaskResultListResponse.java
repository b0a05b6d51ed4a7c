/*
 * Holds a list of MemoirsSpeechTaskResult entries, returned as stored and possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSpeechTaskResult;

public class MemoirsSpeechTaskResultListResponse {
    private List<MemoirsSpeechTaskResult> dataList;

    public List<MemoirsSpeechTaskResult> getDataList() {
        return dataList;
    }
}
