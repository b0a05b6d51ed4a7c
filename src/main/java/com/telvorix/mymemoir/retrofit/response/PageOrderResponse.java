/*
 * Wraps one page of orders; getDataList turns a missing list into a fresh empty one, which is
 * never stored back.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.ArrayList;
import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.OrderVo;

public class PageOrderResponse {
    private List<OrderVo> dataList;

    public List<OrderVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
