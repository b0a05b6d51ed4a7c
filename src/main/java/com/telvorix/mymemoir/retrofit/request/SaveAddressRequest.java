/*
 * Carries a delivery address for an order: receiver name and mobile, province, city and district
 * names, a detail line, and numeric codes for the three region levels.
 */
package com.telvorix.mymemoir.retrofit.request;

public class SaveAddressRequest {

    private String orderId;

    /**收件人*/
    private String receiverName;

    /**收件人手机号*/
    private String mobile;

    /**收货地址省级*/
    private String province;

    /**收货地址市级*/
    private String city;

    /**收货地址区级*/
    private String district;

    /**收货地址*/
    private String addressDetail;

    /**所在省code*/
    private Integer provinceCode;

    /**所在市code*/
    private Integer cityCode;

    /**所在区code*/
    private Integer districtCode;

    /**
     * Arguments follow field order. The mobile here is stored unencrypted, and region names and
     * codes are kept side by side with no check that they agree.
     */
    public SaveAddressRequest(String orderId, String receiverName, String mobile, String province, String city, String district, String addressDetail, Integer provinceCode, Integer cityCode, Integer districtCode) {
        this.orderId = orderId;
        this.receiverName = receiverName;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addressDetail = addressDetail;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
    }
}
