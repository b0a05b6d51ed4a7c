package com.telvorix.mymemoir.activity;

import com.telvorix.mymemoir.retrofit.bean.OrderAttachGoodsItem;

import java.util.List;

import app.json.TypeReference;

/**
 * The generic superclass keeps List<OrderAttachGoodsItem> at runtime, which erasure would lose.
 */
class OrderAttachGoodsListType extends TypeReference<List<OrderAttachGoodsItem>> {
    OrderAttachGoodsListType() {
    }
}
