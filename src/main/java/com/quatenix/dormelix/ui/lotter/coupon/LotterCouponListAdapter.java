/*
 * Binds each CouponModel to a row of lotter_item_coupon_layout, filling the name, time text and
 * description views directly from the model's fields.
 */
package com.quatenix.dormelix.ui.lotter.coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

public class LotterCouponListAdapter  extends BaseQuickAdapter<CouponModel, BaseViewHolder> {

    public LotterCouponListAdapter() {
        super(R.layout.lotter_item_coupon_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel item) {
        helper.setText(R.id.tv_coupon_name, item.name)
                .setText(R.id.tv_coupon_time, item.time_txt)
                .setText(R.id.tv_coupon_desc, item.desc);
    }
}
