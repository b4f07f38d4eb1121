/*
 * Home page fragment that shows a refreshable feed list, the selected city with its weather, a
 * config-driven floating fish image and a bottom ad. When data is ready it starts location and
 * loadPageData builds the adapters, attaches them through HomePageListPtr, refreshes and wires the
 * video tool; refreshPage later scrolls to the top and refreshes again once the configured
 * interval has passed. A broadcast receiver registered in onCreate and unregistered in onDestroy
 * saves a newly chosen city and reloads its weather. Once setupScrollHeader installs the custom
 * scroll detector, scrolling fades the header layout by scroll distance and slides the fish image
 * aside, bringing it back a second after scrolling stops.
 */
package com.quatenix.dormelix.Classes.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGACustomRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.common.util.StringUtils;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityFragment;
import com.quatenix.dormelix.Classes.FishFarm.tool.CityDBManager;
import city.CityItem;
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity;
import com.quatenix.dormelix.Classes.Index.db.CityDBUtil;
import com.quatenix.dormelix.Classes.Index.model.CityModel;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Classes.ad.AdBottomView;
import com.quatenix.dormelix.Classes.ad.AdInfoModel;
import com.quatenix.dormelix.Classes.ad.AdManager;
import com.quatenix.dormelix.Classes.ad.AdPosition;
import com.quatenix.dormelix.Classes.homepage.adapter.HomeListViewAdapterExtra;
import com.quatenix.dormelix.Classes.homepage.adapter.MainListViewAdapter;
import com.quatenix.dormelix.Classes.homepage.ptr.HomePageListPtr;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.VideoCommonTool;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import adclick.AdClickListener;

