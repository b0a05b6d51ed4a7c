/*
 * Holds a list of AddressCity entries, returned as stored and possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.AddressCity;

public class ListCityByProvinceIdResponse {
    private List<AddressCity> dataList;

    public List<AddressCity> getDataList() {
        return dataList;
    }
}
