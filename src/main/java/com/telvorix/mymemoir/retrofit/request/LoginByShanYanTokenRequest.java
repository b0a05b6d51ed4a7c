/*
 * Holds a single token string, stored exactly as passed.
 */
package com.telvorix.mymemoir.retrofit.request;

public class LoginByShanYanTokenRequest {

    private String token;

    public LoginByShanYanTokenRequest(String token) {
        this.token = token;
    }
}
