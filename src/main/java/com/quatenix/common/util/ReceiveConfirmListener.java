package com.quatenix.common.util;

import android.app.Activity;
import android.content.DialogInterface;

import app.net.api.ApiRequest;

import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;

/**
 * "已收货" of a groupon order: tells the server that the order named by the link's value has
 * arrived; on success the order pages refresh.
 */
public final class ReceiveConfirmListener implements DialogInterface.OnClickListener {
    private final int platform;
    private final Activity activity;
    private final CommLinkModel commLinkModel;

    public ReceiveConfirmListener(int platform, Activity activity, CommLinkModel commLinkModel) {
        this.platform = platform;
        this.activity = activity;
        this.commLinkModel = commLinkModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiRequest request = ApiRequest.forModule("/groupon/order/confirmGoods");
        request.platform = platform;
        request.method = 1;
        request.putParam("order_id", commLinkModel.target_val);
        // Type 24 posts a RefreshEvent on success and toasts the message on failure.
        request.fetchData().subscribe(new HttpResultObserver(activity, 24));
    }
}
