/*
 * Fills rows of the map location picker list from SelectPoiModel items. Each row shows name and
 * address, and a check icon appears on the row whose name matches the selected POI.
 */
package com.quatenix.dormelix.map.poi;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

/**
 * 地图-选择位置列表适配器
 */
public class SelectPoiListAdapter extends BaseQuickAdapter<SelectPoiModel, BaseViewHolder> {
    /**
     * May be null, in which case no row shows the check icon.
     */
    private SelectPoiModel selectedPoi;

    public SelectPoiListAdapter() {
        super(R.layout.map_select_poi_item_info);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectPoiModel item) {
        // An item without latLng hides the address line and shows its name in the default system
        // color. Items with coordinates show the address and use color C33.
        if (item.latLng == null) {
            helper.getView(R.id.poiAddr).setVisibility(View.GONE);
            helper.setTextColor(R.id.poiName, ContextCompat.getColor(mContext, R.color.sys_default_color));
        } else {
            helper.getView(R.id.poiAddr).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.poiName, ContextCompat.getColor(mContext, R.color.C33));
        }
        // Selection is matched by name, not identity: every item whose name equals
        // selectedPoi.name shows the check. item.name must be non-null when a POI is selected.
        boolean selected = selectedPoi != null && item.name.equals(selectedPoi.name);
        helper.getView(R.id.ic_choice).setVisibility(selected ? View.VISIBLE : View.GONE);

        helper.setText(R.id.poiName, item.name)
                .setText(R.id.poiAddr, item.address);
    }

    /**
     * Only stores the POI. Rows show the new selection once they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPoi(SelectPoiModel poi) {
        selectedPoi = poi;
    }
}
