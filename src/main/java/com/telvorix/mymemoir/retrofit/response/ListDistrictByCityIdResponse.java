package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;

import java.util.List;

public class ListDistrictByCityIdResponse {
    private List<AddressDistrict> dataList;

    /**
     * May be null; check before iterating.
     */
    public List<AddressDistrict> getDataList() {
        return dataList;
    }
}
