/*
 * Wraps one verification code string, with no mobile number attached.
 */
package com.telvorix.mymemoir.retrofit.request;

public class VerifyCodeRequest {

    private String verifyCode;

    public VerifyCodeRequest(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
