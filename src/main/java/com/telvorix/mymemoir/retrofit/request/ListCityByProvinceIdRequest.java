/*
 * Holds one province ID as a boxed Integer, so it may be null.
 */
package com.telvorix.mymemoir.retrofit.request;

public class ListCityByProvinceIdRequest {
    private Integer provinceId;

    public ListCityByProvinceIdRequest(Integer provinceId) {
        this.provinceId = provinceId;
    }
}
