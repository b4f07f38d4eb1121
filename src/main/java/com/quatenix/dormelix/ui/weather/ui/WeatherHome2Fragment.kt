/*
 * Shows the weather for one city and lets the user switch city, read alerts, open index pages or
 * share a screenshot. resolveCity fills cityName, cityCode and lonLat from the fragment arguments
 * or from the saved selected city, and it must run before loadWeather, which reads those fields.
 * loadWeather stores a refresh timestamp and starts fetches on two view models, whose results
 * WeatherHomeObserver consumes after onPageViewCreated launches it. onResume reloads only when
 * needsRefresh is set and the stored timestamp is older than a limit. Both methods share the
 * timestamp key, chosen by whether the host is WeatherHomeActivity.
 */
package com.quatenix.dormelix.ui.weather.ui

import weather2.HourlyWeatherAdapter as HourlyAdapter
import weather2.MonthWeatherAdapter as IndexAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cache.AppCache
import com.google.common.collect.x4_2 as x4
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.conf.WeatherConfig
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.ui.weather.WeatherFlowViewModel
import com.quatenix.dormelix.ui.weather.WeatherHelper as WeatherLiveData
import com.quatenix.dormelix.ui.weather.WeatherUiViewModel
import com.quatenix.dormelix.ui.weather.model.LocationManagerModel
import com.quatenix.dormelix.ui.weather.model.LocationModel
import com.quatenix.dormelix.ui.weather.model.ResultDataModel
import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData
import com.quatenix.groupon.ui.state.SharePopup as ShareDialogHelper
import com.quatenix.modulebase.pagev2.BaseV3Fragment as BaseV2Fragment
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import com.quatenix.dormelix.databinding.ActivityWeatherHomeLayoutBinding as FragmentWeatherHome2Binding
import ui.decoration.ListDividerDecoration as LineItemDecoration
import app.label.TextLabel as ChangeCityRefreshEvent
import weather.tide.TideWeatherCard as DailyAdapter
import app.util.ScaffoldLayout as AppHelper
import com.quatenix.modulebase.common.TempFileHelper
import kotlinx.coroutines.launch
import config.AppConstants
import location.LocationStore
import logs.LogTags
import org.greenrobot.eventbus.Subscribe
import weather3.WeatherCallbackHelper as WeatherRefreshManager
import androidx.core.content.ContextCompat as ResourceHelper
import utils.AppUtils
import utils.GsonUtils
import utils.LogUtils
import utils.PrefsHelper
import com.quatenix.modulebase.http.HttpRequestBuilder as UrlBuilder
import android.widget.FrameLayout as ShareBottomLayout
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList

/**
 * Implements View.OnClickListener itself, so every clickable view registered in onPageViewCreated
 * routes through the single onClick switch on view id.
 */
class WeatherHome2Fragment : BaseV2Fragment<FragmentWeatherHome2Binding>(), View.OnClickListener {

    /**
     * Fetched with lonLat in loadWeather; its results are not read in this class.
     */
    val weatherViewModel by viewModels<WeatherUiViewModel>()
    /**
     * Fetched with cityCode in loadWeather, and only when the code is non-empty.
     */
    val indexViewModel by viewModels<WeatherFlowViewModel>()

    var dailyAdapter: DailyAdapter? = null
    @JvmField var indexAdapter: IndexAdapter? = null
    /**
     * Read by the two warning click handlers, which open content entries 0 and 1 of its alert
     * list.
     */
    @JvmField var resultData: ResultDataModel? = null

    /**
     * headerHeight, screenWidth and titleBarOffset are reset at the end of every resolveCity call,
     * whichever branch it takes.
     */
    @JvmField var cardSpacing = 0
    @JvmField var headerHeight = 0
    @JvmField var screenWidth = 0
    @JvmField var titleBarOffset = 0
    /**
     * Set once in onPageViewCreated to 0.5dp in pixels, then passed to the divider of the 15-day
     * list.
     */
    @JvmField var dividerHeight = 0

    @JvmField var dailyLayoutManager: LinearLayoutManager? = null

    @JvmField var hourlyAdapter: HourlyAdapter? = null
    @JvmField var hourlyLayoutManager: LinearLayoutManager? = null
    @JvmField var currentCityIndex = 0

    @JvmField var lonLat: String? = null
    /**
     * Starts empty, not null. resolveCity may replace it with the located district and street, so
     * it can differ from the stored city name.
     */
    @JvmField var cityName: String? = ""
    @JvmField var cityCode: String? = ""

