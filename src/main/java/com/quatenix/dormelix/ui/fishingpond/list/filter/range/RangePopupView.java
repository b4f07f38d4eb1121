/*
 * Shows a two-tab popup for picking a pond search range: a distance tab with a city-wide entry, 10
 * and 20 kilometre entries and a custom distance box, and a region tab with a city-wide entry plus
 * the current city's districts. Both tabs share one RecyclerView and adapter. Switching tabs swaps
 * the adapter's data between distanceItems and regionItems and restores that tab's saved selection
 * index. onViewCreated builds the views and both lists once, then opens the distance tab.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.range;

import app.task.DataInitTask;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TextChangeDispatcher;
import androidx.appcompat.widget.m_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;
import app.adapter2.RangeSelectListener;

import app.video.ClickDispatcher;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import city.CityItem;

import com.quatenix.dormelix.Const.ProjectConst;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RangePopupView extends BasePopupWindow implements View.OnClickListener {
    public RelativeLayout distanceLayout;//距离条件布局
    public View distanceMark;//距离条件标记
    public RelativeLayout regionLayout;//行政区域条件布局
    public View regionMark;//行政区域条件标记
    public RecyclerView rangeList;//范围选项列表
    public RelativeLayout customDistanceLayout;//自定义距离布局
    public EditText distanceInput;//距离输入框
    public Button confirmButton;//确定按钮

    public final ArrayList<PondRangeModel> distanceItems = new ArrayList<>();//距离
    public final ArrayList<PondRangeModel> regionItems = new ArrayList<>();//行政区域
    public MultiTypeAdapter rangeAdapter = null;
    public final BaseV3Activity activity;//页面

    /**
     * Restored into rangeAdapter.selectedPosition whenever the distance tab opens; the starting 0
     * points at the city-wide entry, which is first in distanceItems.
     */
    public int distanceIndex = 0;//距离被选的索引
    /**
     * Restored when the region tab opens; the starting -1 leaves every region row unselected.
     */
    public int regionIndex = -1;//区域被选的索引

    public RangePopupView(BaseV3Activity activity, RangeSelectListener listener) {
        super(activity);
        // The activity field comes from the listener argument, so the listener passed in must be a
        // BaseV3Activity or this cast throws ClassCastException.
        this.activity = (BaseV3Activity) listener;
        setBackPressEnable(false);//设置手机返回键是否可用
        setAlignBackground(true);
        setContentView(R.layout.fishingpond_filter_range_layout);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        distanceLayout = findViewById(R.id.rl_distance);
        distanceMark = findViewById(R.id.v_mark_distance);
        TextView distanceText = findViewById(R.id.tv_distance);

        regionLayout = findViewById(R.id.rl_region);
        regionMark = findViewById(R.id.v_mark_region);
        TextView regionText = findViewById(R.id.tv_region);

        rangeList = findViewById(R.id.rv_range);
        customDistanceLayout = findViewById(R.id.rl_custom_distance);
        distanceInput = findViewById(R.id.et_distance);
        confirmButton = findViewById(R.id.btn_confirm);

        distanceLayout.setOnClickListener(this);
        regionLayout.setOnClickListener(this);

        rangeList.setLayoutManager(new LinearLayoutManager(getContext()));
        rangeList.setHasFixedSize(true);

        rangeAdapter = new MultiTypeAdapter(R.layout.fishingpond_filter_range_recycle_item_normal, 0, null);
        rangeAdapter.selectedPosition = -1;
        rangeList.setAdapter(rangeAdapter);

        rangeAdapter.setOnItemClickListener(new m_2(this, 4));

        distanceInput.addTextChangedListener(new TextChangeDispatcher(this, 3));

        confirmButton.setOnClickListener(new ClickDispatcher(this, 6));

        distanceItems.clear();
        // The city-wide entry uses range_type "3" with the city code as its value; the kilometre
        // entries use "1" with the distance number, for example "10" for the 10 km row.
        distanceItems.add(new PondRangeModel("3", "全城", ProjectConst.cityCode));
        distanceItems.add(new PondRangeModel("1", "10公里", "10"));
        distanceItems.add(new PondRangeModel("1", "20公里", "20"));

        regionItems.clear();
        regionItems.add(new PondRangeModel("3", "全城", ProjectConst.cityCode));

        // Districts are only looked up when a city code is set; otherwise the region tab holds
        // just the city-wide entry, whose value is then that empty or null code.
        if (!TextUtils.isEmpty(ProjectConst.cityCode)) {
            List<CityItem> areaList = CityDBManager.getInstance().getRegionAreaList(ProjectConst.cityCode);
            for (CityItem cityItem : areaList) {
                regionItems.add(new PondRangeModel("4", cityItem.getName(), cityItem.getCode()));
            }
        }
        // Runs after both lists are filled, so the popup first appears on the distance tab with
        // distanceItems loaded and distanceIndex selected.
        onClick(distanceLayout);

        if (customDistanceLayout != null && customDistanceLayout.getVisibility() == View.VISIBLE) {
            // 自定义距离布局可见时
            distanceInput.post(new DataInitTask(this, 8));
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.rl_distance) {

            // Loads the distance options and restores their saved selection into the shared
            // adapter.
            rangeAdapter.selectedPosition = distanceIndex;
            rangeAdapter.setNewData((List) distanceItems);

            distanceInput.post(new DataInitTask(this, 8));
            distanceLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            distanceMark.setBackgroundColor(Color.parseColor("#3997FF"));
            // The custom distance box belongs only to the distance tab, so it is shown here and
            // hidden again when the region tab opens.
            customDistanceLayout.setVisibility(View.VISIBLE);

            regionLayout.setBackgroundColor(Color.TRANSPARENT);
            regionMark.setBackgroundColor(Color.TRANSPARENT);

        } else if (view.getId() == R.id.rl_region) {
            rangeAdapter.selectedPosition = regionIndex;
            rangeAdapter.setNewData((List) regionItems);

            distanceLayout.setBackgroundColor(Color.TRANSPARENT);
            distanceMark.setBackgroundColor(Color.TRANSPARENT);
            // Leaving the distance tab clears any typed custom distance and hides the keyboard, so
            // a half-entered value does not stay in the hidden box.
            distanceInput.setText("");

            KeyboardUtils.hideSoftInput(distanceInput);
            customDistanceLayout.setVisibility(View.GONE);

            regionLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            regionMark.setBackgroundColor(Color.parseColor("#3997FF"));
        }
    }
}
