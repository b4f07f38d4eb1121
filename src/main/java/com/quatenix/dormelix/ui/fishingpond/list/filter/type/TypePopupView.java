/*
 * Shows a popup grid of pond type filters, grouped into sections from the filt_type list in the
 * app's initial config, and writes the user's ticks into the pond list's paging request.
 * onViewCreated flattens each section into a header row followed by its option rows, and ticks
 * options whose id is "0". Confirm joins the ticked options into one filt_value string, stores it
 * in the activity's paging request, reloads the list and closes. Reset restores the default ticks.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.type;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.FishingpondFilterTypeBinding;

import com.quatenix.common.SpacingItemDecoration;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.pondsearch.PondSearchModel;
import com.quatenix.dormelix.common.conf.model.pub.SectionConfigModel;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;
import com.quatenix.modulebase.paging2.PageRequest;

import com.quatenix.dormelix.Const.ProjectConst;

import utils.AppUtils;


import com.quatenix.dormelix.ui.fishingpond.model.PondTypeModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class TypePopupView extends BasePopupWindow implements View.OnClickListener {
    public FishingpondFilterTypeBinding binding;
    public PondTypeItemAdapter typeAdapter;

    public final FishingPondListActivity activity;

    public TypePopupView(FishingPondListActivity activity, FishingPondListActivity listener) {
        super(activity);
        // The activity field is taken from the listener argument; the first argument is only
        // passed on to the popup base class.
        this.activity = listener;
        setBackPressEnable(false);//设置手机返回键是否可用
        setAlignBackground(true);
        setContentView(R.layout.fishingpond_filter_type_layout);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        binding = FishingpondFilterTypeBinding.bind(view);

        binding.confirmText.setOnClickListener(this);
        binding.resetText.setOnClickListener(this);


        binding.typeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.typeList.addItemDecoration(new SpacingItemDecoration(AppUtils.dp2px(8.0F),
                AppUtils.dp2px(10.0F)));


        List<PondTypeSectionItem> items = new ArrayList<>();

        String cityName = ProjectConst.cityName;

        PondSearchModel pondSearch = AppInitConfig.getInitInfoModel().pond_search;
        // A missing pond_search or filt_type leaves the list empty, so the popup opens with no
        // rows.
        if (pondSearch != null && pondSearch.filt_type != null) {
            for (SectionConfigModel section : pondSearch.filt_type) {
                String sectionName = section.name;

                PondTypeSectionItem typeSection = new PondTypeSectionItem(true, sectionName);
                items.add(typeSection);

                if (section.value != null) {
                    for (SingleConfigModel fishingType : section.value) {
                        PondTypeModel item = new PondTypeModel();
                        item.id = fishingType.id;
                        item.name = fishingType.name;
                        // Each option keeps its section's type, which later groups the ticked ids
                        // on confirm.
                        item.type = section.type;
                        // Options with id "0" start ticked; reset applies the same rule.
                        item.isChecked = "0".equals(item.id);

                        PondTypeSectionItem typeItem = new PondTypeSectionItem(item);
                        items.add(typeItem);
                    }
                }
            }
        }

        // Type 0 rows are section headers and type 1 rows are options; the adapter registers both
        // layouts.
        typeAdapter = new PondTypeItemAdapter(items);

        binding.typeList.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new FragmentCallbackImpl(this, 8));
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.confirmText) {

            if (null == typeAdapter) return;
            FishingPondListActivity activity = this.activity;
            if (activity == null) return;

            // LinkedHashMap keeps section types in the order they are first met, so the string
            // built below lists them in grid order.
            Map<String, String> filterTypeMap = new LinkedHashMap<>();

            StringBuilder valueConditionsBuilder = new StringBuilder();
            for (PondTypeSectionItem item : typeAdapter.getData()) {
                if (item.isHeader) continue;
                if (!item.t.isChecked) continue;

                // The first ticked id of a type starts its entry and later ones are appended after
                // a comma; for example, ids "0" then "5" of type "a" give "0,5".
                if (filterTypeMap.get(item.t.type) == null) {
                    filterTypeMap.put(item.t.type, item.t.id);
                } else {
                    filterTypeMap.put(item.t.type, filterTypeMap.get(item.t.type) + "," + item.t.id);
                }
            }

            // Entries are written as "type:ids" and joined with "|". With type "a" holding "0,5"
            // and type "b" holding "2", the result is "a:0,5|b:2". If nothing is ticked, the
            // string stays empty.
            for (Map.Entry<String, String> entry : filterTypeMap.entrySet()) {
                if (valueConditionsBuilder.length() > 0) {
                    valueConditionsBuilder.append("|");
                }
                valueConditionsBuilder.append(entry.getKey().concat(":").concat(entry.getValue()));
            }

            // The map is reused to carry the single filt_value entry into the paging request's
            // putAll.
            filterTypeMap.clear();
            filterTypeMap.put("filt_value", valueConditionsBuilder.toString());
            PageRequest pagingRequest = activity.getMBrvPagingRequest();
            // Without a paging request the filter is not stored, but the list still reloads and
            // the popup still closes.
            if (pagingRequest != null) {
                pagingRequest.putAll(filterTypeMap);
            }
            activity.reloadList();
            dismiss();
        } else if (view == binding.resetText) {
            if (null == typeAdapter) return;
            for (PondTypeSectionItem item : typeAdapter.getData()) {
                if (item.isHeader) continue;
                // Ticks only options whose id is "0" and clears all others, matching the state
                // built in onViewCreated.
                item.t.isChecked = "0".equals(item.t.id);
            }
            typeAdapter.notifyDataSetChanged();
        }
    }
}
