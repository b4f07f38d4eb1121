/*
 * Binds category options to rows, showing each option's value; the row whose adapter position
 * equals the stored index gets the highlight colours for text and underline, and every other row
 * gets the default pair.
 */
package com.quatenix.dormelix.ui.secondhand.publish.selectcate;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;

import java.util.List;

public class SelectSecondHandCateListAdapter  extends BaseQuickAdapter<SingleConfigModel, BaseViewHolder> {
    /**
     * Starts at -1, which matches no adapter position, so no row is highlighted until one is
     * chosen.
     */
    private int selectedPosition = -1;

    public SelectSecondHandCateListAdapter(@Nullable List<SingleConfigModel> data) {
        super(R.layout.secondhand_select_cate_recycle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleConfigModel item) {
        helper.setText(R.id.tv_item_text, item.value);
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_item_text, Color.parseColor("#3997FF"));
            helper.setBackgroundColor(R.id.v_item_line, Color.parseColor("#3997FF"));
        } else {
            helper.setTextColor(R.id.tv_item_text, Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.v_item_line, Color.parseColor("#F3F3F3"));
        }
    }

    /**
     * Only stores the index and does not notify; rows already on screen keep their colours until
     * the caller refreshes the adapter.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
