/*
 * Renders sort options from SingleConfigModel names in a pond filter list, reusing the range
 * filter's row layout. The row at selectedPosition gets blue text and a blue line, and the rest
 * get dark text with a gray divider. The last row's divider is hidden: with three options,
 * position 2 equals mData.size() - 1, so its line is GONE.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.sort;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;

public class PondSortItemAdapter extends BaseQuickAdapter<SingleConfigModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first option shows as selected before setSelectedPosition is ever
     * called.
     */
    private int selectedPosition = 0;

    public PondSortItemAdapter() {
        super(R.layout.fishingpond_filter_range_recycle_item_normal);
    }

    @Override
    protected void convert(BaseViewHolder holder, SingleConfigModel item) {
        holder.setText(R.id.tv_item_text, item.name);

        if (holder.getAdapterPosition() == selectedPosition) {
            holder.setTextColor(R.id.tv_item_text, Color.parseColor("#3997FF"));
            holder.setBackgroundColor(R.id.v_item_line, Color.parseColor("#3997FF"));
        } else {
            holder.setTextColor(R.id.tv_item_text, Color.parseColor("#333333"));
            holder.setBackgroundColor(R.id.v_item_line,  Color.parseColor("#F3F3F3"));
        }

        // 最后一项不显示分隔线
        holder.getView(R.id.v_item_line).setVisibility(mData.size()-1 == holder.getAdapterPosition() ? View.GONE : View.VISIBLE);

    }

    /**
     * With is_refresh false, only the stored index changes and the colors update on the next bind.
     * With true, every visible row is rebound.
     */
    public void setSelectedPosition(int selectedPosition, boolean is_refresh) {
        this.selectedPosition = selectedPosition;

        if (is_refresh)
            notifyDataSetChanged();
    }
}
