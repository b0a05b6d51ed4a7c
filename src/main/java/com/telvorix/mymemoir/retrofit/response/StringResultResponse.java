/*
 * Holds one string result, returned as stored and possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

public class StringResultResponse {
    private String result;

    public StringResultResponse() {
    }

    public String getResult() {
        return result;
    }
}
