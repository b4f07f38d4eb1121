/*
 * Renders the range options of a pond filter list as text rows. The row whose adapter position
 * equals selectedPosition gets blue text and a blue underline. Every other row gets dark text and
 * a light gray line. The adapter starts with no data, and callers change the highlight through
 * setSelectedPosition.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.range;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

public class PondRangeItemAdapter extends BaseQuickAdapter<PondRangeModel, BaseViewHolder> {
    /**
     * Starts at -1, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public PondRangeItemAdapter() {
        super(R.layout.fishingpond_filter_range_recycle_item_normal, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, PondRangeModel item) {
        holder.setText(R.id.tv_item_text, item.text);

        if (holder.getAdapterPosition() == selectedPosition) {
            holder.setTextColor(R.id.tv_item_text, Color.parseColor("#3997FF"));
            holder.setBackgroundColor(R.id.v_item_line, Color.parseColor("#3997FF"));
        } else {
            holder.setTextColor(R.id.tv_item_text, Color.parseColor("#333333"));
            holder.setBackgroundColor(R.id.v_item_line,  Color.parseColor("#F3F3F3"));
        }
    }

    /**
     * Only stores the index when is_refresh is false, and rows keep their old colors until they
     * are rebound. When it is true, notifyDataSetChanged rebinds the visible rows at once.
     */
    public void setSelectedPosition(int selectedPosition, boolean is_refresh) {
        this.selectedPosition = selectedPosition;

        if (is_refresh)
            notifyDataSetChanged();
    }
}
