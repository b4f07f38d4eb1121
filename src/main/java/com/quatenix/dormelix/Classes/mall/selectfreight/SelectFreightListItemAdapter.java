/*
 * Binds the same coupon model into the freight row layout: the name plus three optional lines,
 * each hidden when empty. Unlike the coupon adapter it sets no amount and does no status
 * colouring.
 */
package com.quatenix.dormelix.Classes.mall.selectfreight;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;
import com.quatenix.dormelix.R;

public class SelectFreightListItemAdapter extends BaseQuickAdapter<CouponsModel, BaseViewHolder> {

    public SelectFreightListItemAdapter() {
        super(R.layout.mine_coupons_freight_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponsModel item) {
        helper.setText(R.id.tv_range_txt, item.name);
        TextView requireTxt = helper.getView(R.id.require_txt);
        // Null or empty text gives GONE, and visibility is reset on every bind so a reused holder
        // does not keep the previous item's state.
        requireTxt.setVisibility(TextUtils.isEmpty(item.require_txt) ? View.GONE : View.VISIBLE);
        requireTxt.setText(item.require_txt);
        TextView timeTxt = helper.getView(R.id.time_txt);
        timeTxt.setVisibility(TextUtils.isEmpty(item.time_txt) ? View.GONE : View.VISIBLE);
        timeTxt.setText(item.time_txt);
        TextView descTxt = helper.getView(R.id.tv_desc);
        descTxt.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        descTxt.setText(item.desc);
    }
}
