package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;

import java.util.ArrayList;
import java.util.List;

public class ListPackageResponse {
    private List<MemoirsPackageVo> dataList;

    public List<MemoirsPackageVo> getDataList() {
        // Never returns null; a missing list yields a new empty list that is not stored back.
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
