/*
 * Shows related links as shape text views. Each row shows a title, can recolour its text and
 * background from 0xFF-prefixed strings, and on tap sends the item's target, target value and
 * title to FishCommLinkUtil's bannerClick().
 */
package com.quatenix.dormelix.ui.fishingpond.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

import com.allen.library.helper.ShapeBuilder;

/**
 * 关联链接
 */
public class PondThreadRelateLinkAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    public PondThreadRelateLinkAdapter(@Nullable List<TargetModel> data) {
        super(R.layout.fishingpond_detail_item_related_links_recycle_item, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 18, whatever its position.
        return 18;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TargetModel item) {
        ShapeTextView tvLinkText = helper.getView(R.id.tv_link_text);
        tvLinkText.setText(item.title);
        // Only strings starting with 0xFF are used; for 0xFF3997FF the replace gives #3997FF,
        // which parseColor reads as an opaque colour. Other values leave the current text colour
        // unchanged.
        if (!TextUtils.isEmpty(item.title_color) && item.title_color.startsWith("0xFF")) {
            tvLinkText.setTextColor(Color.parseColor(item.title_color.replace("0xFF", "#")));
        }

        ShapeBuilder shapeDrawableBuilder = tvLinkText.getShapeBuilder();
        if (!TextUtils.isEmpty(item.bg_color) && item.bg_color.startsWith("0xFF")) {
            shapeDrawableBuilder.setShapeSolidColor(Color.parseColor(item.bg_color.replace("0xFF", "#")));
        }

        // Applies the builder's shape, including any solid colour set just above, to the view.
        shapeDrawableBuilder.into(tvLinkText);

        tvLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top activity is looked up when the link is tapped, not when the row is
                // bound.
                FishCommLinkUtil.getInstance(com.blankj.utilcode.util.ActivityUtils.getTopActivity()).bannerClick(new CommLinkModel(item.target, item.target_val, item.title));
            }
        });
    }
}
