/*
 * Handles a tap in the cancel-reason list built by OrderActions.handleAction. It sends the chosen
 * reason and the order id to a cancel endpoint and reports through OrderActionSubscriber type 3.
 * That subscriber shows the cancelling progress text and, on a positive result code, refreshes the
 * order list and closes the detail page.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.content.DialogInterface;

import mainthread.MainScheduler;
import app.net.api.ApiRequest;
import schedulers.IoScheduler;

import java.util.HashMap;

/**
 * 取消订单原因
 */

public final class CancelReasonListener implements DialogInterface.OnClickListener {
    public final String action;
    public final String[] reasons;
    public final OrderActions orderActions;

    public CancelReasonListener(OrderActions orderActions, String str, String[] strArr) {
        this.action = str;
        this.reasons = strArr;
        this.orderActions = orderActions;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only an action exactly equal to "seckill_cancel_order" picks the seckill endpoint;
        // "cancelorder" or any other value uses the regular one.
        String path = this.action.equals("seckill_cancel_order") ? "/appv2/seckill/cancelorder" : "/app/order/cancelOrder";
        OrderActions orderActions = this.orderActions;
        String order_id = orderActions.orderModel.info.order_id;
        // which indexes the same array that was given to setItems, so it stays within the array's
        // bounds.
        String reason = this.reasons[which];
        HashMap hashMap = new HashMap();
        hashMap.put("order_id", order_id);
        hashMap.put("reason", reason);
        ApiRequest forModule = ApiRequest.forModule(path);
        forModule.platform = 2;
        forModule.method = 1;
        forModule.putParams(hashMap);
        forModule.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new OrderActionSubscriber(orderActions, orderActions.activity, 3));
    }
}
