/*
 * Shows a popup listing pond sort options, taken from the order_type list in the app's initial
 * config. onViewCreated fills the list once, then attaches the item click listener.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.sort;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.pondsearch.PondSearchModel;
import com.quatenix.groupon.ui.state.SharePopup;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import config.ConfigCallback;

import razerdp.basepopup.BasePopupWindow;

import com.quatenix.dormelix.Const.ProjectConst;

import java.util.List;

public class SortPopupView extends BasePopupWindow {
    public RecyclerView sortList;//排序列表
    public MultiTypeAdapter sortAdapter;

    public final BaseV3Activity activity;

    public SortPopupView(BaseV3Activity activity, ConfigCallback listener) {
        super(activity);
        // As with the cast in the constructor, the listener passed in must be a BaseV3Activity; it
        // is stored as the activity field.
        this.activity = (BaseV3Activity) listener;
        setBackPressEnable(false);//设置手机返回键是否可用
        setAlignBackground(true);
        setContentView(R.layout.fishingpond_filter_sort_layout);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        sortList = findViewById(R.id.rv_sort);

        sortList.setLayoutManager(new LinearLayoutManager(getContext()));

        sortAdapter = new MultiTypeAdapter(2);
        sortList.setAdapter(sortAdapter);

        String cityName = ProjectConst.cityName;

        // pond_search is read without a null check, so the initial config must already hold it
        // when the popup's view is created.
        PondSearchModel pondSearch = AppInitConfig.getInitInfoModel().pond_search;

        sortAdapter.setNewData((List) pondSearch.order_type);

        sortAdapter.setOnItemClickListener(new SharePopup(this, 2));
    }
}
