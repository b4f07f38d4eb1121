/*
 * Adapter that binds each CouponsModel to a coupon row, setting its amount, range, requirement,
 * time and description text.
 */
package com.quatenix.dormelix.ui.mall.touchou;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;
import com.quatenix.dormelix.R;

public class TouChouCouponAdapter extends BaseQuickAdapter<CouponsModel, BaseViewHolder> {

    public TouChouCouponAdapter() {
        super(R.layout.mall_touchou_coupon_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsModel item) {
        // setGone shows each optional view only when its text is non-empty and sets it GONE
        // otherwise, so a recycled row never shows an earlier coupon's line.
        helper.setGone(R.id.require_txt, !TextUtils.isEmpty(item.require_txt));
        helper.setGone(R.id.time_txt, !TextUtils.isEmpty(item.time_txt));
        helper.setGone(R.id.tv_desc, !TextUtils.isEmpty(item.desc));
        // Amount and range are set on every bind, whether or not they are empty.
        helper.setText(R.id.amount_txt, item.amount_txt)
                .setText(R.id.tv_range_txt, item.range_txt)
                .setText(R.id.require_txt, item.require_txt)
                .setText(R.id.time_txt, item.time_txt)
                .setText(R.id.tv_desc, item.desc);
    }
}
