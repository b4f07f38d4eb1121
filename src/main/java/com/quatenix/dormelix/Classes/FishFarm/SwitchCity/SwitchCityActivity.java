/*
 * Lets the user pick a city from a searchable, letter-sorted list headed by the current city,
 * recently viewed cities and hot cities. onCreateInit builds it all: city rows from CityDBManager
 * become CitySortModel rows sorted with SortComparator, and two header views go on the ListView
 * before its adapter. A pick from the list or Back ends in selectCity, which, depending on the
 * utm_source extra, either posts a CityItem on EventBus or hands the city back as an activity
 * result, then closes. The lifecycle overrides only wrap super calls in tracing.
 */
package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import com.quatenix.common.util.Hanyu;

import app.sort.SortComparator;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.TextChangeDispatcher;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.customview.SideBar;
import com.quatenix.dormelix.Classes.search.view.MutiHotKeyWord;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.common.HotCityConfigModel;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.dormelix.common.location.LocationFailTips;
import com.quatenix.dormelix.common.util.HistoryUtils;
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.pagesdk.PageManger;

import app.ui.city.SideBarLetterListener;
import app.ui.city.SwitchCityClickListener;

import utils.AppUtils;
import utils.GsonUtils;
import utils.LogUtils;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.adapter.CitySortAdapter;

import app.util2.ImageLoader;



import com.quatenix.dormelix.Const.ProjectConst;

/**
 * @Description: 可搜索的城市列表
 */
public class SwitchCityActivity extends AppBaseActivity {

