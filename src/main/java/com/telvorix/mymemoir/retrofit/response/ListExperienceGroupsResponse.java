/*
 * Holds a list of ExperienceGroupVo entries; getDataList returns it as stored, possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.ExperienceGroupVo;

public class ListExperienceGroupsResponse {
    private List<ExperienceGroupVo> dataList;

    public List<ExperienceGroupVo> getDataList() {
        return dataList;
    }
}
