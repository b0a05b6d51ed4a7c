/*
 * Holds a list of MemoirsBookTitleCandidate entries; getDataList returns it as stored, so it may
 * be null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.MemoirsBookTitleCandidate;

public class MemoirsBookTitleCandidateListResponse {
    private List<MemoirsBookTitleCandidate> dataList;

    public List<MemoirsBookTitleCandidate> getDataList() {
        return dataList;
    }
}