import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class HomePageFragment extends ProjectBaseFragment implements BGACustomRefreshViewHolder {
    public static String className = HomePageFragment.class.getName();
    public static int defaultMode = 0;
    @BindView(R.id.fab)
    RoundTextView fab;
    @BindView(R.id.city_id)
    ImageViewButton cityId;
    @BindView(R.id.home_page_search_id)
    TextView home_page_search_id;
    @BindView(R.id.full_screen)
    FrameLayout fullScreen;
    /**
     * Registered on the application context in onCreate and unregistered in onDestroy, so both
     * calls must stay paired.
     */
    BroadcastReceiver cityChangeReceiver;
    private boolean weatherLoading = false;
    @BindView(R.id.tv_weather_type)
    TextView tv_weather_type;
    @BindView(R.id.weather_iv)
    SimpleDraweeView weatherIv;
    @BindView(R.id.adBottomView)
    AdBottomView adBottomView;
    private VideoCommonTool videoTool;

    @BindView(R.id.home_page_header_layout_id)
    TextView header_layout;
    /**
     * When false, onScrolled skips the distance check and the header fade never runs.
     */
    private boolean scrollAnimEnabled = true;
    @BindView(R.id.ffl_title_bar)
    RelativeLayout ffl_title_bar;

    @BindView(R.id.fish_home_img)
    SimpleDraweeView fishHomeImg;

    public ImageViewButton getCityId() {
        return cityId;
    }

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * elapsedRealtime in ms of the last location request; 0 means no time has been stamped yet.
     */
    private long lastLocationTime = 0l;
    /**
     * Replaced by dataConfig.flush_time.app_index in checkAutoFlush whenever that value is
     * nonzero.
     */
    public int flushIntervalSeconds = 600;// 默认600秒自动刷新
    /**
     * Wall-clock ms of the last list load or automatic refresh, compared against
     * flushIntervalSeconds in checkAutoFlush.
     */
    public long lastFlushTime = 0l;
    private HomePageListPtr listPtr = null;
    /**
     * True after showHeader has run the fade_out animation, and initially true; showHeader and
     * hideHeader check it so each animation starts only on a change of state.
     */
    private boolean headerHidden = true;
    /**
     * True while the fish image rests in its original position, so the next downward scroll should
     * slide it aside; cleared once that slide starts.
     */
    private boolean bottomFishAnimPending = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver listens only for SwitchCityFragment.cityChangeAction.
        cityChangeReceiver = new ChangeCityReceiver();
        IntentFilter cityChangeFilter = new IntentFilter();
        cityChangeFilter.addAction(SwitchCityFragment.cityChangeAction);
        ProjectApplication.mContext.registerReceiver(cityChangeReceiver, cityChangeFilter);
        // Created here so loadPageData, onPause, onConfigurationChanged and onDestroy can all use
        // the same instance.
        videoTool = new VideoCommonTool(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // These clicks and the weather_layout click below are all routed to onClick in this
        // fragment.
        cityId.setOnClickListener(this);
        home_page_search_id.setOnClickListener(this);

        findViewById(R.id.weather_layout).setOnClickListener(this);
        return rootView;
    }

    /**
     * Receives AdPosition events through the greenrobot event bus; only AD_HOME_BOTTOM shows the
     * bottom ad, other positions are ignored.
     */
    @Subscribe
    public void onEventShowBottomAd(AdPosition adType) {
        if (adType == AdPosition.AD_HOME_BOTTOM) {
            // The bottom view is filled with the model returned by getFullScreenAd.
            AdInfoModel ad = AdManager.getFullScreenAd();
            adBottomView.show(this, ad);
            // A tap opens the ad's link, as the v3 home page's bottom ad does.
            adBottomView.getChildAt(0).setOnClickListener(new AdClickListener(6, adBottomView, ad));
        }
    }


    /**
     * Tags the empty-page value with home_page, starts location under MainFragment's tag, then
     * builds the list.
     */
    @Override
    protected void threadDataInited() {
        ProjectConst.emptyValue = "home_page";
        ProjectApplication.startLocation(MainFragment.TAG);
        loadPageData();
    }

    /**
     * Does nothing until loadPageData has created listPtr; otherwise jumps to the top, runs
     * showHeader and refreshes if the flush interval has run out.
     */
    public void refreshPage() {
        if (listPtr != null) {
            listPtr.scrollToPosition(0);
            showHeader();
            checkAutoFlush();
        }
    }

    public void loadPageData() {

        // Stamped before loading so checkAutoFlush measures its interval from this load.
        lastFlushTime = System.currentTimeMillis();

        String cityCode = ProjectConst.selectedCityCode;
        // With no selected city code neither the city label nor the weather is loaded.
        if (cityCode != null && !"".equals(cityCode)) {
            CityItem cityItem = CityDBManager.getInstance(ProjectApplication.mContext).findCity("code", cityCode);
            String cityName = cityItem.getShort_name();
            // The label shows the abbreviated short name of the city found by its code.
            cityId.setText(StringUtils.abbreviate(cityName));
            this.loadWeather(cityCode);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("forum_id", "0");
        // The item adapter and the extra adapter reference each other, so both setters are needed
        // before the list is attached.
        MainListViewAdapter itemAdapter = new MainListViewAdapter(getBaseActivity());
        itemAdapter.setBaseFragment(this);
        itemAdapter.setTypeKey("tpl_type");
        HomeListViewAdapterExtra mAdapter = new HomeListViewAdapterExtra(getBaseActivity(), itemAdapter);
        itemAdapter.setAdapterExtra(mAdapter);
        // A new list holder replaces the old one on every call, including from pageReload.
        listPtr = HomePageListPtr.setupRecyclerView();
        listPtr.setFragment(this);
        listPtr.attach(getBaseActivity(), itemAdapter).addParams(params);
        listPtr.refresh();
        setupFishHomeImg();

        // init video common tool
        videoTool.setMainListPtr(listPtr.getRecyclerView());
        videoTool.setFullScreen(fullScreen);
        videoTool.attachChild();
        // Item clicks on the extra adapter are handed to the video tool.
        mAdapter.setOnItemClickListener(videoTool::onclick);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.home_page_fragment;
    }

    @Override
    public void onClick(View v) {
            // Each branch checks isFastClick first, so a rapid second tap is ignored.
            switch (v.getId()) {
                case R.id.city_id:
                    if (!CommTool.isFastClick()) {
                        SwitchCityFragment fragment = SwitchCityFragment.newInstance(this, 1);
                        BaseOpen(SwitchCityFragment.className, fragment);
                    }
                    break;
                case R.id.home_page_search_id:
                    if (!CommTool.isFastClick()) {
                        Intent i = new Intent(getBaseActivity(), SearchActivity.class);
                        getBaseActivity().startActivity(i);
                        getBaseActivity().overrideLeftPendingTransition();
                    }
                    break;
                case R.id.weather_layout:
                    if (!CommTool.isFastClick()) {
                        // With no city chosen yet, the weather tap acts as a tap on the city
                        // button and opens the city switcher instead.
                        if (TextUtils.isEmpty(ProjectConst.selectedCityName)) {
                            onClick(cityId);
                        } else {
                            MobclickAgent.onEvent(getActivity(), "fish_exp");
                            Intent intent;
                            intent = new Intent(getActivity(), WeatherHomeActivity.class);
                            startActivity(intent);
                            getBaseActivity().overrideLeftPendingTransition();
                        }
                    }
                    break;
                default:
                    break;
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the video tool is released as well.
        ProjectApplication.mContext.unregisterReceiver(cityChangeReceiver);
        videoTool.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the location updates started in threadDataInited or onFragmentStartLazy.
        ProjectApplication.stopLocation();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // Rebuilds the adapters and list holder from scratch.
        loadPageData();
    }

    @OnClick
    public void showSquarePopWindow(View view) {
        MobclickAgent.onEvent(ProjectApplication.mContext, "fish_add_center");
        // The main fragment is looked up by its tag; when it is absent, no window is shown.
        MainFragment mainFragment = (MainFragment) fm.findFragmentByTag(MainFragment.TAG);
        if (mainFragment != null) {
            mainFragment.showMoreWindow(view, 0);
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();

        // The first start only stamps the time, so no extra location request is made then.
        if (lastLocationTime == 0l) {
            lastLocationTime = SystemClock.elapsedRealtime();
        }
        long curentTime = SystemClock.elapsedRealtime();
        // 30 * 60 * 1000 is 1,800,000 ms; stamped at 1,000,000 and now at 2,900,000, the gap of
        // 1,900,000 exceeds it, so location restarts and the stamp moves to now.
        if (curentTime - lastLocationTime > 30 * 60 *
                1000) {// 超过半小时更新位置信息
            lastLocationTime = SystemClock.elapsedRealtime();
            ProjectApplication.startLocation(MainFragment.TAG);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the empty-page value to home_page again each time the page resumes.
        ProjectConst.emptyValue = "home_page";
    }

    @Override
    public void displayHeader(int visible) {
        // Only the title bar ffl_title_bar changes visibility, not header_layout.
        ffl_title_bar.setVisibility(visible);
    }

    @Override
    public void a(float offset, int direction) {
        // An offset of 0 shows the title bar and a positive offset hides it; negative offsets
        // leave it unchanged and direction is not used.
        if (offset == 0) {
            displayHeader(View.VISIBLE);
        } else if (offset > 0) {
            displayHeader(View.GONE);
        }
    }

    @Override
    public void a() {
        displayHeader(View.VISIBLE);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        displayHeader(View.VISIBLE);
    }

    /**
     * Requests weather/info for the city code and shows its first forecast icon and short
     * description, falling back to the cached icon on failure.
     */
    public void loadWeather(String cityCode) {
        // Only one weather request at a time; the flag is cleared when a request ends or the city
        // changes.
        if (weatherLoading) {
            return;
        }
        weatherLoading = true;
        Map<String, String> param = new HashMap<>();
        // The city_id parameter is the code with |2 appended, so code 110000 is sent as 110000|2.
        String cityIdParam = cityCode + "|2";
        param.put("city_id", cityIdParam);

        // Both the success and the error callbacks clear weatherLoading, so the guard above
        // reopens after either outcome.
        RvModel.create(this, "weather/info").params(param).toObservable().subscribe(
                new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        handleWeatherResult(result);
                    }

                    public void handleWeatherResult(HttpResult result) {
                        weatherLoading = false;
                        // A success needs a non-negative code and at least one data element;
                        // anything else falls through to the cached icon.
                        if (result.code >= 0 && (result.dataJsonArray != null &&
                                result.dataJsonArray.size() >= 1)) {
                            JsonElement element = result.dataJsonArray.get(0);
                            if (element.isJsonObject()) {
                                JsonObject infoObj = element.getAsJsonObject();
                                if (infoObj.getAsJsonArray("forecast") != null &&
                                        infoObj.getAsJsonArray("forecast").size() >=
                                                1) {
                                    JsonObject forcast = infoObj.getAsJsonArray("forecast").get(
                                            0).getAsJsonObject();
                                    if (forcast.get("weather_icon") != null) {
                                        // The drawable name is weahter_icon_ followed by the
                                        // forecast's weather_icon value, so an icon value 3 looks
                                        // up weahter_icon_3.
                                        int weather_drawable =
                                                CommTool.getResourceId(
                                                        "weahter_icon_" +
                                                                forcast.get(
                                                                        "weather_icon").getAsString(),
                                                        "drawable", getActivity());
                                        Uri uri = Uri.parse("res://drawable/" +
                                                weather_drawable);
                                        // Cached so showCachedWeatherIcon can show the last icon
                                        // after a failed request.
                                        SharePreferenceUtils.putInt2("weather_drawable",
                                                weather_drawable);
                                        SharePreferenceUtils.putString2("weather_bg",
                                                forcast.get("weather_bg").getAsString());
                                        weatherIv.setImageURI(uri);
                                        String weather_short = forcast.get(
                                                "weather_short").getAsString();
                                        tv_weather_type.setText(weather_short);
                                    }
                                }
                            }
                            // Once the top-level checks pass, it returns here even if the forecast
                            // fields were missing, so the cached icon is not shown in that case.
                            return;
                        }
                        showCachedWeatherIcon();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleWeatherError(throwable);
                    }

                    public void handleWeatherError(Throwable throwable) {
                        weatherLoading = false;
                        showCachedWeatherIcon();
                    }
                });
    }

    private void showCachedWeatherIcon() {
        // A stored id of 0 is treated as nothing cached and leaves the view unchanged; the null
        // check covers an unbound view.
        int weather_drawable = SharePreferenceUtils.getInt(
                "weather_drawable");
        Uri uri = Uri.parse("res://drawable/" +
                weather_drawable);
        if (weatherIv != null && weather_drawable != 0) {
            weatherIv.setImageURI(uri);
        }
    }

    /**
     * Places the content view below the title bar, shows header_layout without animation and
     * removes the custom refresh view holder from the refresh layout.
     */
    public void hideTitleLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                multiStateView.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.ffl_title_bar);
        multiStateView.setLayoutParams(params);
        header_layout.clearAnimation();
        header_layout.setVisibility(View.VISIBLE);
        listPtr.getRefreshLayout()
                .setCustomRefreshViewHolder(null);
    }

    public void showTitleLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                multiStateView.getLayoutParams();
        // A rule anchor of 0 removes the BELOW rule, so the content view is no longer positioned
        // under the title bar.
        params.addRule(RelativeLayout.BELOW, 0);
        multiStateView.setLayoutParams(params);
        header_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Installs the custom scroll detector and this fragment as refresh view holder, and loads the
     * fade animations; showHeader and hideHeader start those animations, so this must run before
     * any scroll reaches them.
     */
    public void setupScrollHeader(boolean animEnabled) {
        this.scrollAnimEnabled = animEnabled;
        MyBGAAbsRecycleiewScrollDetector detector = new HomePageFragment
                .MyBGAAbsRecycleiewScrollDetector();
        if (scrollAnimEnabled) {
            detector.a(DensityUtil.dip2px(this.getContext(), 50));
        }
        listPtr.getRefreshLayout().setRecycleListViewScrollDetector(
                detector);
        listPtr.getRefreshLayout().setCustomRefreshViewHolder(this);
        showHeaderAnim = AnimationUtils.loadAnimation(this.getContext(),
                R.anim.fade_in);
        // fillAfter keeps the faded state once the animation ends, rather than snapping back.
        showHeaderAnim.setFillAfter(true);

        hideHeaderAnim = AnimationUtils.loadAnimation(this.getContext(),
                R.anim.fade_out);
        hideHeaderAnim.setFillAfter(true);
    }

    private Animation showHeaderAnim;
    private Animation hideHeaderAnim;

    /**
     * Runs the fade_out animation only when headerHidden is false, then sets it true, so repeated
     * scroll events do not restart it every frame.
     */
    public void showHeader() {
        if (!headerHidden) {
            header_layout.startAnimation(hideHeaderAnim);
            headerHidden = true;
        }
    }

    /**
     * Runs the fade_in animation only when headerHidden is true, then clears it.
     */
    public void hideHeader() {
        if (headerHidden) {
            header_layout.startAnimation(showHeaderAnim);
            headerHidden = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes and pauses are forwarded to the video tool.
        videoTool.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoTool.onPause();
    }

    private void animateFishIn() {
        if (fishHomeImg != null) {
            // Posted so the width is read after layout; moves right by width minus 20 dp, so a 120
            // px wide image with 20 dp equal to 40 px shifts 80 px.
            fishHomeImg.post(new Runnable() {
                @Override
                public void run() {
                    int moveDistance = fishHomeImg.getWidth() - DensityUtil.dip2px
                            (ProjectApplication.mContext, 20);
                    fishHomeImg.animate()
                            .translationX(moveDistance)
                            .setInterpolator(
                                    new AccelerateInterpolator(2.0f))
                            .start();
                }
            });
        }

    }

    private void animateFishOutDelayed() {
        if (fishHomeImg != null) {
            // After a 1000 ms delay the image slides back to translation 0, skipped if the
            // fragment is detached or the view is gone.
            fishHomeImg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        if (fishHomeImg != null) {
                            fishHomeImg.animate()
                                    .translationX(0l)
                                    .setInterpolator(
                                            new DecelerateInterpolator(2.0f))
                                    .start();
                        }
                    }
                }
            }, 1000l);
        }
    }

    private void setupFishHomeImg() {
        DataConfigModel.IndexEntity indexEntity = ProjectConst.dataConfig.index;
        // The image is shown only when the config's right_icon exists and its status is the string
        // 2; otherwise it is hidden.
        if (indexEntity != null && indexEntity.right_icon != null && "2".equals(
                indexEntity.right_icon.status)) {
            String url = indexEntity.right_icon.img;
            fishHomeImg.setImageURI(url);
            fishHomeImg.setVisibility(View.VISIBLE);
            fishHomeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click builds a link from right_icon's target, target_val and name and
                    // hands it to the link utility's bannerClick.
                    CommLinkModel link = new CommLinkModel(
                            indexEntity
                                    .right_icon.target,
                            indexEntity.right_icon.target_val,
                            indexEntity.right_icon.name);
                    FishCommLinkUtil.getInstance(HomePageFragment
                            .this).bannerClick(link);
                }
            });
            // Starts in its resting position and marks the next scroll to slide it aside.
            animateFishOutDelayed();
            bottomFishAnimPending = true;
        } else {
            fishHomeImg.setVisibility(View.GONE);
        }
    }

    private void checkAutoFlush() {
        // A configured app_index of 0 or a missing flush_time keeps the current interval.
        if (ProjectConst.dataConfig.flush_time != null && ProjectConst
                .dataConfig.flush_time.app_index != 0) {
            this.flushIntervalSeconds = ProjectConst.dataConfig.flush_time
                    .app_index;
        }
        // With the default 600 s the limit is 600,000 ms; a last flush 700,000 ms ago starts a
        // refresh and restamps the time.
        if (System.currentTimeMillis() - lastFlushTime > flushIntervalSeconds *
                1000) {// 超过刷新间隔
            if (listPtr != null) {
                lastFlushTime = System.currentTimeMillis();
                listPtr.getRefreshLayout().beginRefreshing();
            }
        }
    }

    /**
     * Scroll detector for the home list that fades the header by scroll distance and slides the
     * fish image aside and back.
     */
    class MyBGAAbsRecycleiewScrollDetector extends BGARefreshLayout
            .BGAAbsRecycleiewScrollDetector {

        /**
         * 50 dp in pixels; a scroll distance above this calls hideHeader.
         */
        private int scrollThreshold = 0;
        /**
         * At 0, any positive dy calls a().
         */
        private int scrollDeltaThreshold = 0;

        public MyBGAAbsRecycleiewScrollDetector() {
            scrollThreshold = DensityUtil.dip2px(getContext(), 50);
        }

        @Override
        protected void a() {
            // Slides the fish image aside once per resting period; the flag blocks repeat
            // animations until scrolling goes idle.
            if (bottomFishAnimPending) {
                animateFishIn();
                bottomFishAnimPending = false;
            }
        }

        @Override
        protected void b() {
            if (bottomFishAnimPending) {
                animateFishIn();
                bottomFishAnimPending = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (scrollAnimEnabled) {

                // Logs dx, dy and the estimated distance on every scroll callback.
                int distance = getScrollDistance(recyclerView);
                DLog.d(MyBGAAbsRecycleiewScrollDetector.class
                                .getName(),
                        "dx-->" + dx + ";  " + "dy-->" + dy +
                                "; distance-->" + distance);
                if (distance > scrollThreshold) {
                    HomePageFragment.this.hideHeader();
                } else {
                    HomePageFragment.this.showHeader();
                }
            }

            // A dy above scrollDeltaThreshold calls a(); otherwise a positive dy calls b().
            boolean firstVisible = dy > scrollDeltaThreshold;
            if (firstVisible) {
                a();
            } else if (dy > 0 && !firstVisible) {
                b();
            }
        }

        public int getScrollDistance(RecyclerView recyclerView) {

            LinearLayoutManager layoutManager = (LinearLayoutManager)
                    recyclerView.getLayoutManager();
            int firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition();
            View item = layoutManager.findViewByPosition
                    (firstVisibleItemPosition);
            // No visible row (empty list) makes item null; the distance is then 0.
            if (item == null) {
                return 0;
            }
            int itemHeight = item.getHeight();
            int top = item.getTop();

            // Assumes rows of equal height: first visible position 3, row height 200 and top -50
            // give 600 + 50 = 650 px.
            return firstVisibleItemPosition * itemHeight - top;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                         int newState) {
            // When scrolling comes to rest, the fish image returns after a second and is marked to
            // slide aside again on the next scroll.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                animateFishOutDelayed();
                bottomFishAnimPending = true;
            }
        }

    }

    /**
     * Handles city-change broadcasts: saves the chosen city to the local city table, updates the
     * city label and reloads the weather.
     */
    private class ChangeCityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    SwitchCityFragment.cityChangeAction)) {
                Serializable isNew = intent.getSerializableExtra
                        ("cityItem");
                // A broadcast without a cityItem extra is ignored.
                if (isNew != null) {
                    CityItem item = (CityItem) isNew;
                    CityModel model = new CityModel();
                    model.cityCode = "";
                    model.code = item.getCode();
                    model.cityName = item.getName();
                    model.shortName = item.getName();
                    // The model stores the item's name as both city name and short name, with an
                    // empty cityCode and type 2.
                    model.type = 2;

                    CityDBUtil util = new CityDBUtil(getActivity());
                    util.open();
                    // When updateCity returns false the city is inserted instead, and the table is
                    // closed afterwards either way.
                    if (!util.updateCity(model)) {
                        util.insertCity(model);
                    }
                    util.close();

                    cityId.setText(StringUtils.abbreviate(item
                            .getShort_name()));
                    // 地市改变刷一次加载天气
                    weatherLoading = false;
                    loadWeather(item.getCode());
                }
            }
        }

    }
}
