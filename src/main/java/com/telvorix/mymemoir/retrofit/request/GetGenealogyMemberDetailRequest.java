/*
 * Holds an order ID and a defaultMembers flag. The flag is a primitive boolean, so it is always
 * true or false, never null.
 */
package com.telvorix.mymemoir.retrofit.request;

public class GetGenealogyMemberDetailRequest {
    private String orderId;
    private boolean defaultMembers;

    public GetGenealogyMemberDetailRequest(String orderId, boolean defaultMembers) {
        this.orderId = orderId;
        this.defaultMembers = defaultMembers;
    }
}
