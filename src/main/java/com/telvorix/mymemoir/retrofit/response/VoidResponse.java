/*
 * Has no fields and no methods besides an empty constructor.
 */
package com.telvorix.mymemoir.retrofit.response;

/**
 * 无返回内容的接口。
 */
public class VoidResponse {

    public VoidResponse() {
    }
}
