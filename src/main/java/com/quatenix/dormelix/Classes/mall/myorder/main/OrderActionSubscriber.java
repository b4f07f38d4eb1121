/*
 * Receives the result of order requests and picks a follow-up by the type it was built with. Types
 * 0 and 2, used for addcart and buyagain, open the shopping cart on success. Type 1 posts a
 * REFRESH event to the order list and finishes the host if it is a MyOrderDetailActivity. Any
 * other type, such as 3 for cancelling, first shows the server message and does the same only when
 * the result code is positive. Errors are always shown as a toast.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quatenix.dormelix.module.order.myorder.MyOrderActivity;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.modulebase.network.HttpResult;

import app.net.api.ProgressSubscriber;
import utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class OrderActionSubscriber extends ProgressSubscriber {
    /**
     * Selects the branch in _onNext; it also picks the progress text in the three-argument
     * constructor.
     */
    public final int type;
    public final OrderActions orderActions;

    @Override
    public final void _onError(final String str) {
        // Every branch shows the same toast, so the type makes no difference on error.
        switch (this.type) {
            case 0:
                ToastUtils.show(1, str);
                return;
            case 1:
                ToastUtils.show(1, str);
                return;
            case 2:
                ToastUtils.show(1, str);
                return;
            default:
                ToastUtils.show(1, str);
                return;
        }
    }

    @Override
    public final void _onNext(Object o) {
        Activity activity;
        switch (this.type) {
            case 0:
                int defaultMode = ShoppingCartActivity.defaultMode;
                activity = this.orderActions.activity;
                activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
                return;
            case 1:
                Activity activity2 = this.orderActions.activity;
                if (activity2 != null) {
                    EventBus.getDefault().post(MyOrderActivity.EventOperation.REFRESH);
                    if (activity2 instanceof MyOrderDetailActivity) {
                        activity2.finish();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int defaultMode2 = ShoppingCartActivity.defaultMode;
                activity = this.orderActions.activity;
                activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
                return;
            default:
                // Only this branch reads the payload, so it must be an HttpResult; for example,
                // code 1 refreshes and closes the page, while code 0 or below only shows the
                // message.
                HttpResult result = (HttpResult) o;
                ToastUtils.show(1, result.message);
                if (result.code > 0) {
                    Activity activity3 = this.orderActions.activity;
                    if (activity3 != null) {
                        EventBus.getDefault().post(MyOrderActivity.EventOperation.REFRESH);
                        if (activity3 instanceof MyOrderDetailActivity) {
                            activity3.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public OrderActionSubscriber(OrderActions orderActions, Context context, int type) {
        // Type 3 shows the cancelling text; every other type shows the submitting text.
        super(context, type == 3 ? "正在取消" : "正在提交");
        this.type = type;
        this.orderActions = orderActions;
    }

    public OrderActionSubscriber(OrderActions orderActions, Context context, int type, boolean withoutMessage) {
        // This constructor passes no progress text to ProgressSubscriber.
        super(context);
        this.type = type;
        this.orderActions = orderActions;
    }
}
