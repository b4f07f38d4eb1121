/*
 * Shows each PondFishModel as one TextView, reusing the charge-type item layout and its selected
 * or normal backgrounds, with white or grey text chosen by the model's isChecked.
 */
package com.quatenix.dormelix.ui.fishingpond.add.fishtype;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.model.PondFishModel;

import java.util.List;

public class FishTypeItemAdapter
        extends BaseQuickAdapter<PondFishModel, BaseViewHolder> {

    public FishTypeItemAdapter(@Nullable List<PondFishModel> data) {
        super(R.layout.fishingpond_activity_select_charge_type_recycle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PondFishModel item) {
        // The reused layout's root must be a TextView, or this cast fails.
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.name);
        // Both branches restyle the view, so a recycled row never keeps another fish's selected
        // state.
        if (item.isChecked) {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.fishingpond_charge_type_textview_bg_selected);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackgroundResource(R.drawable.fishingpond_charge_type_textview_bg_normal);
        }
    }


}
