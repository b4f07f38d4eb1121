/*
 * Shows a searchable city list indexed by letter, loaded from the city database, with a
 * current-city header and a hot-city header, and publishes whichever city the user picks. onCreate
 * reads the "from" argument and builds the comparator and pinyin helper. onActivityCreated shows
 * the loading state, and threadDataInited schedules initViews, which loads, sorts and binds
 * everything and then switches to content. Typing in the filter field hides the sidebar and
 * headers and re-filters through filterCities. Clicks on the current city, a hot city or a list
 * row (through the adapter's select listener) all end in onCityClick. onCityClick reloads the full
 * record by code, broadcasts it, updates the shared selection in ProjectConst and navigates back.
 */
package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.customview.SideBar;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.Hanyu;
import com.quatenix.common.util.StringUtils;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.adapter.CitySortAdapter;
import com.quatenix.dormelix.Classes.FishFarm.tool.CityDBManager;
import city.CityItem;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Classes.homepage.HomePageFragment;
import com.quatenix.dormelix.Classes.search.view.MutiHotKeyWord;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwitchCityFragment extends ProjectBaseFragment implements CitySortAdapter.CitySelectInterface {
    public static String className = SwitchCityFragment.class.getName();
    /**
     * The broadcast action and all extra keys are prefixed with the fully qualified class name, so
     * receivers have to match on these same constants.
     */
    public static final String cityChangeAction = className + "_city_change_action";
    public static final String cityChangeRangeType = className + "_city_change_range_type";
    public static final String cityChangeRangeValue = className + "_city_change_range_value";
    public static final String cityChangeLocation = className + "_city_change_location";
    public static final String cityChangeShortName = className + "_city_change_short_name";

    /**
     * Holds the full, sorted city list; an empty filter hands this same list object to the
     * adapter, not a copy.
     */
    private List<CitySortModel> SourceDateList;
    private CitySortAdapter cityAdapter;
    private TextView currentCityText;
    private MutiHotKeyWord hotKeyWordView;
    private PinyinComparator pinyinComparator;
    private int fromType;              //  1 表示从首页进入
    private boolean closeActivity = false;
    /**
     * Converts Chinese city names to pinyin so the filter can match typed Latin letters.
     */
    private Hanyu pinyin4j;

    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    @BindView(R.id.country_lvcountry)
    ListView countryLvcountry;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;

    /**
     * Both header views are inflated in initViews, then removed and re-added as ListView headers
     * as the filter text changes.
     */
    private View currentCityView;
    private View hotCityView;

    @Override
    public void setIsCloseActivity(boolean closeActivity) {
        this.closeActivity = closeActivity;
    }

    /**
     * fromType is stored under the "from" argument key, which onCreate reads back; preFragment is
     * handed to the base class.
     */
    public static SwitchCityFragment newInstance(Fragment preFragment, int fromType) {
        SwitchCityFragment fragment = new SwitchCityFragment();
        fragment.setPreFragment(preFragment);
        Bundle b = new Bundle();
        b.putInt("from", fromType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public String getTAG() {
        return SwitchCityFragment.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromType = getArguments().getInt("from");
        }
        setIsCloseActivity(closeActivity);
        pinyinComparator = new PinyinComparator();
        setTitle("切换城市");
        pinyin4j = new Hanyu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sideBar.setTextView(dialog);
        displayRightBtn1(View.GONE);
        // The page stays in the loading state until initViews finishes and switches it to CONTENT.
        setPageStatus(MultiStateView.ViewState.LOADING);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // initViews runs 500 ms after data init on this thread's Looper; if the binding has been
        // unbound by then, sideBar is null and initViews returns without doing anything.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        }, 500);
    }

    /**
     * A city matches if its Chinese name contains the filter or its full pinyin contains it
     * ignoring case. It also matches if its letter equals or contains the lowercased filter, or if
     * its letters contain the filter unchanged. For example, "BJ" is checked as "bj" against the
     * letter but as "BJ" against the letters.
     */
    private void filterCities(String filterStr) {
        List<CitySortModel> filterDateList = new ArrayList<CitySortModel>();
        if (TextUtils.isEmpty(filterStr)) {
            // Because this is the master list itself, the sort below reorders SourceDateList in
            // place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (CitySortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                String letters = sortModel.getLetters();
                String letter = sortModel.getLetter();
                if (name.indexOf(filterStr.toString()) != -1
                        || pinyin4j.toPinyin(name).toUpperCase().contains(filterStr.toUpperCase())
                        || letter.equalsIgnoreCase(filterStr.toLowerCase())
                        || letter.contains(filterStr.toLowerCase())
                        || letters.contains(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // The results are re-sorted so the adapter's section lookup follows letter order.
        Collections.sort(filterDateList, pinyinComparator);
        cityAdapter.setCities(filterDateList);
    }

    private void initViews() {
        if (sideBar == null)
            return;

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (!CommTool.isAdapterEmpty(cityAdapter, countryLvcountry)) {
                    // Only the first character of the touched index entry is used; -1 means no
                    // city falls in that section, and the list stays where it is.
                    int position = cityAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        countryLvcountry.setSelection(position);
                    }
                }
            }

        });
        ViewGroup.LayoutParams layoutParams = sideBar.getLayoutParams();
        layoutParams.height = Const.readTimeout - DensityUtil.dip2px(mApp, 80.0F);
        sideBar.setLayoutParams(layoutParams);

        // beforeTextChanged fires on every edit and strips the headers and sidebar. onTextChanged
        // puts them back only when the resulting text is empty, so the headers appear only with
        // the unfiltered list.
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() == null || "".equals(s.toString())) {
                    sideBar.setVisibility(View.VISIBLE);
                    countryLvcountry.addHeaderView(currentCityView);
                    countryLvcountry.addHeaderView(hotCityView);
                }
                filterCities(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                sideBar.setVisibility(View.GONE);
                countryLvcountry.removeHeaderView(currentCityView);
                countryLvcountry.removeHeaderView(hotCityView);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The list is loaded and sorted before the adapter is built; the adapter and filterCities
        // both work from this list.
        SourceDateList = loadCities();
        Collections.sort(SourceDateList, pinyinComparator);
        cityAdapter = new CitySortAdapter(getActivity(), SourceDateList);
        cityAdapter.setCitySelectListener(this);
        // Header layouts are inflated with the application context and no parent.
        LayoutInflater inflater = LayoutInflater.from(ProjectApplication.mContext);
        currentCityView = inflater.inflate(R.layout.switchcity_currentcity_layout, null);
        currentCityText = (TextView) currentCityView.findViewById(R.id.sc_curr_city);
        // Without a city code the header is still added, but this code sets no text or click
        // listener on it.
        if (!TextUtils.isEmpty(ProjectConst.cityCode)) {
            //当前城市文字
            currentCityText.setText(ProjectConst.cityName);
            currentCityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the short name and code are filled in; onCityClick uses just the code
                    // to fetch the full record.
                    CitySortModel shortModel = new CitySortModel();
                    shortModel.setShort_name(currentCityText.getText().toString());
                    shortModel.code = ProjectConst.cityCode;
                    onCityClick(v, shortModel);
                }
            });
        }
        // The current-city header goes first and the hot-city header second, the same order
        // onTextChanged restores.
        countryLvcountry.addHeaderView(currentCityView);


        hotCityView = inflater.inflate(R.layout.switchcity_hotcity_layout, null);
        hotKeyWordView = (MutiHotKeyWord) hotCityView.findViewById(R.id.hot_keyword);

        // 配置中没有热门城市时使用本地资源
        String[] CityNames = getResources().getStringArray(
                R.array.arr_city_name);
        String[] CityValues = getResources().getStringArray(
                R.array.arr_city_value);


        List<DataConfigModel.HotCity> data = new ArrayList<>();

        if (ProjectConst.dataConfig != null && ProjectConst.dataConfig.hot_citys != null) {
            data.addAll(ProjectConst.dataConfig.hot_citys);
        } else {
            // The two arrays are paired by index, so CityValues needs at least as many entries as
            // CityNames.
            for (int i = 0, count = CityNames.length; i < count; i++) {
                DataConfigModel.HotCity h = new DataConfigModel.HotCity();
                h.code = CityValues[i];
                h.short_name = CityNames[i];
                data.add(h);
            }
        }
        for (int i = 0, size = data.size(); i < size; i++) {
            DataConfigModel.HotCity h = data.get(i);
            TextView childView = new TextView(mApp);
            childView.setText(h.short_name);
            // Each child keeps its HotCity as its tag; the click handler below casts the model it
            // receives to HotCity.
            childView.setTag(h);
            childView.setTextColor(getResources().getColorStateList(R.color.sys_default_button_color));
            childView.setBackgroundResource(R.drawable.switchcity_text_style);
            childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_13));
            childView.setGravity(Gravity.CENTER);
            childView.setClickable(true);
            hotKeyWordView.addView(childView);
        }


        hotKeyWordView.postInvalidate();
        hotKeyWordView
                .setChildOnclickListener(new ChildOnclickListener() {
                    @Override
                    public void onClickImage(View child, Object model, int position) {
                        DataConfigModel.HotCity h = (DataConfigModel.HotCity) model;
                        CitySortModel shortModel = new CitySortModel();
                        shortModel.setShort_name(h.short_name);
                        shortModel.code = h.code;
                        // No view is passed here, unlike the current-city click.
                        onCityClick(null, shortModel);
                    }
                });
        countryLvcountry.addHeaderView(hotCityView);
        // Both headers are added before setAdapter; older Android versions reject addHeaderView
        // once an adapter is set.
        countryLvcountry.setAdapter(cityAdapter);
        setPageStatus(MultiStateView.ViewState.CONTENT);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.switchcity_fragment;
    }

    @Override
    public void onChangeSkin(int mCurrentSkinIndex) {
        super.onChangeSkin(mCurrentSkinIndex);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 从数据库加载所有城市
     */
    private List<CitySortModel> loadCities() {
        // Each CityItem becomes a CitySortModel. The sort letter is city_group uppercased, and
        // anything other than a single A–Z letter becomes "#". For example, "b" becomes "B", while
        // "AB" or "" becomes "#", so such cities sort last.
        ArrayList<CityItem> list = CityDBManager.getInstance(getActivity()).getCities();
        List<CitySortModel> SourceDateList = new ArrayList<CitySortModel>();
        for (int i = 0; i < list.size(); i++) {
            CitySortModel sortModel = new CitySortModel();
            CityItem cityItem = list.get(i);
            sortModel.setName(cityItem.getName());
            sortModel.setShort_name(cityItem.getShort_name());
            sortModel.setLetters(cityItem.getPinyin());
            sortModel.setLetter(cityItem.getPy());
            sortModel.code = cityItem.getCode();
            String sortString = cityItem.getCity_group().toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString);
            } else {
                sortModel.setSortLetters("#");
            }
            SourceDateList.add(sortModel);
        }
        return SourceDateList;
    }

    @Override
    public void onCityClick(View v, HAModel model) {
        CitySortModel citySortModel = (CitySortModel) model;
        CityItem mCityItem;
        CityDBManager cityDBManager = CityDBManager.getInstance(ProjectApplication.mContext);
        // Everything downstream, the broadcast and the home label, uses this database record
        // rather than the clicked model.
        mCityItem = cityDBManager.findCity("code", citySortModel.code);


        sendCityChangeBroadcast(mCityItem);
        // When opened from the home page, the fragment found under HomePageFragment.className is
        // cast to HomePageFragment. Its city label gets the abbreviated short name.
        if (fromType == 1) {
            HomePageFragment homeFM = (HomePageFragment) getSupportFragmentManager().findFragmentByTag(HomePageFragment.className);
            homeFM.getCityId().setText(StringUtils.abbreviate(mCityItem.getShort_name()));
        }
        final Fragment mainFragment = getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // commitAllowingStateLoss keeps this commit from throwing if the activity state has
        // already been saved.
        if (mainFragment != null && mainFragment.isHidden()) {
            beginTransaction().show(mainFragment).commitAllowingStateLoss();
        }

        // Navigation back happens only after the broadcast and the home label update.
        backClick();
    }

    /**
     * The range type is always "3" and the range value is the city code. If the chosen city's name
     * equals the located city, the device's own location is sent and stored as the selection.
     * Otherwise the city's stored location is used, and it also seeds cityLocation when that is
     * still empty.
     */
    protected void sendCityChangeBroadcast(CityItem cityItem) {
        Intent intent = new Intent();
        intent.setAction(cityChangeAction);
        intent.putExtra(cityChangeRangeType, "3");
        intent.putExtra(cityChangeRangeValue, cityItem.getCode());
        if (ProjectConst.getBdLocation() != null && cityItem != null && cityItem.getName() != null
                && cityItem.getName().equals(ProjectConst.getBdLocation().getCity())) {
            intent.putExtra(cityChangeLocation, ProjectConst.cityLocation);
            ProjectConst.setSelectedCityLocation(ProjectConst.cityLocation);
        } else {
            intent.putExtra(cityChangeLocation, cityItem.getLocation());
            ProjectConst.setSelectedCityLocation(cityItem.getLocation());
            if (TextUtils.isEmpty(ProjectConst.cityLocation)) {
                ProjectConst.setCityLocation(cityItem.getLocation());
            }
        }
        // This extra uses the literal key "cityItem", not one of the prefixed constants.
        intent.putExtra("cityItem", cityItem);
        ProjectConst.setSelectedCityCode(cityItem.getCode());
        intent.putExtra(cityChangeShortName, cityItem.getShort_name());
        // Sent through the application context, so delivery does not depend on this fragment still
        // being attached.
        ProjectApplication.mContext.sendBroadcast(intent);
    }
}
