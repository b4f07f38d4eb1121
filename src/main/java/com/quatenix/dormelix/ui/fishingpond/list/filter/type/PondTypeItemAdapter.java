/*
 * Shows pond types in sections: header rows display a section title, and child rows display a
 * PondTypeModel name styled by its isChecked flag. Header rows use the header layout passed to
 * super. Type 1, which PondTypeSectionItem returns for every item, maps to the child layout. A
 * change to isChecked appears only after the row is rebound.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.type;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.model.PondTypeModel;

import java.util.List;

public class PondTypeItemAdapter extends BaseSectionMultiItemQuickAdapter<PondTypeSectionItem, BaseViewHolder> {

    public PondTypeItemAdapter(List<PondTypeSectionItem> data) {
        super(R.layout.fishingpond_filter_type_recycle_item_header, data);
        // This value must match what PondTypeSectionItem.getItemType returns, or child rows would
        // not get this layout.
        addItemType(1, R.layout.fishingpond_filter_type_recycle_item_child);
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type);
    }

    @Override
    protected void convert(BaseViewHolder holder, PondTypeSectionItem item) {
        // Reads item.t, which only the model constructor of PondTypeSectionItem fills; header rows
        // are bound in convertHead instead.
        TextView tv_type_text = (TextView) holder.getView(R.id.tv_type_text);
        tv_type_text.setText(item.t.name);

        if (item.t.isChecked) {
            tv_type_text.setBackgroundResource(R.drawable.fishingpond_filter_type_textview_bg_selected);
            tv_type_text.setTextColor(Color.parseColor("#3997FF"));
        } else {
            tv_type_text.setBackgroundResource(R.drawable.fishingpond_filter_type_textview_bg_normal);
            tv_type_text.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PondTypeSectionItem item) {
        // Casts the row's root view, so the header layout's root must be a TextView.
        TextView tv_cate_text_header = (TextView) helper.itemView;
        tv_cate_text_header.setText(item.header);
    }
}
