/*
 * Binds GiftItem rows into the coin_gift_list_item layout for a BaseQuickAdapter list with the
 * load-more module. convert loads the thumbnail, sets the title, builds a styled price text from
 * original_coin, and switches between the SVIP-only badge and the member price text according to
 * only_svip.
 */
package com.quatenix.dormelix.ui.mine.torteMex.giftList;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library3.adapter.base.BaseQuickAdapter;
import com.chad.library3.adapter.base.module.LoadMoreModule;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;

public class GiftListItemAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> implements LoadMoreModule {
    public GiftListItemAdapter() {
        super(R.layout.coin_gift_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftItem item) {
        SimpleDraweeView giftImg = (SimpleDraweeView) helper.getView(R.id.gift_img);
        ImageLoader.display(giftImg, item.thumb);
        helper.setText(R.id.gift_name, item.title);
        TextView s = helper.getView(R.id.original_coin_text);
        // The number is drawn at 16sp in orange, then a 4dp gap, then the unit label at 11sp in
        // dark grey; for example an original_coin of 300 shows as a large orange "300" followed by
        // a smaller "金币".
        SpanUtils.with(s)
                .append(String.valueOf(item.original_coin))
                .setForegroundColor(Color.parseColor("#FF6D00"))
                .setFontSize(Utils.getApp().getResources().getDimensionPixelSize(R.dimen.sp_16))
                .appendSpace(Utils.getApp().getResources().getDimensionPixelSize(R.dimen.dp_4))
                .append("金币")
                .setForegroundColor(Color.parseColor("#333333"))
                .setVerticalAlign(2)
                .setFontSize(Utils.getApp().getResources().getDimensionPixelSize(R.dimen.sp_11))
                .create();
        // Only the exact string "2" marks an SVIP-only gift; "1", null or any other value shows
        // the member price text. Both branches set both views because list rows are reused, so a
        // row must not keep the visibility left by an earlier item.
        if ("2".equals(item.only_svip)) {
            helper.getView(R.id.iv_svip_only).setVisibility(View.VISIBLE);
            helper.getView(R.id.member_price_text).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_svip_only).setVisibility(View.GONE);
            helper.getView(R.id.member_price_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.member_price_text, item.member_price_text);
        }
    }
}
