/*
 * Names a genealogy member by numeric ID together with an order ID string.
 */
package com.telvorix.mymemoir.retrofit.request;

public class DeleteGenealogyMemberRequest {

    private Integer memberId;
    private String orderId;

    public DeleteGenealogyMemberRequest(Integer memberId, String orderId) {
        this.memberId = memberId;
        this.orderId = orderId;
    }
}
