package com.quatenix.dormelix.widget;

import app.mall.pay.PayChannel;

import com.quatenix.groupon.model.GNAmoutModel;

/**
 * Told by GNPayView which pay channel is chosen, with the amounts for it (on a tap and for the default choice).
 */
public interface PayChannelClickListener {
    void onPayChannelSelected(PayChannel payChannel, GNAmoutModel amountModel);
}
