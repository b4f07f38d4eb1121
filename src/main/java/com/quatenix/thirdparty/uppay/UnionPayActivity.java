/*
 * Starts the UnionPay plugin with the transaction number passed in the "tn" intent extra. It turns
 * the plugin's outcome into an AppPayResultEvent on the default EventBus and closes itself either
 * way.
 */
package com.quatenix.thirdparty.uppay;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.dormelix.Classes.mall.myorder.pay.AppPayResultEvent;
import com.unionpay.module.BaseUnionpayActivity;

import org.greenrobot.eventbus.EventBus;

public class UnionPayActivity extends BaseUnionpayActivity
{

    /**
     * Returns the base mode string unchanged; the same value goes to the plugin here and to the
     * result check in the base class.
     */
    @Override
    protected String getModel()
    {
        return super.getModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String tn = getIntent().getStringExtra("tn");
        // A missing or empty "tn" means no payment can start, so the activity shows a toast and
        // finishes without posting any event.
        if (!TextUtils.isEmpty(tn)){
            doStartUnionPayPlugin(this, tn, getModel());
        }else {
            ToastUtils.showLong("订单信息出错，请选择其他支付方式。");
            finish();
        }
    }

    @Override
    protected void onPayResult(boolean succful, String msg)
    {
        if (succful)
        {
            // Posts code 1 on success and 2 for every other outcome, whether failure or cancel.
            // msg is only logged, never posted.
            EventBus.getDefault().post(new AppPayResultEvent(1, null));
        }
        else
        {
            EventBus.getDefault().post(new AppPayResultEvent(2, null));
        }
        LogUtils.d("PayResult: succful -> " + succful + ", msg -> " + msg);
        finish();
    }
}
