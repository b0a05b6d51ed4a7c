package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.ExperienceGroupVo;

import java.util.List;

public class ListExperienceGroupsResponse {
    private List<ExperienceGroupVo> dataList;

    /**
     * May be null; check before iterating.
     */
    public List<ExperienceGroupVo> getDataList() {
        return dataList;
    }
}
