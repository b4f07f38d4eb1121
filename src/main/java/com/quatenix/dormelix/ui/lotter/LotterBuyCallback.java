/*
 * Handles the lottery purchase request by passing errors to the activity. On success it parses the
 * JSON into a LotterBuyModel and fills the purchase screen with the address, goods, coupon summary
 * and amount. It switches the state view to content only after those fields are set.
 */
package com.quatenix.dormelix.ui.lotter;


import com.google.gson.JsonObject;
import com.quatenix.dormelix.R;

import utils.GsonUtils;

import app.net.api.ProgressSubscriber;

import app.util2.ImageLoader;

import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

import com.quatenix.modulebase.pagev2.StateLayoutManager;

public final class LotterBuyCallback extends ProgressSubscriber {
    public final LotterBuyActivity activity;

    public LotterBuyCallback(LotterBuyActivity lotterBuyActivity) {
        this.activity = lotterBuyActivity;
    }

    @Override
    public final void _onError(String str) {
        int i2 = LotterBuyActivity.DEFAULT_CODE;
        this.activity.showError(str);
    }

    @Override
    public final void _onNext(Object obj) {
        // The payload is cast to JsonObject, so any other type fails here.
        LotterBuyModel lotterBuyModel = GsonUtils.getGson().fromJson((JsonObject) obj, LotterBuyModel.class);
        int i2 = LotterBuyActivity.DEFAULT_CODE;
        LotterBuyActivity lotterBuyActivity = this.activity;
        lotterBuyActivity.showAddress(lotterBuyModel.address);
        // Goods image, name and period are filled only when lottery is present, and otherwise
        // those views keep their current contents.
        if (lotterBuyModel.lottery != null) {
            ImageLoader.loadImageWithPlaceholder(lotterBuyActivity.getBinding().ivLotterGoods, lotterBuyModel.lottery.thumb, R.drawable.image_placeholder, R.drawable.image_placeholder, 300);
            lotterBuyActivity.getBinding().goodsName.setText(lotterBuyModel.lottery.title);
            lotterBuyActivity.getBinding().period.setText(lotterBuyModel.lottery.period_text);
        }
        lotterBuyActivity.getBinding().couponTotal.setText(lotterBuyModel.coupon_num_text);
        lotterBuyActivity.showCoupon(lotterBuyModel.coupon);
        lotterBuyActivity.getBinding().amountName.setText(lotterBuyModel.amount_name);
        lotterBuyActivity.getBinding().amount.setText(lotterBuyModel.amount_text);
        MultiStateView3 multiStateView = lotterBuyActivity.getMultiStateView();
        // Content state is applied last and is skipped when the activity has no state view.
        if (multiStateView != null) {
            ((StateLayoutManager) multiStateView).applyState(ViewState.CONTENT);
        }
    }
}
