package com.telvorix.mymemoir.activity;

import app.json.TypeReference;
import com.telvorix.mymemoir.retrofit.bean.OrderAttachGoodsItem;
import java.util.List;

/**
 * The generic superclass keeps List<OrderAttachGoodsItem> at runtime, which erasure would lose.
 */
class OrderAttachGoodsListType extends TypeReference<List<OrderAttachGoodsItem>> {
    OrderAttachGoodsListType() {
    }
}
