/*
 * Shows menu cells from TargetModel entries, with bg_img as the icon and title as the label, from
 * one row layout.
 */
package com.quatenix.dormelix.ui.mall.home.header.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import itemtype.ItemTypeResolver;

public class ChildMenuAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    public ChildMenuAdapter() {
        super(R.layout.mall_home_v3_store_menu_01_child_recycle_item, null);
    }

    @Override
    public int getItemViewType(int position) {
        // Overrides getItemViewType itself, so every position returns this one resolved type.
        return ItemTypeResolver.resolve("store_menu_01_item");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TargetModel item) {
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_store_menu_icon), item.bg_img);
        helper.setText(R.id.tv_store_menu_text, item.title);
    }
}
