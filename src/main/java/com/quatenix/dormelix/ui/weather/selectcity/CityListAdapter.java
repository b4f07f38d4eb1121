/*
 * Shows a list of CityItemModel rows in selectcity_item_layout, each with the city name and a
 * divider line that is visible on every row except the last.
 */
package com.quatenix.dormelix.ui.weather.selectcity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CityListAdapter extends BaseQuickAdapter<CityItemModel, BaseViewHolder> {
  public CityListAdapter(@Nullable List<CityItemModel> data) {
    super(R.layout.selectcity_item_layout, data);
  }

  @Override protected void convert(@NotNull BaseViewHolder helper, CityItemModel item) {
    helper.setText(R.id.tv_city_name, item.name);
    // Example: with 5 items, positions 0 to 3 show the line and position 4 hides it.
    helper.setVisible(R.id.city_line, helper.getAdapterPosition() < getItemCount() - 1);
  }
}
