/*
 * Holds one city ID as a boxed Integer, set in the constructor.
 */
package com.telvorix.mymemoir.retrofit.request;

public class ListDistrictByCityIdRequest {

    private Integer cityId;

    public ListDistrictByCityIdRequest(Integer cityId) {
        this.cityId = cityId;
    }
}
