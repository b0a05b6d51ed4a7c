/*
 * Holds one result string, set only by its constructor; no getter exposes it.
 */
package com.telvorix.mymemoir.retrofit.response;

public class CheckAlipayResultRequest {
    private String result;

    public CheckAlipayResultRequest(String result) {
        this.result = result;
    }
}
