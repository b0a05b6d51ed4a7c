/*
 * Wraps a genealogy member object together with an order ID and a gender value, which is kept
 * outside the member object.
 */
package com.telvorix.mymemoir.retrofit.request;

import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;

public class SaveGenealogyMemberRequest {

    private String orderId;

    /**性别*/
    private Integer gender;

    private MemoirsGenealogyMember member;

    public SaveGenealogyMemberRequest(String orderId, Integer gender, MemoirsGenealogyMember member) {
        this.orderId = orderId;
        this.gender = gender;
        this.member = member;
    }
}
