/*
 * Binds each cart header tip to a row of three texts and makes the whole row open the tip's link
 * target when tapped.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.HeaderTipsModel;

import java.util.List;

public class HeaderTipsAdapter extends BaseQuickAdapter<HeaderTipsModel,BaseViewHolder> {
    public HeaderTipsAdapter(@Nullable List<HeaderTipsModel> data) {
        super(R.layout.shoppingcart_v3_header_tips_recycle_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HeaderTipsModel item) {
        helper.setText(R.id.stv_tips_type, item.type_text);
        helper.setText(R.id.tv_tips_text, item.text);
        helper.setText(R.id.tv_btn_text, item.btn_text);

        // Global debouncing drops a click that follows another globally debounced click too
        // closely, even on a different view, so a double tap opens the link once; the model is
        // built from target and target_val with no third value, and the top activity serves as the
        // context.
        ClickUtils.applyGlobalDebouncing(helper.itemView, (View v) -> FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity())
                .bannerClick(new CommLinkModel(item.target, item.target_val, null)));
    }
}
