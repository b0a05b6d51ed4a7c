package com.telvorix.mymemoir.retrofit.core;

/**
 * A failed request: the server's message and its negative code, or -99 when the request itself
 * failed.
 */
public class CustomException extends RuntimeException {
    private final int code;

    public CustomException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
