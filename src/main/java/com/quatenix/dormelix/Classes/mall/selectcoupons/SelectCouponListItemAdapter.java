/*
 * Binds coupon entries into rows of the mine_coupons_item layout for a BaseQuickAdapter list. The
 * amount and name are always set. Requirement, time and description lines are hidden when their
 * text is empty. Text and wave colours are chosen from the coupon's status.
 */
package com.quatenix.dormelix.Classes.mall.selectcoupons;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.customview.WaveView;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;
import com.quatenix.dormelix.R;

public class SelectCouponListItemAdapter extends BaseQuickAdapter<CouponsModel, BaseViewHolder> {

    /**
     * Passes the row layout to BaseQuickAdapter, which inflates it for each new holder; all
     * binding happens in convert.
     */
    public SelectCouponListItemAdapter() {
        super(R.layout.mine_coupons_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponsModel item) {
        helper.setText(R.id.tv_amount_text, item.amount_txt);
        helper.setText(R.id.tv_range_txt, item.name);
        TextView requireTxt = helper.getView(R.id.require_txt);
        // TextUtils.isEmpty is true for both null and "", so either collapses the line with GONE
        // and it takes no space. Visibility is set again on every bind because holders are reused
        // across items.
        requireTxt.setVisibility(TextUtils.isEmpty(item.require_txt) ? View.GONE : View.VISIBLE);
        requireTxt.setText(item.require_txt);
        TextView timeTxt = helper.getView(R.id.time_txt);
        timeTxt.setVisibility(TextUtils.isEmpty(item.time_txt) ? View.GONE : View.VISIBLE);
        timeTxt.setText(item.time_txt);
        TextView descTxt = helper.getView(R.id.tv_desc);
        descTxt.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        descTxt.setText(item.desc);
        // Status 0 greys the row; other statuses set the layout's own colours back, so a recycled
        // holder that once showed a status-0 item loses the grey.
        if (item.status == 0) {
            // One grey is applied to the amount flag, every text line and the WaveView background,
            // so the whole row reads as unavailable.
            int color = Color.parseColor("#cccccc");
            helper.setTextColor(R.id.tv_amount_flag, color);
            helper.setTextColor(R.id.tv_amount_text, color);
            helper.setTextColor(R.id.tv_range_txt, color);
            helper.setTextColor(R.id.require_txt, color);
            helper.setTextColor(R.id.time_txt, color);
            helper.setTextColor(R.id.tv_desc, color);
            ((WaveView) helper.getView(R.id.waveView)).setBackgroundColor(color);
        } else {
            int color = Color.parseColor("#FA2F23");
            // Red covers the amount, its flag, the requirement and the wave, while the name and
            // the time and description lines get their own darker and lighter greys.
            helper.setTextColor(R.id.tv_amount_flag, color);
            helper.setTextColor(R.id.tv_amount_text, color);
            helper.setTextColor(R.id.tv_range_txt, Color.parseColor("#333333"));
            helper.setTextColor(R.id.require_txt, color);
            helper.setTextColor(R.id.time_txt, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_desc, Color.parseColor("#999999"));
            ((WaveView) helper.getView(R.id.waveView)).setBackgroundColor(color);
        }
    }

}
