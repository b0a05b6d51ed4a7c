/*
 * Holds a mobile number together with ticket and randStr values. All three are stored as given,
 * and none is encrypted.
 */
package com.telvorix.mymemoir.retrofit.request;

public class RequestVerifyCodeByMobileRequest {
    private String mobile;
    private String ticket;
    private String randStr;

    public RequestVerifyCodeByMobileRequest(String mobile, String ticket, String randStr) {
        this.mobile = mobile;
        this.ticket = ticket;
        this.randStr = randStr;
    }
}
