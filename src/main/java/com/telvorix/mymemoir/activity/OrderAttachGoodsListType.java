/*
 * Gson type token that carries the generic type List<OrderAttachGoodsItem>, so parsing can keep
 * the element type.
 */
package com.telvorix.mymemoir.activity;

import com.google.gson.reflect.TypeToken;
import com.telvorix.mymemoir.retrofit.bean.OrderAttachGoodsItem;
import java.util.List;

class OrderAttachGoodsListType extends TypeToken<List<OrderAttachGoodsItem>> {
    OrderAttachGoodsListType() {
    }
}
