/*
 * Builds a query panel with a distance tab and an area tab that filters either the fish farm list
 * or the shop list, chosen by the shopMode flag from the parent class. Distance options come from
 * FishFarmConfig as key/value pairs and become checkable rows. Picking a row, or typing a distance
 * and pressing search, sets range fields on the active list fragment, reloads it, and schedules a
 * map refresh 1500 ms later. The area tab lists a whole-city entry followed by the areas of
 * ProjectConst.selectedCityCode. That list is rebuilt on each city-change broadcast received
 * between onActivityCreated and onDestroyView.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.common.customview.ListViewItemText;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.adapter.PopupCategoryListAdapter;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapFragment;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityFragment;
import com.quatenix.dormelix.Classes.FishFarm.tool.CityDBManager;
import city.CityItem;
import com.quatenix.dormelix.Classes.ixrario.main.map.IxraRioMapFragment;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QueryNearByFragment extends ParentQueryFragment {
    public static String className = QueryNearByFragment.class.getName();

    private Button distanceButton;
    private Button areaButton;

    private RelativeLayout distanceLayout;
    private LinearLayout distanceContent;
    private EditText distanceEdit;
    private Button searchButton;

    /**
     * The distance row currently checked. It is null until the first pick, so the first click has
     * no earlier row to uncheck.
     */
    private ListViewItemText selectedItem;
    private ListView listView;
    private PopupCategoryListAdapter categoryAdapter;
    /**
     * Area rows handed to categoryAdapter. The receiver clears and refills this same list before
     * telling the adapter again.
     */
    private ArrayList<CityItem> cityItems;
    /**
     * Created with the fragment and registered on the application context in onActivityCreated, so
     * it must be unregistered in onDestroyView or it outlives the view.
     */
    private SwitchCityCodeReceiver cityReceiver = new SwitchCityCodeReceiver();
    private ListView areaListView;

    public static QueryNearByFragment newInstance() {
        return new QueryNearByFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        distanceButton = (Button) view.findViewById(R.id.distince_id);
        areaButton = (Button) view.findViewById(R.id.area_id);
        distanceEdit = (EditText) view.findViewById(R.id.distince_edit);

        // The distance tab starts selected. onClick keeps the two tab buttons mutually exclusive.
        distanceButton.setSelected(true);

        distanceButton.setOnClickListener(this);
        areaButton.setOnClickListener(this);
        view.setOnClickListener(this);

        distanceLayout = (RelativeLayout) view.findViewById(R.id.distince_layout);

        distanceContent = (LinearLayout) view.findViewById(R.id.distince_content);

        areaListView = (ListView) view.findViewById(R.id.area_listview);

        searchButton = (Button) view.findViewById(R.id.distince_search);
        // Search stays disabled until the edit holds text; the TextWatcher below toggles it.
        searchButton.setEnabled(false);
        searchButton.setOnClickListener(this);

        listView = (ListView) view.findViewById(R.id.listview);

        distanceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables search, whitespace included, which is why the search
                // click checks the trimmed text again.
                searchButton.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarmlist_query_nearby;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rows are inflated with the application context's inflater, not the activity's.
        LayoutInflater inflater = (LayoutInflater) ProjectApplication.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        JSONObject distanceJson = FishFarmConfig.getInstance().getDistanceOptions();
        if (distanceJson != null) {
            // Rows are added in the JSONObject's key iteration order, and each row keeps its own
            // key and value for the click handler.
            Iterator<String> langIterator = distanceJson.keySet().iterator();
            while (langIterator.hasNext()) {
                final String key = langIterator.next();
                final String value = distanceJson.getString(key);
                final ListViewItemText itemText = (ListViewItemText) inflater.inflate(R.layout.farmlist_query_text, null);
                itemText.setItemStr(value);
                // Only the last row hides its divider.
                if (!langIterator.hasNext()) {
                    itemText.setHiddenSplit(true);
                }
                itemText.setTextOnClickInterface(new ListViewItemText.TextOnClickInterface() {
                    @Override
                    public void onClick(View view) {
                        DLog.d("queryNearby", itemText.toString());
                        // Unchecking the previous row before checking this one keeps at most one
                        // distance row checked.
                        if (selectedItem != null)
                            selectedItem.setChked(false);
                        itemText.setChked(true);
                        selectedItem = itemText;

                        ((ImageViewButton) QueryNearByFragment.this.triggerView).setText(value);
                        ((ImageViewButton) QueryNearByFragment.this.triggerView).setSelected(false);

                        if (!shopMode) {
                            // The option whose value is 全城 sends range type "3" with the selected
                            // city code. Any other option sends "1" with its key, so a pair with
                            // key "5" sets setCityCode("1") and setCityName("5").
                            if (value.equals("全城")) {
                                farmListFragment.setCityCode("3");
                                farmListFragment.setCityName(ProjectConst.selectedCityCode);
                            } else {
                                farmListFragment.setCityCode("1");
                                farmListFragment.setCityName(key);
                            }
                            // Resetting to page 0 makes the reload start from the first page
                            // rather than appending.
                            farmListFragment.setPageIndex(0);
                            farmListFragment.loadList();

                            refreshFishFarmMapDelayed();
                        } else {
                            if (value.equals("全城")) {
                                shopListFragment.setRangeType("3");
                                shopListFragment.setRangeValue(ProjectConst.selectedCityCode);
                            } else {
                                shopListFragment.setRangeType("1");
                                shopListFragment.setRangeValue(key);
                            }
                            shopListFragment.setType(0);
                            shopListFragment.loadShops();

                            refreshShopMapDelayed();
                        }
                    }
                });
                distanceContent.addView(itemText);
            }
        }

        CityDBManager dbManager;
        dbManager = CityDBManager.getInstance(ProjectApplication.mContext);
        cityItems = new ArrayList<>();

        // The whole-city entry with code "0" always sits first, ahead of the database areas.
        CityItem item = new CityItem();
        item.setName("全城");
        item.setCode("0");
        cityItems.add(item);

        ArrayList<CityItem> cities = dbManager.getAreasByCity(ProjectConst.selectedCityCode);
        cityItems.addAll(cities);
        // From here listView points at the area list, the same view as areaListView, rather than
        // R.id.listview.
        listView = (ListView) rootView.findViewById(R.id.area_listview);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = Const.readTimeout * 3 / 5;
        listView.setLayoutParams(params);
        categoryAdapter = new PopupCategoryListAdapter(ProjectApplication.mContext, cityItems);
        // The adapter receives both list fragments, shopMode and triggerView once, at creation.
        categoryAdapter.setFarmFragment(farmListFragment);
        categoryAdapter.setShopFragment(shopListFragment);
        categoryAdapter.setShopMode(shopMode);
        categoryAdapter.setAnchorView(triggerView);
        listView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SwitchCityFragment.cityChangeAction);
        // A registration failure is only logged. The panel still works, but the area list then
        // stops following city changes.
        try {
            ProjectApplication.mContext.registerReceiver(cityReceiver, intentFilter);
        } catch (Exception e) {
            DLog.e(className, e);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, for
            // example after a failed registration, and that exception is swallowed here.
            ProjectApplication.mContext.unregisterReceiver(cityReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two tab cases show one pane and hide the other, selecting the clicked button and
            // deselecting its partner.
            case R.id.distince_id:
                v.setSelected(true);
                areaButton.setSelected(false);
                distanceLayout.setVisibility(View.VISIBLE);
                areaListView.setVisibility(View.GONE);
                break;
            case R.id.area_id:
                v.setSelected(true);
                distanceButton.setSelected(false);
                distanceLayout.setVisibility(View.GONE);
                areaListView.setVisibility(View.VISIBLE);
                break;
            // Clicks on the content area are consumed here so they do not reach the default
            // branch.
            case R.id.fishfarm_query_content:
                break;
            case R.id.distince_search:
                String searchStr = distanceEdit.getText().toString();
                if (TextUtils.isEmpty(searchStr.trim())) {
                    ToastUtil.show(ProjectApplication.mContext, "请输入距离！");
                    distanceEdit.requestFocus();
                } else {
                    // Deselecting triggerView and hiding the keyboard happen before the reload, so
                    // the panel closes whichever list runs.
                    triggerView.setSelected(false);
                    CommTool.hideKeyboard(getBaseActivity());

                    if (!shopMode) {
                        // A typed distance follows the same path as a non-whole-city option:
                        // typing 10 sends range type "1" with value "10".
                        farmListFragment.setCityCode("1");
                        farmListFragment.setCityName(searchStr);
                        farmListFragment.setPageIndex(0);
                        farmListFragment.loadList();
                        refreshFishFarmMapDelayed();
                    } else {
                        shopListFragment.setRangeType("1");
                        shopListFragment.setRangeValue(searchStr);
                        shopListFragment.setType(0);
                        shopListFragment.loadShops();
                        refreshShopMapDelayed();
                    }
                    // The edit is emptied after the search, which through the TextWatcher disables
                    // search again.
                    CommTool.emptyViewAction(distanceEdit);
                }
                break;
            // Any other click, such as one on the root view, is passed on as a click on
            // triggerView.
            default:
                if (triggerView != null)
                    triggerView.performClick();
                break;
        }
    }

    public void refreshShopMapDelayed() {
        // The Handler uses the calling thread's looper. After 1500 ms it reads whatever data the
        // shop adapter holds, and nothing waits for loadShops to finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getSupportFragmentManager() != null) {
                    IxraRioMapFragment shopMapFragment = (IxraRioMapFragment) getSupportFragmentManager().findFragmentByTag(IxraRioMapFragment.TAG);
                    // Only a map fragment that exists and is not hidden gets new models and a
                    // redrawn overlay.
                    if (shopMapFragment != null && !shopMapFragment.isHidden()) {
                        List<HAModel> items = shopListFragment.getAdapter().getData();
                        shopMapFragment.setModelList(toShopMapModels(items));
                        shopMapFragment.resetOverlay();
                    }
                }
            }
        }, 1500);
    }

    public void refreshFishFarmMapDelayed() {
        // Same delayed pattern as refreshShopMapDelayed, but it reads the farm list adapter and
        // updates the farm map found by FishFarmMapFragment.TAG.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getSupportFragmentManager() != null) {
                    FishFarmMapFragment farmMapFragment = (FishFarmMapFragment) getSupportFragmentManager().findFragmentByTag(FishFarmMapFragment.TAG);
                    if (farmMapFragment != null && !farmMapFragment.isHidden()) {
                        List<HAModel> items = farmListFragment.getAdapter().getData();
                        farmMapFragment.setModelList(toFarmMapModels(items));
                        farmMapFragment.resetOverlay();
                    }
                }
            }
        }, 1500);
    }

    /**
     * Rebuilds the area rows for the newly selected city when SwitchCityFragment broadcasts
     * cityChangeAction.
     */
    private class SwitchCityCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing is rebuilt while the parent's configKey is null.
            if (configKey != null) {
                cityItems.clear();

                CityItem item = new CityItem();
                item.setName("全城");
                item.setCode("0");
                cityItems.add(item);

                ArrayList<CityItem> cities = CityDBManager.getInstance(ProjectApplication.mContext).getAreasByCity(ProjectConst.selectedCityCode);
                cityItems.addAll(cities);
                // The same list instance is passed back before notifying, so the adapter and this
                // fragment keep sharing the rows.
                categoryAdapter.setCities(cityItems);
                categoryAdapter.notifyDataSetChanged();

            }
        }
    }
}
