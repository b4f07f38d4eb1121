/*
 * Shows limit-buy goods cells from TargetModel entries. Each cell loads bg_img into a drawee
 * thumbnail, opens the entry on tap, and builds one styled price line from sub_title and desc.
 */
package com.quatenix.dormelix.ui.mall.home.header.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TargetModelClickListener;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import itemtype.ItemTypeResolver;

public class ChildLimitBuyAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    public ChildLimitBuyAdapter() {
        super(R.layout.mall_home_v3_store_limitbuy_01_child_recycle_item, null);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every position gets the single type resolved from this key.
        return ItemTypeResolver.resolve("store_limitbuy_01_item");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TargetModel item) {
        // A fresh listener is set on each bind so a recycled cell opens its current entry.
        helper.itemView.setOnClickListener(new TargetModelClickListener(item));
        ImageLoader.loadDraweeImage((SimpleDraweeView) helper.getView(R.id.qiv_goods_thumb), item.bg_img);

        // Builds one spanned text on the price view: sub_title in bold red (#FA2F23), a 3 dp gap,
        // then desc in grey (#999999) with a strikethrough. create() applies the result to the
        // view.
        SpanUtils.with((TextView) helper.getView(R.id.tv_goods_price))
                .append(item.sub_title)
                .setForegroundColor(Color.parseColor("#FA2F23"))
                .setBold()
                .appendSpace(SizeUtils.dp2px(3.0F))
                .append(item.desc)
                .setForegroundColor(Color.parseColor("#999999"))
                .setStrikethrough()
                .create();
    }
}
