/*
 * Drives two countdown views from one absolute deadline on the bound goods model: bind stores the
 * model and refreshes, and both update paths measure the remaining time against the device clock
 * on each call. bind must run before either update method, since both read goodsDetail.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail.itemprovider;

import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.R;

public class SeckillCountdownViewHolder extends BaseViewHolder {
    public GoodsDetailInfoModel goodsDetail;
    private CountdownView priceCountdown;
    private CountdownView descCountdown;

    public SeckillCountdownViewHolder(View itemView) {
        super(itemView);
        priceCountdown = getView(R.id.ctv_price);
        descCountdown = getView(R.id.ctv_desc);
    }

    public void bind(GoodsDetailInfoModel goodsDetail) {
        this.goodsDetail = goodsDetail;
        refreshCountdown();
    }

    public void updateCountdown() {
        // countdown is compared with currentTimeMillis, so it is an absolute time in milliseconds;
        // for example, a deadline 90000 ms ahead gives delta 90000, and both views then show the
        // same remaining time.
        long delta = goodsDetail.countdown - System.currentTimeMillis();
        if (delta < 0) {
            delta = 0;
        }

        priceCountdown.updateShow(delta);
        descCountdown.updateShow(delta);
    }

    public void refreshCountdown() {
        if (goodsDetail.countdown - System.currentTimeMillis() < 0) {
            priceCountdown.allShowZero();
            descCountdown.allShowZero();
        } else {
            updateCountdown();
        }
    }
}
