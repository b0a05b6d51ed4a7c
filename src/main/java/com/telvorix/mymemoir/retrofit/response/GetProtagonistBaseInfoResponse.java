/*
 * Holds an order's protagonist base info: real name, gender, year of birth, and a province, city
 * and district, each as a name plus an Integer code. Every getter returns its boxed field
 * unchanged, so gender, yearOfBirth and the codes may be null and must be checked before unboxing.
 */
package com.telvorix.mymemoir.retrofit.response;

public class GetProtagonistBaseInfoResponse {
    private String city;

    private Integer cityCode;

    private String district;

    private Integer districtCode;

    private Integer gender;

    private String orderId;

    private String province;

    private Integer provinceCode;

    private String realName;

    private Integer yearOfBirth;

    public String getCity() {
        return city;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getDistrictCode() {
        return districtCode;
    }

    public Integer getGender() {
        return gender;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProvince() {
        return province;
    }

    public Integer getProvinceCode() {
        return provinceCode;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getYearOfBirth() {
        return yearOfBirth;
    }
}
