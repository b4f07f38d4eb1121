/*
 * RxJava mapping function that parses a JsonObject into a typed model with the shared Gson
 * instance. The kind value picks the target class, and the two static instances cover both kinds,
 * so callers can reuse them instead of building new ones.
 */
package com.quatenix.dormelix.module.order.refund;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsModel;

import utils.GsonUtils;

import io.reactivex.rxjava3.functions.Function;

public final class OrderRefundJsonMapper implements Function {
    public static final OrderRefundJsonMapper RETURN_METHODS = new OrderRefundJsonMapper(0);
    public static final OrderRefundJsonMapper REFUND_INFO = new OrderRefundJsonMapper(1);
    public final int kind;

    public OrderRefundJsonMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 gives OrderReturnMethodsModel; kind 1, and any other value, falls to default and
        // gives OrderRefundInfo.
        switch (this.kind) {
            case 0:
                JsonObject jsonObject = (JsonObject) obj;
                // The cast does not check the fields; members missing from the JSON keep their
                // Gson default values.
                return (OrderReturnMethodsModel) GsonUtils.getGson().fromJson(jsonObject, OrderReturnMethodsModel.class);
            default:
                JsonObject jsonObject2 = (JsonObject) obj;
                return (OrderRefundInfo) GsonUtils.getGson().fromJson(jsonObject2, OrderRefundInfo.class);
        }
    }
}
