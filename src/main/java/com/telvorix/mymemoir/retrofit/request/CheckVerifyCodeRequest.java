/*
 * Pairs a mobile number with a verification code, and unlike the password-change request, neither
 * value is encrypted here.
 */
package com.telvorix.mymemoir.retrofit.request;

public class CheckVerifyCodeRequest {
    private String mobile;
    private String verifyCode;

    public CheckVerifyCodeRequest(String mobile, String verifyCode) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }
}
