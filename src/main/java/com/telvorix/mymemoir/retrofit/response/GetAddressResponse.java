/*
 * Holds a shipping address for an order. It has the receiver name and mobile, a detail line, and a
 * province, city and district, each as a name plus an Integer code. Every getter returns its field
 * unchanged, so any string or code may be null, and the codes must be checked before unboxing to
 * int.
 */
package com.telvorix.mymemoir.retrofit.response;

public class GetAddressResponse {
    private String addressDetail;

    private String city;

    private Integer cityCode;

    private String district;

    private Integer districtCode;

    private String mobile;

    private String orderId;

    private String province;

    private Integer provinceCode;

    private String receiverName;

    public String getAddressDetail() {
        return addressDetail;
    }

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

    public String getMobile() {
        return mobile;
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

    public String getReceiverName() {
        return receiverName;
    }
}
