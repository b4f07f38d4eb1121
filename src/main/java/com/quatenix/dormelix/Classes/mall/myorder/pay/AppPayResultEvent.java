/*
 * Event carrying the outcome of an app payment as a Status code, together with the paid order.
 * Status has source retention, so only lint checks the values; the constructor itself accepts any
 * int.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import androidx.annotation.IntDef;

import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppPayResultEvent {
    public int status;
    public PayOrderModel payOrder;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Status.SUCCESS, Status.FAILURE})
    public @interface Status {
        int SUCCESS = 1;
        int FAILURE = 2;
    }

    public AppPayResultEvent(int status, PayOrderModel payOrder) {
        this.status = status;
        this.payOrder = payOrder;
    }

}
