/*
 * Holds a verification code, a new password and a mobile number for a password change.
 */
package com.telvorix.mymemoir.retrofit.request;

import com.telvorix.mymemoir.utils.AESEncrypt;

public class ChangePasswordByMobileRequest {
    private String verifyCode;
    private String password;
    private String mobile;

    public ChangePasswordByMobileRequest(String verifyCode,
                                         String password,
                                         String mobile) {
        this.verifyCode = verifyCode;
        // The password and the mobile are stored already encrypted by AESEncrypt under the same
        // key literal, while the verification code stays as given.
        this.password = AESEncrypt.encrypt(password, "YOUR_AES_KEY");
        this.mobile = AESEncrypt.encrypt(mobile, "YOUR_AES_KEY");
    }
}
