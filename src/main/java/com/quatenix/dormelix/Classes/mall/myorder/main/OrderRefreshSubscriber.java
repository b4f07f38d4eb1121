/*
 * Reports the result of the order delete request sent by OrderDialogClickListener type 0. Failures
 * show the error message from ExceptionUtils. Results show the server message and, only when the
 * code is positive, post a REFRESH event for the order list.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.content.Context;

import androidx.recyclerview.widget.RequestObserver;

import com.quatenix.dormelix.module.order.myorder.MyOrderActivity;
import com.quatenix.modulebase.network.HttpResult;

import utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class OrderRefreshSubscriber extends RequestObserver {
    @Override
    public final void onFailure(Throwable e) {
        ToastUtils.show(1, com.quatenix.modulebase.util.ExceptionUtils.getErrorMessage(e));
    }

    @Override
    public final void onResult(Object o) {
        HttpResult result = (HttpResult) o;
        ToastUtils.show(1, result.message);
        if (result.code > 0) {
            EventBus.getDefault().post(MyOrderActivity.EventOperation.REFRESH);
        }
    }

    public OrderRefreshSubscriber(Context context, int type) {
        super(context, type);
    }
}
