/*
 * Lists goods service entries, writing each model's name and description into the two text views
 * of the service row layout.
 */
package com.quatenix.dormelix.Classes.mall.goods.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.quatenix.dormelix.R;

import java.util.List;

public class GoodsServiceAdapter extends BaseQuickAdapter<GoodsServiceItemModel, BaseViewHolder> {
    public GoodsServiceAdapter(@Nullable List<GoodsServiceItemModel> data) {
        super(R.layout.mall_goods_service_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsServiceItemModel model) {
        // A null entry skips binding, so a recycled row keeps the text it showed before.
        if (model != null) {
            holder.setText(R.id.goods_service_name, model.name);
            holder.setText(R.id.goods_service_desc, model.desc);
        }
    }
}
