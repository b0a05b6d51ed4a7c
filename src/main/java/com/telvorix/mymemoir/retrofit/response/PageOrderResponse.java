package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.OrderVo;

import java.util.ArrayList;
import java.util.List;

public class PageOrderResponse {
    private List<OrderVo> dataList;

    /**
     * Never returns null. A missing list becomes a fresh empty list, and additions to it are not
     * kept.
     */
    public List<OrderVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
