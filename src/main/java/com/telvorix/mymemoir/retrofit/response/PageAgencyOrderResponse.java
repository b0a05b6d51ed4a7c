/*
 * Wraps one page of agency orders; getDataList returns the stored list unchanged, so it may be
 * null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.BaseAgencyOrderVo;

public class PageAgencyOrderResponse {
    private List<BaseAgencyOrderVo> dataList;

    public PageAgencyOrderResponse() {

    }

    public List<BaseAgencyOrderVo> getDataList() {
        return dataList;
    }
}
