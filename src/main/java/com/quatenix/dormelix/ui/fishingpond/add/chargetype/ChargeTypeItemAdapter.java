/*
 * Binds a sectioned charge-type list: header rows show the section's name and tips, and item rows
 * are single TextViews whose colours follow the model's isChecked flag.
 */
package com.quatenix.dormelix.ui.fishingpond.add.chargetype;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

import java.util.List;

import charge.ChargeTypeItem;

/**
 * 收费类型选择
 */
public class ChargeTypeItemAdapter
        extends BaseSectionMultiItemQuickAdapter<ChargeTypeItem, BaseViewHolder> {
    public ChargeTypeItemAdapter(List<ChargeTypeItem> data) {
        super(R.layout.fishingpond_activity_select_charge_type_section_header, data);
        // Type 1 must match ChargeTypeItem.getItemType, or items have no layout to bind to.
        addItemType(
                1,
                R.layout.fishingpond_activity_select_charge_type_recycle_item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChargeTypeItem item) {
        // Header rows read name and tips from the wrapped model t; item rows below read item_name
        // instead.
        helper.setText(R.id.tv_charge_type_name, item.t.name);
        helper.setText(R.id.tv_charge_type_tips, item.t.tips);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeTypeItem item) {
        // The item layout's root view must itself be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.t.item_name);
        // Both branches set text colour and background, so a recycled row never keeps the previous
        // item's selected look.
        if (item.t.isChecked) {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.fishingpond_charge_type_textview_bg_selected);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackgroundResource(R.drawable.fishingpond_charge_type_textview_bg_normal);
        }
    }
}
