/*
 * Carries the payment parameters the server returns for paying an order in the app. AlipayManager
 * hands only alipayResponse to the Alipay SDK; the app id, nonce, package, sign, sign type and
 * timestamp are returned unchanged by their getters.
 */
package com.telvorix.mymemoir.retrofit.response;

public class PayOrderByAppResponse {
    private String alipayResponse;
    private String appId;
    private String nonceStr;
    private String orderId;
    private String packageVal;
    /**
     * Boxed, so it is null when absent.
     */
    private Integer payPlatform;
    private String paySign;
    private String signType;
    private String timestamp;

    public String getAlipayResponse() {
        return alipayResponse;
    }

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageVal() {
        return packageVal;
    }

    public Integer getPayPlatform() {
        return payPlatform;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
