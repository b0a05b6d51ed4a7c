/*
 * Holds a mobile number and a password, both stored already encrypted by AESEncrypt under the same
 * key literal the password-change request uses.
 */
package com.telvorix.mymemoir.retrofit.request;

import com.telvorix.mymemoir.utils.AESEncrypt;

public class LoginByPasswordRequest {

    private String mobile;
    private String password;

    public LoginByPasswordRequest(String mobile, String password) {
        this.mobile = AESEncrypt.encrypt(mobile, "YOUR_AES_KEY");
        this.password = AESEncrypt.encrypt(password, "YOUR_AES_KEY");
    }
}
