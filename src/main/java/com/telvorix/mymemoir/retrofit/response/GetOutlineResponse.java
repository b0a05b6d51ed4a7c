/*
 * Holds an outline as a list of OutlineGroup, returned as stored and possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.OutlineGroup;

public class GetOutlineResponse {
    private List<OutlineGroup> groups;

    public List<OutlineGroup> getGroups() {
        return groups;
    }
}
