/*
 * Holds base details of a person for an order: real name, birth year, gender, and a region given
 * as province, city and district names plus their numeric codes.
 */
package com.telvorix.mymemoir.retrofit.request;

public class SaveProtagonistBaseInfoRequest {

    private String orderId;

    /**真实姓名*/
    private String realName;

    /**出生年份*/
    private Integer yearOfBirth;

    /**性别*/
    private Integer gender;

    /**所在地区省*/
    private String province;

    /**所在地区市*/
    private String city;

    /**所在地区区*/
    private String district;

    /**所在省code*/
    private Integer provinceCode;

    /**所在市code*/
    private Integer cityCode;

    /**所在区code*/
    private Integer districtCode;

    /**
     * Birth year comes before gender here, the reverse of the agency order constructor, so
     * arguments must be passed in this order.
     */
    public SaveProtagonistBaseInfoRequest(String orderId, String realName, Integer yearOfBirth, Integer gender, String province, String city, String district, Integer provinceCode, Integer cityCode, Integer districtCode) {
        this.orderId = orderId;
        this.realName = realName;
        this.yearOfBirth = yearOfBirth;
        this.gender = gender;
        this.province = province;
        this.city = city;
        this.district = district;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
    }
}
