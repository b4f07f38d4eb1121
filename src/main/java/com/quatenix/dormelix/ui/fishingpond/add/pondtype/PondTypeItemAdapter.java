/*
 * Shows each PondTypeModel as a name label beside a radio-style image; isChecked selects blue text
 * with the checked image, or grey text with the normal image.
 */
package com.quatenix.dormelix.ui.fishingpond.add.pondtype;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.model.PondTypeModel;

import java.util.List;

public class PondTypeItemAdapter extends BaseQuickAdapter<PondTypeModel, BaseViewHolder> {

    /**
     * Every row is inflated from one layout, which must contain tv_pond_type_text and
     * iv_checked_state.
     */
    public PondTypeItemAdapter(@Nullable List<PondTypeModel> data) {
        super(R.layout.fishingpond_activity_select_pond_type_recycle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PondTypeModel item) {
        helper.setText(R.id.tv_pond_type_text, item.name);
        // Colour and image are set in both branches, so a recycled row never shows the previous
        // item's check state.
        if (item.isChecked) {
            helper.setTextColor(R.id.tv_pond_type_text, Color.parseColor("#3997FF"));
            helper.setImageResource(R.id.iv_checked_state, R.drawable.fishingpond_add_radiobutton_checked);
        } else {
            helper.setTextColor(R.id.tv_pond_type_text, Color.parseColor("#666666"));
            helper.setImageResource(R.id.iv_checked_state, R.drawable.fishingpond_add_radiobutton_normal);
        }
    }

}
