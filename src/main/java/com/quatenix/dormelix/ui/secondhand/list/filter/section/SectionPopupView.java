/*
 * A filter popup that shows config sections as a four-column grid of header rows and selectable
 * options, with price headers carrying min and max inputs. buildItems turns section configs into
 * the flat item list and seeds price bounds from filterParams. Option taps keep each type's "0"
 * option exclusive with the rest of that type. Confirm packs the choices into one filt_value
 * string, hands it to filterCallback and dismisses the popup. Reset restores the defaults in place
 * without sending anything.
 */
package com.quatenix.dormelix.ui.secondhand.list.filter.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quatenix.common.SpacingItemDecoration;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SectionConfigModel;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;

import utils.AppUtils;

import app.pond.model.PondType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.secondhand.filter2.PriceFilterAdapter;
import app.secondhand.filter2.PriceFilterItem;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import razerdp.basepopup.BasePopupWindow;

public class SectionPopupView extends BasePopupWindow implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Receives the packed filter result when confirm is tapped; while it is null, confirm does
     * nothing.
     */
    public SecondHandListActivity filterCallback;
    public MaxHeightRecyclerView selectionList;
    public PriceFilterAdapter adapter;
    public int filterId;

    /**
     * Holds saved price bounds under price_min_ and price_max_ keys suffixed with filterId.
     * buildItems reads them and reset removes them.
     */
    public ArrayMap filterParams;
    public int pendingIndex;
    public SecondHandListActivity activity;

    public SectionPopupView(Context context) {
        super(context);
    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        View confirm = findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this);

        View reset = findViewById(R.id.tv_reset);
        reset.setOnClickListener(this);

        selectionList = findViewById(R.id.rv_selection);
        selectionList.setMaxHeight(AppUtils.getScreenHeight() - AppUtils.dp2px(210 + 40));// selectionList 最大高度：屏幕高度减去预留高度
        // Four option cells per row; the same count is used below for the price input width.
        final int spanCount = 4;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        selectionList.setLayoutManager(layoutManager);
        selectionList.addItemDecoration(new SpacingItemDecoration(AppUtils.dp2px(8),
                AppUtils.dp2px(10)));
        adapter = new PriceFilterAdapter(R.layout.secondhand_filter_selection_recycle_item_header,
                null);
        // Child options use view type 1, and headers use the layout passed to the constructor.
        adapter.addItemType(1,
                R.layout.fishingpond_filter_type_recycle_item_child);
        adapter.popupView = this;
        int width = AppUtils.getScreenWidth() - AppUtils.dp2px(16 * 2 + 16 * 2);
        // Half of three columns' width plus 12 units minus 30 units, using integer division. For
        // example, taking 888, 36 and 90 px as the converted values: 888/4=222, ×3=666,
        // +36-90=612, /2=306.
        adapter.priceInputWidth = (width / spanCount * 3 + AppUtils.dp2px(12) - AppUtils.dp2px(30)) / 2;
        // A 20-unit spacer footer below the last row. It uses the activity field as its context,
        // so activity is read at this point.
        View view = new View(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dp2px(20)));
        adapter.addFooterView(view);
        adapter.setOnItemClickListener(this);
        selectionList.setAdapter(adapter);
    }

    /**
     * Each section adds one header item, then one item per value, in config order, so confirm and
     * onItemClick see each option after its header. Only the option with id "0" starts checked,
     * which matches what reset restores.
     */
    public final ArrayList<PriceFilterItem> buildItems(List<SectionConfigModel> configModels) {
        SimpleArrayMap arr = filterParams;
        ArrayList<PriceFilterItem> sectionItems = new ArrayList<>();
        for (SectionConfigModel config : configModels) {
            boolean isPrice = "price_type".equals(config.type);
            PriceFilterItem item = new PriceFilterItem(true, config.name, isPrice);
            if (item.isPrice) {
                String key_max = "price_max_" + filterId;
                // Bounds are copied only when stored; otherwise the price header keeps the item's
                // initial values.
                if (arr.containsKey(key_max)) {
                    item.maxPrice = (String) arr.getOrDefault(key_max, null);
                }
                String key_min = "price_min_" + filterId;
                if (arr.containsKey(key_min)) {
                    item.minPrice = (String) arr.getOrDefault(key_min, null);
                }
            }
            sectionItems.add(item);

            List<SingleConfigModel> values = config.value;
            if (values != null) {
                for (SingleConfigModel singleConfig : values) {
                    PondType type = new PondType();
                    type.id = singleConfig.id;
                    type.name = singleConfig.name;
                    type.type = config.type;
                    type.isChecked = "0".equals(singleConfig.id);
                    sectionItems.add(new PriceFilterItem(type));
                }
            }
        }
        return sectionItems;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            SecondHandListActivity callback = filterCallback;
            PriceFilterAdapter filterAdapter = adapter;
            if (filterAdapter == null || callback == null) {
                return;
            }
            // LinkedHashMap keeps keys in the order they are first met, and that order sets the
            // order of the parts in filt_value.
            LinkedHashMap<String, String> resultArr = new LinkedHashMap<>();
            List<PriceFilterItem> items = filterAdapter.getData();
            for (PriceFilterItem item : items) {
                if (item.isHeader) {
                    if (item.isPrice) {
                        String minPrice = item.minPrice;
                        String maxPrice = item.maxPrice;
                        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                            continue;
                        }
                        StringBuilder sb = new StringBuilder();
                        // Price inputs must be integer strings; any other text makes parseInt
                        // throw.
                        int minInt = TextUtils.isEmpty(minPrice) ? 0 : Integer.parseInt(minPrice);
                        int maxInt = TextUtils.isEmpty(maxPrice) ? 0 : Integer.parseInt(maxPrice);
                        // An empty or zero max means no upper bound, so only a set max below the
                        // min is swapped; e.g. 500 and 100 send "100-500", 100 alone sends "100-0".
                        if (maxInt > 0 && minInt > maxInt) {
                            //明确最大最小价格位置
                            String tempPrice = item.minPrice;
                            item.minPrice = item.maxPrice;
                            item.maxPrice = tempPrice;
                            minPrice = item.minPrice;
                            maxPrice = item.maxPrice;
                        }
                        sb.append(TextUtils.isEmpty(minPrice) ? "0" : minPrice)
                                .append("-")
                                .append(TextUtils.isEmpty(maxPrice) ? "0" : maxPrice);
                        resultArr.put("price", sb.toString());
                    }
                } else {
                    // Checked options of one type are joined by commas; e.g. ids 3 then 5 of type
                    // area give area -> "3,5".
                    PondType pondType = item.t;
                    if (pondType.isChecked) {
                        if (resultArr.get(pondType.type) == null) {
                            resultArr.put(pondType.type, pondType.id);
                        } else {
                            resultArr.put(item.t.type, resultArr.get(item.t.type) + "," + item.t.id);
                        }
                    }
                }
            }

            //通知回调把筛选项结果传给主页列表
            StringBuilder sb = new StringBuilder();
            // Joins entries as key:value separated by |; e.g. price "100-500" and area "3,5" give
            // "price:100-500|area:3,5". The map is then reused to carry only that string.
            for (Map.Entry<String, String> entry : resultArr.entrySet()) {
                if (sb.length() > 0) sb.append("|");
                sb.append(entry.getKey().concat(":").concat(entry.getValue()));
            }
            resultArr.clear();
            resultArr.put("filt_value", sb.toString());
            callback.applyFilterParams(new HashMap<>(resultArr));
            dismiss();

        } else if (id == R.id.tv_reset) {
            // Clears the stored bounds as well, so a later buildItems does not refill the old
            // prices. filterParams must be set before reset is tapped.
            SimpleArrayMap arr = filterParams;
            arr.remove("price_max_" + filterId);
            arr.remove("price_min_" + filterId);
            PriceFilterAdapter filterAdapter = adapter;
            if (filterAdapter == null) return;
            List<PriceFilterItem> items = filterAdapter.getData();
            for (PriceFilterItem item : items) {
                if (item.isHeader) {
                    if (item.isPrice) {
                        item.minPrice = null;
                        item.maxPrice = null;
                    }
                } else {
                    // Back to the default where only the "0" option is checked, as in buildItems.
                    item.t.isChecked = "0".equals(item.t.id);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header taps are ignored; only options change the selection.
        PriceFilterItem item1 = (PriceFilterItem) adapter.getItem(position);
        if (item1.isHeader) {
            return;
        }
        // Tapping the "0" option again keeps it checked, since this branch always sets it to true.
        if ("0".equals(item1.t.id)) {
            // "不限"置为选中,所属type下其他自动清除
            for (Object obj : this.adapter.getData()) {
                PriceFilterItem item2 = (PriceFilterItem) obj;
                if (!item2.isHeader) {
                    if (item2.t.type.equals(item1.t.type)) {
                        item2.t.isChecked = false;
                    }
                }
            }
            item1.t.isChecked = true;
        } else {
            // 任一中已选择,则“不限”自动取消选择;若所属type下都没选，选择不限
            item1.t.isChecked = !item1.t.isChecked;
            // The loop counts checked options of this type, including "0" before it is cleared,
            // and records its position. For example, with "0" on, tapping A checks A and unchecks
            // "0"; tapping A again leaves none checked, so "0" is checked again.
            int selectedIndex = -1;
            int selectedCount = 0;
            int size = this.adapter.getData().size();
            for (int i = 0; i < size; i++) {
                PriceFilterItem item = (PriceFilterItem) this.adapter.getData().get(i);
                if (item.isHeader) {
                    continue;
                }
                if (!item.t.type.equals(item1.t.type)) {
                    continue;
                }
                if (item.t.isChecked) {
                    selectedCount++;
                }
                if ("0".equals(item.t.id)) {
                    selectedIndex = i;
                    item.t.isChecked = false;
                }
            }
            if (selectedCount == 0 && selectedIndex > -1) {
                ((PriceFilterItem) (this.adapter.getData().get(selectedIndex))).t.isChecked =
                        true;
            }
        }
        // Refreshes every row because one tap can change several items of the type.
        this.adapter.notifyDataSetChanged();
    }

}
