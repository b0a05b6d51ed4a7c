/*
 * Holds a package ID and a list of extra goods items for a new order. The list reference is kept
 * as passed, not copied.
 */
package com.telvorix.mymemoir.retrofit.request;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.OrderAttachGoodsItem;

public class CreateOrderRequest {
    private int packageId;
    private List<OrderAttachGoodsItem> attachGoodsItems;

    public CreateOrderRequest(int packageId, List<OrderAttachGoodsItem> attachGoodsItems) {
        this.packageId = packageId;
        this.attachGoodsItems = attachGoodsItems;
    }
}
