package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.AddressCity;

import java.util.List;

public class ListCityByProvinceIdResponse {
    private List<AddressCity> dataList;

    /**
     * May be null; check before iterating.
     */
    public List<AddressCity> getDataList() {
        return dataList;
    }
}
