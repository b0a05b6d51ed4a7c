/*
 * Holds a list of AddressProvince entries, returned as stored and possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;

public class ListProvinceResponse {
    private List<AddressProvince> dataList;

    public List<AddressProvince> getDataList() {
        return dataList;
    }
}
