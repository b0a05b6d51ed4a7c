/*
 * Holds a shipment's carrier name, tracking number, numeric state and ExpressInfoPair entries.
 * state is a primitive int, so it reads as 0 if never assigned; data may be null.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.ExpressInfoPair;

public class GetExpressDetailResponse {
    private List<ExpressInfoPair> data;

    private String expressCompany;

    private String expressNo;

    private int state;

    public List<ExpressInfoPair> getData() {
        return data;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public int getState() {
        return state;
    }
}
