/*
 * Carries the details for creating an order for another person: nickname, mobile, real name,
 * gender, birth year, a three-level region given both as names and as numeric codes, whether the
 * interview takes place in the app, and the chosen question group. All values are set once through
 * the single constructor, with no setters or getters.
 */
package com.telvorix.mymemoir.retrofit.request;

public class AgencyCreateOrderRequest {

    /**昵称*/
    private String nickname;

    /**手机号*/
    private String mobile;

    /**真实姓名*/
    private String realName;

    /**性别*/
    private Integer gender;

    /**出生年份*/
    private Integer yearOfBirth;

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

    /**是否APP内访谈*/
    private Boolean appInterview;

    /**问题分组ID*/
    private Integer questionGroupId;


    /**
     * Takes thirteen arguments in field order, gender before birth year. Region names and codes
     * are stored separately, so nothing here checks that a name matches its code.
     */
    public AgencyCreateOrderRequest(String nickname, String mobile, String realName, Integer gender, Integer yearOfBirth, String province, String city, String district, Integer provinceCode, Integer cityCode, Integer districtCode, Boolean appInterview, Integer questionGroupId) {
        this.nickname = nickname;
        this.mobile = mobile;
        this.realName = realName;
        this.gender = gender;
        this.yearOfBirth = yearOfBirth;
        this.province = province;
        this.city = city;
        this.district = district;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.appInterview = appInterview;
        this.questionGroupId = questionGroupId;
    }
}
