package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.OutlineGroup;

import java.util.List;

public class GetOutlineResponse {
    private List<OutlineGroup> groups;

    /**
     * May be null; check before iterating the groups.
     */
    public List<OutlineGroup> getGroups() {
        return groups;
    }
}