    @JvmField var headerScrollHelper: x4? = null
    /**
     * Converted from 50dp once, when the fragment instance is constructed.
     */
    @JvmField val cardHeightPx = AppUtils.dp2px(50.0f)

    @JvmField var lastUpdateTime = 0L

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Results go to onLocationManageResult.
     */
    private val locationManageLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        onLocationManageResult(result)
    }

    /**
     * Emptied on every loadWeather call, so items from a previous city never carry over.
     */
    val forecastItems = mutableListOf<Any>()

    /**
     * Cleared by loadWeather. onResume checks the refresh interval only while this is true.
     */
    var needsRefresh = false

    override fun enableEventBus(): Boolean = true

    override fun loadData() {
        loadWeather()
    }

    /**
     * Re-resolves the city before reloading, so the reload uses the new selection.
     */
    @Subscribe
    fun onChangeCityRefreshEvent(event: ChangeCityRefreshEvent) {
        // loadWeather writes to the binding, so the event is ignored while the fragment is
        // detached or has no view.
        if (isAdded && view != null) {
            resolveCity()
            loadWeather()
        }
    }

    override fun onCreateAppBarView(): View? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        binding.rlToolBar.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        // Runs before any view setup that depends on the city fields or on the header dimensions
        // that resolveCity sets.
        resolveCity()
        headerScrollHelper = x4(4).apply {
            b = -1
            c = binding.weatherBg
            d = binding.flWeatherBg
        }
        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.bg_color_4294EA)
            // The pull-to-refresh spinner starts at 70dp and comes to rest at 90dp from the top.
            setProgressViewOffset(false, AppUtils.dp2px(70.0f), AppUtils.dp2px(90.0f))
        }
        // setCompoundDrawables uses the drawable's own bounds, so the 14dp bounds must be set
        // first or the icon will not show. The !! throws if the resource is missing.
        ResourceHelper.getDrawable(AppUtils.getApp(), R.drawable.hourly_forecast_sunrise)!!.apply {
            setBounds(0, 0, AppUtils.dp2px(14.0f), AppUtils.dp2px(14.0f))
            binding.tvSunrise.setCompoundDrawables(this, null, null, null)
        }
        binding.tvSunrise.compoundDrawablePadding = AppUtils.dp2px(3.0f)
        ResourceHelper.getDrawable(AppUtils.getApp(), R.drawable.hourly_forecast_sunset)!!.apply {
            setBounds(0, 0, AppUtils.dp2px(14.0f), AppUtils.dp2px(14.0f))
            binding.tvSunset.setCompoundDrawables(this, null, null, null)
        }
        binding.tvSunset.compoundDrawablePadding = AppUtils.dp2px(3.0f)
        dividerHeight = AppUtils.dp2px(0.5f)

        dailyLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rv15DaysForecast.layoutManager = dailyLayoutManager
        binding.rv15DaysForecast.setHasFixedSize(true)
        binding.rv15DaysForecast.addItemDecoration(LineItemDecoration(requireActivity(), 0, 0).apply {
            // trailingCount is zero and the divider colour is a light grey at dividerHeight
            // thickness.
            trailingCount = 0
            setDividerStyle(Color.parseColor("#F5F5F5"), dividerHeight, 0.0f, 0.0f)
        })

        hourlyLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvHourly.layoutManager = hourlyLayoutManager
        // Seeded with one empty HourlyData so the list has an item before any data arrives. Each
        // item is as wide as the screen.
        hourlyAdapter = HourlyAdapter(R.layout.hourly_recycle_item, mutableListOf<HourlyData?>().apply { add(HourlyData()) }).also {
            it.itemWidth = AppUtils.getScreenWidth().toFloat()
        }
        binding.rvHourly.adapter = hourlyAdapter

        binding.rv15DaysForecast.addOnScrollListener(androidx.recyclerview.widget.ListScrollDispatcher(this, 6))
        binding.rvHourly.addOnScrollListener(WeatherHourlyScrollListener(this))

        // The back button is shown only when WeatherHomeActivity hosts the fragment.
        if (activity !is WeatherHomeActivity) {
            binding.toolbar.ivBack.visibility = View.GONE
        }

        WeatherLiveData.locationReady.observe(this) { }

        AppUtils.setOnClickListeners(
            this,
            binding.toolbar.tvTitle,
            binding.toolbar.homeAddCity,
            binding.toolbar.ivHomeShare,
            binding.warningFirItem,
            binding.warningSecItem,
            binding.llHourIndex,
            binding.toolbar.ivBack,
            binding.rlIndices,
            binding.ivCommonQuestion
        )
        // Listens on the scroll view's ViewTreeObserver, which fires on every scroll change of the
        // page.
        binding.homeScrollView.viewTreeObserver.addOnScrollChangedListener(WeatherHomeScrollListener(this))
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadWeather()
        }
        // Runs in lifecycleScope, so the observer is cancelled when the fragment is destroyed.
        lifecycleScope.launch { WeatherHomeObserver(this@WeatherHome2Fragment).observe(this) }
    }

    override fun onResume() {
        super.onResume()
        LocationFailTips.checkAndShow(activity, this)
        // hasLoaded comes from the base class. Before the first load, resume does nothing beyond
        // the location tips.
        if (hasLoaded) {
            if (needsRefresh) {
                val activity = activity
                val isHome = activity is WeatherHomeActivity
                // Uses the same keys loadWeather writes, so each host tracks its own last refresh
                // time.
                val key = if (isHome) "weather_refresh_time_1" else "weather_refresh_time_2"
                val lastTime = AppCache.mmkv.getLong(key, 0L)
                if (isHome) {
                    // refresh when the last load is more than 30 minutes old
                    if ((System.currentTimeMillis() - lastTime) / 1000 / 60 > 30) {
                        loadWeather()
                        return
                    }
                } else {
                    // The configured interval is in seconds, and a value of 0 or below disables
                    // the reload. For example, 600 reloads once more than 600000 ms have passed.
                    val interval = AppInitConfig.getInitInfoModel().common.flush_time.index_weather_card
                    if (interval > 0 && System.currentTimeMillis() - lastTime > interval * 1000L) {
                        loadWeather()
                        return
                    }
                }
                // Reached only when no reload happened, and it refreshes the shown update-time
                // text instead.
                binding.updateTipTv.text = WeatherRefreshManager.getRefreshTimeText(activity)
            }
        }
    }

    private fun onLocationManageResult(result: ActivityResult?) {
        // Only result code 2 from the manage screen triggers re-resolving and reloading. Any other
        // code, or a null result, is ignored.
        if (result?.resultCode == 2) {
            resolveCity()
            loadWeather()
        }
    }

    fun loadWeather() {
        LogUtils.debug(LogTags.WEATHER)
        needsRefresh = false
        val activity = activity
        val key = if (activity is WeatherHomeActivity) "weather_refresh_time_1" else "weather_refresh_time_2"
        // The timestamp is written before the fetches start, so a failed fetch still counts as a
        // refresh for onResume.
        AppCache.mmkv.putLong(key, System.currentTimeMillis())
        binding.toolbar.tvTitle.text = cityName
        binding.toolbar.homeAddCity.visibility = View.VISIBLE
        val currentCity = LocationStore.getCurrentLocation()
        // The location icon appears only when both name and code match the stored current
        // location. A name replaced by district and street therefore hides it.
        if (TextUtils.equals(cityName, currentCity.name) && TextUtils.equals(cityCode, currentCity.code)) {
            binding.toolbar.locationImg.visibility = View.VISIBLE
        } else {
            binding.toolbar.locationImg.visibility = View.GONE
        }
        // Records cityCode as the current weather city before the fetches start.
        WeatherConfig.updateCurrentWeatherCityId(cityCode)
        weatherViewModel.launchFetch(lonLat)
        forecastItems.clear()
        // TextUtils.isEmpty is true for null as well as empty, so cityCode!! cannot throw on the
        // next line.
        if (!TextUtils.isEmpty(cityCode)) {
            indexViewModel.launchFetchTides(cityCode!!)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Builds a share image. It crops the window's drawing cache below the status bar,
            // renders share_bottom_layout into a 110dp footer, and stacks both into one
            // screen-sized bitmap.
            R.id.ivHomeShare -> {
                val activity = requireActivity() as AppCompatActivity
                val shareBtn = binding.toolbar.ivHomeShare
                val decorView = activity.window.decorView
                decorView.isDrawingCacheEnabled = true
                decorView.buildDrawingCache()
                val fullBitmap = decorView.drawingCache
                val rect = Rect()
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                // The top of the visible display frame is taken as the status bar height and used
                // as the crop start.
                val statusBarHeight = rect.top
                val point = Point()
                activity.windowManager.defaultDisplay.getSize(point)
                val screenWidth = point.x
                val screenHeight = point.y
                val bottomMargin = AppUtils.dp2px(110.0f)
                // Example: a 1080x2340 screen at density 3 gives a footer of 330px, so
                // contentHeight is 2010 unless the cache bitmap is shorter.
                val contentHeight = (screenHeight - bottomMargin).coerceAtMost(fullBitmap.height)
                val contentBitmap = Bitmap.createBitmap(fullBitmap, 0, statusBarHeight, screenWidth, contentHeight)
                decorView.destroyDrawingCache()
                // A detached frame that exists only to be measured, laid out and drawn into a
                // bitmap. It is never attached to the window.
                val bottomLayout = ShareBottomLayout(activity, null, -1)
                val bottomRelative = View.inflate(activity, R.layout.share_bottom_layout, bottomLayout).findViewById<RelativeLayout>(R.id.rl_bottom)
                bottomRelative.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    width = AppUtils.getScreenWidth()
                    height = AppUtils.dp2px(110.0f)
                }
                bottomLayout.isDrawingCacheEnabled = true
                // UNSPECIFIED specs let the inflated footer take its natural size before layout
                // and caching.
                bottomLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                bottomLayout.layout(0, 0, bottomLayout.measuredWidth, bottomLayout.measuredHeight)
                bottomLayout.buildDrawingCache()
                val bottomBitmap = Bitmap.createBitmap(bottomLayout.drawingCache)
                // ARGB_4444 uses 2 bytes per pixel, at reduced colour depth.
                val resultBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_4444)
                val canvas = Canvas(resultBitmap)
                val srcRect1 = Rect(0, 0, screenWidth, contentHeight)
                val srcRect2 = Rect(0, 0, screenWidth, AppUtils.dp2px(110.0f))
                // The footer fills the rows from contentHeight to screenHeight. If contentHeight
                // was clamped to a shorter cache, the footer is stretched to fill the gap.
                val dstRect2 = Rect(0, contentHeight, screenWidth, screenHeight)
                canvas.drawBitmap(contentBitmap, srcRect1, srcRect1, null as Paint?)
                canvas.drawBitmap(bottomBitmap, srcRect2, dstRect2, null as Paint?)
                try {
                    // Named by current time in milliseconds inside the temp image directory, and
                    // written as JPEG at quality 90.
                    val filePath = File(TempFileHelper.getTempImageDir(), "${System.currentTimeMillis()}.jpg").absolutePath
                    try {
                        FileOutputStream(filePath).use { fos ->
                            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                            fos.flush()
                        }
                    } catch (e: Exception) {
                        // a failed write stops the share
                        throw e
                    } finally {
                        // The composed bitmap is recycled whether or not the write succeeded. A
                        // rethrown write error goes to the outer catch, which prints it and skips
                        // the share popup.
                        resultBitmap.recycle()
                    }
                    val shareInfo = ShareInfoModel().apply {
                        title = "湖畔居"
                        this.filePath = filePath
                        url = "https://www.lakeside.example"
                        desc = "湖畔居APP为您垂钓出行提供最详细的天气指数，更多天气指数详情请下载湖畔居APP。"
                        statistics_prefix = "weather_"
                    }
                    val sharePopup = ShareDialogHelper(activity, shareInfo).apply {
                        addShareItems(12, 11)
                    }
                    sharePopup.build().showPopupWindow()
                    // Re-enables the share button after the popup is shown.
                    shareBtn.isEnabled = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Both the title and the add-city icon open the city manager through the launcher, so
            // its result comes back to onLocationManageResult.
            R.id.homeAddCity, R.id.tvTitle -> {
                val intent = Intent(requireActivity(), LocationManageActivity::class.java)
                locationManageLauncher.launch(intent)
            }
            R.id.ivBack -> {
                requireActivity().onBackPressed()
            }
            R.id.warningFirItem -> {
                // Nothing happens when no data has loaded or the alert list is empty.
                val content = resultData?.result?.alert?.content
                if (content != null && content.isNotEmpty()) {
                    val intent = Intent(requireActivity(), AlertActivity::class.java)
                    intent.putExtra("ALERT", content[0])
                    startActivity(intent)
                }
            }
            R.id.warningSecItem -> {
                val content = resultData?.result?.alert?.content
                // Needs at least two alerts, because this item shows the second one.
                if (content != null && content.size > 1) {
                    val intent = Intent(requireActivity(), AlertActivity::class.java)
                    intent.putExtra("ALERT", content[1])
                    startActivity(intent)
                }
            }
            // Both views open the same index screen with the current city name, code and
            // coordinates.
            R.id.rlIndices, R.id.llHourIndex -> {
                val intent = Intent(requireActivity(), HourIndexActivity::class.java)
                intent.putExtra("IndexTitle", cityName)
                intent.putExtra("IndexCityCode", cityCode)
                intent.putExtra("lonLat", lonLat)
                startActivity(intent)
            }
            R.id.ivCommonQuestion -> {
                AppHelper.onEvent("weather_question_mark")
                // The help page URL is built from a relative path with mode 1.
                WebAgentActivity.start(
                    requireActivity(),
                    UrlBuilder.create("/html/about/tqtips").apply { setMode(1) }.build().url
                )
            }
        }
    }

    /**
     * Fragment arguments containing HomeTitle take priority. Otherwise the saved selected city is
     * looked up and merged into the stored city list. If neither source applies, the city fields
     * keep their previous values.
     */
    private fun resolveCity() {
        val args = arguments
        when {
            args != null && args.containsKey("HomeTitle") -> {
                cityName = args.getString("HomeTitle")
                cityCode = args.getString("HomeCityCode")
                lonLat = args.getString("HomeLonLat")
            }
            else -> {
                // When no city is selected, the whole lookup and storage block is skipped.
                val selectedCity = LocationHelper.getSelectedCityName()
                if (!TextUtils.isEmpty(selectedCity)) {
                    val regionCity = CityDBManager.getInstance().getRegionCity(selectedCity)
                    lonLat = regionCity.location
                    cityCode = regionCity.code
                    cityName = regionCity.name
                    LogUtils.debug(cityName)
                    val located = AppConstants.locationInfo
                    // For the located city, the name becomes district plus street and lonLat
                    // becomes the device location. This happens only when a district is known.
                    if (TextUtils.equals(cityName, AppConstants.getLocatedCity()) && located != null && !TextUtils.isEmpty(located.district)) {
                        cityName = located.district + " " + located.street
                        lonLat = AppConstants.getLocation()
                    }
                    // Built from the database city, not the district name, so stored entries
                    // always carry the region name and coordinates.
                    val newLocation = LocationModel(regionCity.location, regionCity.name, regionCity.code)
                    val currentLocation = LocationStore.getCurrentLocation()
                    val cityJson = PrefsHelper.getInstance("CityFile").getString("CITY")
                    val cityList = LinkedList<LocationModel>()
                    val locationManager = LocationManagerModel()
                    cityList.clear()
                    if (!TextUtils.isEmpty(cityJson)) {
                        val managerModel = GsonUtils.fromJson(LocationManagerModel::class.java, cityJson)
                        // An entry is found by matching code only, so a city already in the list
                        // is kept in place and the list is saved back unchanged.
                        if (managerModel.dataList.isNotEmpty()) {
                            var found = false
                            for (location in managerModel.dataList) {
                                if (TextUtils.equals(location.code, newLocation.code)) {
                                    found = true
                                    break
                                }
                            }
                            if (!found) {
                                // at most five saved cities: drop the last one when full
                                if (managerModel.dataList.size < 5) {
                                    if (TextUtils.equals(newLocation.code, currentLocation.code)) {
                                        cityList.add(newLocation)
                                        cityList.addAll(managerModel.dataList)
                                    } else {
                                        cityList.addAll(managerModel.dataList)
                                        cityList.add(newLocation)
                                    }
                                } else {
                                    val dataList = managerModel.dataList
                                    dataList.removeAt(dataList.size - 1)
                                    if (TextUtils.equals(newLocation.code, currentLocation.code)) {
                                        cityList.add(newLocation)
                                        cityList.addAll(managerModel.dataList)
                                    } else {
                                        cityList.addAll(managerModel.dataList)
                                        cityList.add(newLocation)
                                    }
                                }
                            } else {
                                cityList.addAll(managerModel.dataList)
                            }
                            managerModel.dataList = cityList
                            PrefsHelper.getInstance("CityFile").put("CITY", GsonUtils.toJson(managerModel))
                        } else {
                            cityList.add(newLocation)
                            managerModel.dataList = cityList
                            PrefsHelper.getInstance("CityFile").put("CITY", GsonUtils.toJson(managerModel))
                        }
                    } else {
                        cityList.add(newLocation)
                        locationManager.dataList = cityList
                        PrefsHelper.getInstance("CityFile").put("CITY", GsonUtils.toJson(locationManager))
                    }
                    // Both location keys are overwritten with the newly resolved city each time
                    // this branch runs.
                    PrefsHelper.getInstance("LocationFile").put("FIRST_LOCATION", GsonUtils.toJson(newLocation))
                    PrefsHelper.getInstance("LocationFile").put("LOCATION", GsonUtils.toJson(newLocation))
                }
            }
        }
        // Recomputed on every call in pixels: 68dp header and 30dp title offset, plus the current
        // screen width.
        headerHeight = AppUtils.dp2px(68.0f)
        screenWidth = AppUtils.getScreenWidth()
        titleBarOffset = AppUtils.dp2px(30.0f)
    }
}
