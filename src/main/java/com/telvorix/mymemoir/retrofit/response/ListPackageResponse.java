/*
 * Lists MemoirsPackageVo items; when none are stored, getDataList returns a new empty ArrayList
 * instead of null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.ArrayList;
import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;

public class ListPackageResponse {
    private List<MemoirsPackageVo> dataList;

    public List<MemoirsPackageVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
