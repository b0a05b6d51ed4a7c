/*
 * Holds one URL string, returned as stored and possibly null.
 */
package com.telvorix.mymemoir.retrofit.response;

public class StringUrlResponse {
    private String url;

    public StringUrlResponse() {
    }

    public String getUrl() {
        return url;
    }
}
