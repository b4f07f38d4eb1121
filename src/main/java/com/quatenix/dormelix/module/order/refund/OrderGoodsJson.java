/*
 * Turns a list of OrderRefundInfo.OrderGoods into a JSON array string, with one object per entry
 * holding its order_goods_id, num and selected fields.
 */
package com.quatenix.dormelix.module.order.refund;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class OrderGoodsJson {
    public static String toJsonString(ArrayList arrayList) {
        JsonArray jsonArray = new JsonArray();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            OrderRefundInfo.OrderGoods orderGoods = (OrderRefundInfo.OrderGoods) it.next();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("order_goods_id", orderGoods.getOrder_goods_id());
            Integer num = orderGoods.getNum();
            // Num and selected go in as JSON numbers, so an entry with num 3 and selected 1 writes
            // "num":3,"selected":1.
            jsonObject.add("num", new JsonPrimitive(num));
            Integer selected = orderGoods.getSelected();
            jsonObject.add("selected", new JsonPrimitive(selected));
            jsonArray.add(jsonObject);
        }
        // An empty list gives an empty string, not "[]".
        return jsonArray.size() == 0 ? "" : GsonUtils.toJson(jsonArray);
    }
}
