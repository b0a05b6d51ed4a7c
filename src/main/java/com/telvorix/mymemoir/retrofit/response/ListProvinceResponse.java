package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.AddressProvince;

import java.util.List;

public class ListProvinceResponse {
    private List<AddressProvince> dataList;

    public List<AddressProvince> getDataList() {
        // May be null; check before iterating.
        return dataList;
    }
}
