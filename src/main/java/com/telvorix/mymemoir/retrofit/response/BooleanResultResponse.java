/*
 * Wraps one result flag and reads a null result as false.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.Objects;

public class BooleanResultResponse {
    private Boolean result;

    public boolean isResult() {
        return Objects.equals(Boolean.TRUE, result);
    }
}
