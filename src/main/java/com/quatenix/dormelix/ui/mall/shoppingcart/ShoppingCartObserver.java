/*
 * Receives cart data from a request stream. On success, the emitted value is cast to SCV3DataModel
 * and passed to manageDataWithState on the ShoppingCartActivity held in activityHolder.b. On
 * error, the message is shown as a toast. Every variant value takes identical paths in both
 * methods, so variant only distinguishes instances. activityHolder.b must be a
 * ShoppingCartActivity, and each emitted value an SCV3DataModel, or the casts throw.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import android.app.Activity;

import androidx.appcompat.widget.r_2;

import app.net.api.ProgressSubscriber;

import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3DataModel;

import utils.ToastUtils;

public final class ShoppingCartObserver extends ProgressSubscriber {
    public final int variant;
    public final r_2 activityHolder;

    public ShoppingCartObserver(r_2 activityHolder, Activity activity, int variant) {
        super(activity);
        this.variant = variant;
        this.activityHolder = activityHolder;
    }

    /**
     * Each case, including default, makes the same call, so the message shows whatever the
     * variant.
     */
    @Override
    public final void _onError(String msg) {
        int i = this.variant;
        switch (i) {
            case 0:
                ToastUtils.show(1, msg);
                return;
            case 1:
                ToastUtils.show(1, msg);
                return;
            case 2:
                ToastUtils.show(1, msg);
                return;
            case 3:
                ToastUtils.show(1, msg);
                return;
            default:
                ToastUtils.show(1, msg);
                return;
        }
    }

    /**
     * The result is delivered through the holder's reference at the time of emission, not through
     * a reference captured at construction.
     */
    @Override
    public final void _onNext(Object obj) {
        int i = this.variant;
        r_2 holder = this.activityHolder;
        switch (i) {
            case 0:
                SCV3DataModel data = (SCV3DataModel) obj;
                ((ShoppingCartActivity) holder.b).manageDataWithState(data);
                return;
            case 1:
                SCV3DataModel data2 = (SCV3DataModel) obj;
                ((ShoppingCartActivity) holder.b).manageDataWithState(data2);
                return;
            case 2:
                SCV3DataModel data3 = (SCV3DataModel) obj;
                ((ShoppingCartActivity) holder.b).manageDataWithState(data3);
                return;
            case 3:
                SCV3DataModel data4 = (SCV3DataModel) obj;
                ((ShoppingCartActivity) holder.b).manageDataWithState(data4);
                return;
            default:
                SCV3DataModel data5 = (SCV3DataModel) obj;
                ((ShoppingCartActivity) holder.b).manageDataWithState(data5);
                return;
        }
    }
}
