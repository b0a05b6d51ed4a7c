/*
 * Pairs a mobile number with a verification code, and both are stored in plain form, not
 * encrypted.
 */
package com.telvorix.mymemoir.retrofit.request;

public class LoginByVerifyCodeRequest {

    private String mobile;
    private String verifyCode;

    public LoginByVerifyCodeRequest(String mobile, String verifyCode) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }
}
