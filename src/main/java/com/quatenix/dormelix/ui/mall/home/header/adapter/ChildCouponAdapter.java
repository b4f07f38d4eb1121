/*
 * Shows coupon rows from TargetModel entries, putting title in the amount text and desc in the
 * description text of one row layout. No click handling is set.
 */
package com.quatenix.dormelix.ui.mall.home.header.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import itemtype.ItemTypeResolver;

public class ChildCouponAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    public ChildCouponAdapter() {
        // Passes null as the initial data, so the adapter starts with no items.
        super(R.layout.mall_home_v3_store_newuser_01_coupon_recycle_item, null);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Returns the same type for every position, resolved from a fixed key on each call.
        return ItemTypeResolver.resolve("store_newuser_01_coupon");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TargetModel item) {
        helper.setText(R.id.tv_coupon_amount, item.title);
        helper.setText(R.id.tv_coupon_desc, item.desc);
    }
}
