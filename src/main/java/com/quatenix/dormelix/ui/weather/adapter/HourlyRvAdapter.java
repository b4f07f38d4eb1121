/*
 * Hosts the hourly weather strip inside a RecyclerView, where binding only forces each item's
 * width to itemWidth. createDefaultData supplies a single empty HourlyData, so the strip has
 * exactly one item to size.
 */
package com.quatenix.dormelix.ui.weather.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HourlyRvAdapter extends BaseQuickAdapter<HourlyData, BaseViewHolder> {

    /**
     * Until setItemWidth is called, the default width comes from ScreenUtils.getScreenWidth().
     */
    private float itemWidth = ScreenUtils.getScreenWidth();

    public HourlyRvAdapter(List<HourlyData> data) {
        super(R.layout.hourly_recycle_item, data);
    }

    public static List<HourlyData> createDefaultData() {
        List<HourlyData> data = new ArrayList<>();
        HourlyData hourlyData = new HourlyData();
        data.add(hourlyData);
        return data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HourlyData item) {
        View view = helper.itemView;
        // Relies on the inflated item view already carrying layout params. The float width is
        // truncated to whole pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Only position 0 is refreshed, matching the one-item list from createDefaultData. Any other
     * item keeps its old width until it is rebound.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyItemChanged(0);
    }
}