    public ListView countryListView;
    public View currentCityView;//当前城市View
    public TextView currentCityText;//当前城市
    public View hotCityView;//热门城市
    public ClearEditText filterEdit;
    public SortComparator cityComparator;
    public Hanyu sortParams;
    public SideBar sideBar;
    public MutiHotKeyWord hotKeywordView;
    public CitySortAdapter cityAdapter;
    /**
     * Holds the CitySortModel rows in sorted order; selectDefaultCity walks them in that order.
     */
    public ArrayList cityList;
    /**
     * One of the SwitchCityPageUTM values, read once in onCreateInit and defaulting to CHANGE_CITY
     * when the extra is absent.
     */
    public int utmSource;
    public static final int DEFAULT_VALUE = 0;
    /**
     * When true, Back selects a default city instead of closing the screen.
     */
    public boolean interceptBackEvent = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        LocationFailTips.checkAndShow(this, this);
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.switchcity_fragment;
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {

        countryListView = (ListView) findViewById(R.id.country_lvcountry);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        filterEdit = (ClearEditText) findViewById(R.id.filter_edit);

        interceptBackEvent = getIntent().getBooleanExtra("interceptBackEvent", false);
        // Also decides the title below and, in selectCity, how the choice leaves the screen.
        utmSource = getIntent().getIntExtra("utm_source", SwitchCityPageUTM.CHANGE_CITY);

        TextView tbTitle = (TextView) findViewById(R.id.tb_title);
        if (utmSource == SwitchCityPageUTM.CHANGE_CITY) {
            tbTitle.setText("切换城市");
        } else {
            tbTitle.setText("选择城市");
        }

        findViewById(R.id.tb_back).setOnClickListener(new SwitchCityClickListener(SwitchCityActivity.this, 0));


        cityComparator = new SortComparator(13);


        sortParams = new Hanyu();

        // Without a side bar in the layout the method stops here, before any list, header or
        // adapter is set up.
        if (sideBar == null) {
            return;
        }
        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));

        //设置右侧字母栏高度
        ViewGroup.LayoutParams layoutParams = sideBar.getLayoutParams();
        // The letter bar spans the screen height less the pixel size of 80dp.
        layoutParams.height = ImageLoader.screenHeight - AppUtils.dp2px(80.0f);
        sideBar.setLayoutParams(layoutParams);


        //根据输入框输入值的改变来过滤搜索
        filterEdit.addTextChangedListener(new TextChangeDispatcher(this, 13));

        ArrayList<city.CityItem> regionArrayList = CityDBManager.getInstance().getRegionCityList();

        ArrayList<CitySortModel> SourceDataList = new ArrayList<>();

        for (int i = 0; i < regionArrayList.size(); i++) {

            CitySortModel containsModel = new CitySortModel();
            city.CityItem cityItem = regionArrayList.get(i);

            containsModel.setName(cityItem.getName());
            containsModel.setShort_name(cityItem.getShort_name());
            containsModel.setLetters(cityItem.getPinyin());
            containsModel.setLetter(cityItem.getPy());
            containsModel.code = cityItem.getCode();

            // city_group is upper-cased and kept as the section letter only when it is exactly one
            // letter A–Z; e.g. "b" gives "B", while "" or "bj" fall into "#".
            String sortString = cityItem.getCity_group().toUpperCase();
            if (sortString.matches("[A-Z]")) {
                containsModel.setSortLetters(sortString.toUpperCase());
            } else {
                containsModel.setSortLetters("#");
            }

            SourceDataList.add(containsModel);
        }

        cityList = SourceDataList;
        // Sorted before the adapter is built and before selectDefaultCity can scan it.
        Collections.sort(cityList, cityComparator);
        cityAdapter = new CitySortAdapter(this, cityList);
        // Tapping a city row sends that row's model to selectCity.
        cityAdapter.setCitySelectListener((view, model) -> selectCity(model));

        //当前城市模块
        LayoutInflater inflater = LayoutInflater.from(AppUtils.getApp());
        currentCityView = inflater.inflate(R.layout.switchcity_currentcity_layout, null);
        currentCityText = (TextView) currentCityView.findViewById(R.id.sc_curr_city);
        // The header shows the stored city name and takes clicks only when a city code is set;
        // otherwise its text stays as the layout has it, with no click listener.
        if(!TextUtils.isEmpty(ProjectConst.cityCode)){
            currentCityText.setText(ProjectConst.cityName);
            currentCityText.setOnClickListener(new SwitchCityClickListener(this, 1));
        }
        // Both headers are added before setAdapter, which ListView required before API 19; the
        // current-city header comes first.
        countryListView.addHeaderView(currentCityView);
        //最近浏览地模块
        hotCityView = inflater.inflate(R.layout.switchcity_hotcity_layout, null);
        MutiHotKeyWord recentKeywordView = (MutiHotKeyWord) hotCityView.findViewById(R.id.recently_viewed_keyword);
        ArrayList<HotCityConfigModel> RecentCityList = new ArrayList<>();

        List<String> historyList = HistoryUtils.getHistoryList("recently_viewed_city");
        // Reversed so the history list's last entry becomes the first tag.
        Collections.reverse(historyList);
        for (String keyword : historyList) {
            HotCityConfigModel model = new HotCityConfigModel();
            // Recent entries carry only short_name; their code stays unset.
            model.short_name = keyword;
            RecentCityList.add(model);
        }

        //添加标签
        int recentSize = RecentCityList.size();
        for (int i = 0; i < recentSize; i++) {
            HotCityConfigModel configModel = RecentCityList.get(i);
            recentKeywordView.addView(createHotCityView(configModel));
        }

        // With no history, the recent title and tag view are hidden and no click listener is set.
        if (RecentCityList.isEmpty()) {
            hotCityView.findViewById(R.id.tv_recently_city).setVisibility(View.GONE);
            recentKeywordView.setVisibility(View.GONE);
        } else {
            recentKeywordView.postInvalidate();
            recentKeywordView.setChildOnclickListener(new CallbackDispatcher(this, 28));
        }

        hotKeywordView = (MutiHotKeyWord) hotCityView.findViewById(R.id.hot_keyword);
        String[] cityNames = getResources().getStringArray(R.array.arr_city_name);
        String[] cityValues = getResources().getStringArray(R.array.arr_city_value);

        //从AppConfig里面获取热门城市列表
        ArrayList<HotCityConfigModel> hotCitys = new ArrayList<>();
        // Hot cities come from the init config when it has any; otherwise from the two string
        // arrays paired by index, so arr_city_value needs at least as many entries as
        // arr_city_name.
        if (!AppInitConfig.getInitInfoModel().common.hot_citys.isEmpty()) {
            hotCitys.addAll(AppInitConfig.getInitInfoModel().common.hot_citys);
        } else {
            for (int i = 0, size = cityNames.length; i < size; i++) {
                HotCityConfigModel model = new HotCityConfigModel();
                model.code = cityValues[i];
                model.short_name = cityNames[i];
                hotCitys.add(model);
            }
        }

        //添加标签
        for (int i = 0, size = hotCitys.size(); i < size; i++) {
            HotCityConfigModel configModel = hotCitys.get(i);
            hotKeywordView.addView(createHotCityView(configModel));
        }
        hotKeywordView.postInvalidate();
        hotKeywordView.setChildOnclickListener(new CallbackDispatcher(this, 26));

        countryListView.addHeaderView(hotCityView);

        //添加城市列表
        countryListView.setAdapter(cityAdapter);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the activity stays open unless a default city is found
        // and selected.
        if (keyCode == KeyEvent.KEYCODE_BACK && interceptBackEvent) {
            selectDefaultCity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void selectDefaultCity() {

        CitySortModel defaultCity = null;
        // Takes the first city, in sorted order, whose name contains the literal below; with none
        // found or an empty list, a toast asks the user to choose and the screen stays open.
        if (cityList != null && cityList.size() > 0) {

            for (Object obj : cityList) {
                CitySortModel city = (CitySortModel) obj;
                if (city.getName().contains("北京")) {
                    defaultCity = city;
                    break;
                }
            }
        }

        if (defaultCity != null) {

            selectCity(defaultCity);

        } else {

            ToastUtils.show(1, "请选择城市");
        }
    }

    /**
     * Callers pass a CitySortModel. The full city record is looked up again by code, so the
     * database is expected to hold a row for model.code. For CHANGE_CITY the record is posted on
     * EventBus wrapped in app.ui.city.CityItem; for any other source it goes back as RESULT_OK
     * with city_name (the short name), city_code and province_code. Both paths finish the
     * activity.
     */
    public final void selectCity(HAModel info) {
        if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this)) {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
        }
        CitySortModel model = (CitySortModel) info;
        city.CityItem cityItem = CityDBManager.getInstance().getRegionCity("code", model.code);
        if (utmSource == SwitchCityPageUTM.CHANGE_CITY) {
            EventBus.getDefault().post(new app.ui.city.CityItem(cityItem, null));
            finish();
        } else {
            LogUtils.log(GsonUtils.toJson(cityItem));
            Intent data = new Intent();
            data.putExtra("city_name", cityItem.getShort_name());
            data.putExtra("city_code", cityItem.getCode());
            data.putExtra("province_code", cityItem.getpCode());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    //生成当前tag的TextView
    public final TextView createHotCityView(HotCityConfigModel model) {
        // Each tag carries its HotCityConfigModel as the view tag, which a click handler can read
        // back with getTag; text is 13sp and centred on the switch-city background.
        TextView textView = new TextView(this);
        textView.setText(model.short_name);
        textView.setTag(model);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.sys_default_button_color);
        textView.setTextColor(colorStateList);
        textView.setBackgroundResource(R.drawable.switchcity_text_style);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setGravity(Gravity.CENTER);
        textView.setClickable(true);
        return textView;
    }
}
