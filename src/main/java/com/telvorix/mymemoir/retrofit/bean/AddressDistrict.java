/*
 * Holds one address district: its name and code, plus the ids of itself, its city and its
 * province, read only through getters.
 */
package com.telvorix.mymemoir.retrofit.bean;

public class AddressDistrict {
    private Integer cityId;
    private Integer code;
    private Integer id;
    private String name;
    private Integer provinceId;

    /**
     * Sets just name and code; cityId, id and provinceId stay null.
     */
    public AddressDistrict(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getProvinceId() {
        return provinceId;
    }
}
