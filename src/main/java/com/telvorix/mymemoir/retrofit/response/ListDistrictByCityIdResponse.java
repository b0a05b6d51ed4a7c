/*
 * Holds a list of AddressDistrict entries; getDataList returns it as stored, possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;

public class ListDistrictByCityIdResponse {
    private List<AddressDistrict> dataList;

    public List<AddressDistrict> getDataList() {
        return dataList;
    }
}
