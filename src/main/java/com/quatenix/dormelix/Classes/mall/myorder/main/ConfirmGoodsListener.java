/*
 * Runs when the user confirms receipt in the dialog from OrderActions.handleAction. It posts the
 * order id to the confirm-goods endpoint and hands the response to OrderActionSubscriber type 1.
 * On success that subscriber posts a refresh event and finishes the host activity if it is a
 * MyOrderDetailActivity.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.net.api.ApiRequest;

import java.util.HashMap;

public final class ConfirmGoodsListener implements DialogInterface.OnClickListener {
    public final OrderActions orderActions;

    public ConfirmGoodsListener(OrderActions orderActions) {
        this.orderActions = orderActions;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        OrderActions orderActions = this.orderActions;
        // An empty or null seckill_id means a regular order; otherwise the seckill endpoint is
        // used.
        String path = TextUtils.isEmpty(orderActions.orderModel.info.seckill_id) ? "/app/order/confirmGoods" : "/appv2/seckill/confirmgoods";
        String order_id = orderActions.orderModel.info.order_id;
        HashMap hashMap = new HashMap();
        hashMap.put("order_id", order_id);
        ApiRequest forModule = ApiRequest.forModule(path);
        forModule.platform = 2;
        forModule.method = 1;
        forModule.putParams(hashMap);
        forModule.fetchData().subscribe(new OrderActionSubscriber(orderActions, orderActions.activity, 1));
    }
}
