/*
 * Manages two lists of saved weather places, cities and fishing spots, with two tab buttons to
 * switch between them. switchMode loads the active list from preferences. The first time in each
 * mode it goes through restoreLocations, which reloads each entry's weather; after that it uses
 * the stored JSON as is. New places come back through onActivityResult from the city picker or the
 * map page, and a located city arrives as an EventBus event and goes to the head of the city list.
 * saveLocations writes the active list back; the shared location client is registered when the
 * view is created, then unregistered and stopped on destroy.
 */
package com.quatenix.dormelix.ui.weather.ui

import weather2.LocationListAdapter
import app.util.ScaffoldLayout
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.common.conf.WeatherConfig
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.ui.weather.model.LocationManagerModel
import com.quatenix.dormelix.ui.weather.model.LocationModel
import com.quatenix.dormelix.ui.weather.selectcity.SelectCityActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.LocationManageBinding
import app.engine.LocationClientHolder
import location.LocationStore
import app.download.GoodsNavigator
import app.download.NavigationUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.AppUtils
import utils.GsonUtils
import utils.PrefsHelper
import utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList

/**
 * Implements View.OnClickListener so that one onClick serves the tabs, the add button and the
 * location prompt row registered in onPageViewCreated.
 */
class LocationManageActivity : BaseV3Activity<LocationManageBinding>(), View.OnClickListener {

    companion object {
        // Read, and left unused, by the row click and the swipe and weather callbacks.
        const val DEFAULT_CODE = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * One listener instance, stored in the shared LocationClientHolder and registered in
     * onPageViewCreated, then unregistered in onDestroy.
     */
    val locationListener = LocationReceiver()
    /**
     * Built on first use; switchMode touches it during onPageViewCreated, before it is attached to
     * the RecyclerView.
     */
    val adapter by lazy { DeferredFeedbackValue(this, 18).invoke() as LocationListAdapter }
    /**
     * The active mode's list. switchMode and onEventFreshPage replace it with another object
     * rather than only changing its contents, so do not keep a reference to an older instance.
     */
    @JvmField var locations = LinkedList<LocationModel>()
    /**
     * True for the city tab. onClick sets it before calling switchMode, and saveLocations picks
     * the preference file by it.
     */
    @JvmField var isCityMode = true
    @JvmField var fromIntent = false
    /**
     * Set after the first restore in each mode, so later tab switches take the stored list
     * directly instead of fetching weather for every entry again.
     */
    var cityDataLoaded = false
    var fishDataLoaded = false
    /**
     * Two separate LocationDeleteListener instances serve as the swipe menu creator and the swipe
     * item click listener; a third one becomes the adapter callback.
     */
    val swipeMenuCreator =
        LocationDeleteListener(this)
    val swipeMenuItemClickListener =
        LocationDeleteListener(this)

    /**
     * Turns on EventBus delivery, which onEventFreshPage needs to receive posted location lists.
     */
    override fun enableEventBus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no Intent, so there is no place to read and nothing changes.
        if (data == null) return
        // Request code 1 is the map page and 2 is the city picker, as started from addBtn. Each
        // must also return its result code, 3 or 4, and put the place under fish or city.
        if (requestCode == 1 && resultCode == 3) {
            val fishes: LocationModel = data.getSerializableExtra("fish") as LocationModel
            // The current weather city id is set to the chosen place first; then its day weather
            // is loaded with a callback built from this activity and that place.
            WeatherConfig.updateCurrentWeatherCityId(fishes.code)
            GoodsNavigator.loadDayWeather(fishes.location, this, com.kongzue.dialogx.util.views.a_2(7, this, fishes))
        } else if (requestCode == 2 && resultCode == 4) {
            val cityLocations: LocationModel = data.getSerializableExtra("city") as LocationModel
            WeatherConfig.updateCurrentWeatherCityId(cityLocations.code)
            GoodsNavigator.loadDayWeather(cityLocations.location, this, com.kongzue.dialogx.util.views.a_2(7, this, cityLocations))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_location -> {
                // The trailing lambda is empty, so nothing extra runs here once the location check
                // calls back.
                LocationFailTips.ensureLocationForUserAction(this, this, {})
            }
            R.id.cityBtn -> {
                // The field is set before switchMode because that method reads this.isCityMode for
                // the location row and its argument for everything else.
                isCityMode = true
                switchMode(true)
            }
            R.id.fishBtn -> {
                isCityMode = false
                switchMode(false)
            }
            R.id.addBtn -> {
                // Each list holds at most five places; at five, the toast asks the user to
                // swipe-delete one before adding.
                if (locations.size >= 5) {
                    ToastUtils.showShort("最多只能添加5个，请侧滑删除")
                    return
                }
                val intent: Intent = if (isCityMode) Intent(this, SelectCityActivity::class.java)
                else Intent(this, BaiduMapActivity::class.java)
                // Request codes 2 for cities and 1 for the map must match the checks in
                // onActivityResult.
                if (isCityMode) startActivityForResult(intent, 2)
                else startActivityForResult(intent, 1)
            }
        }
    }

    override fun onCreate(state: Bundle?) {
        // Trace begin runs before super and trace end after it, so the traced span covers the base
        // class setup; the other lifecycle overrides follow the same pattern.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(state)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client and the listener are read from the singleton holder. Unregistering happens
        // only when both are set.
        val locationClient: LocationClient? = LocationClientHolder.getInstance().locationClient
        val baDbstractLocationListener: BDAbstractLocationListener? = LocationClientHolder.getInstance().locationListener
        if (null != locationClient && null != baDbstractLocationListener) {
            locationClient.unRegisterLocationListener(baDbstractLocationListener)
        }
        val locationClientN: LocationClient? = LocationClientHolder.getInstance().locationClient
        // Stopping is skipped when the holder has no client.
        locationClientN?.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFreshPage(item: LinkedList<LocationModel>) {
        if (!item.isEmpty() && isCityMode) {
            val locationId = LocationStore.getInstance()
            // A copy of the first item is stored as the current location in LocationStore, whether
            // or not it is already saved.
            val model = LocationModel(item[0].location, item[0].name, item[0].code)
            locationId.setLocation(model)
            // True when no saved city has the same code, so the located city is put at the head of
            // the list and the list is persisted; duplicates are not added. At most five saved
            // cities: the last one is dropped when full.
            val isInclude = locations.none { model -> model.code == item[0].code }
            if (isInclude) {
                // The event list itself becomes the new list: its items first, then the old
                // cities. Example: located city A with saved B to F (five entries) drops F and
                // gives A, B, C, D, E.
                if (locations.size >= 5) locations.removeAt(locations.size - 1)
                item.addAll(locations)
                locations = item
                adapter.setData(locations)
                saveLocations()
            }
            // Refreshes even when the city was already saved, and hides the location prompt row
            // because a location has arrived.
            adapter.notifyDataSetChanged()
            binding.llLocation.visibility = View.GONE
        }
    }

    override fun onPageViewCreated(state: Bundle?) {
        val layoutParams = binding.statusBarView.layoutParams
        if (null == layoutParams) {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        } else {
            // The status bar spacer view is sized to the device status bar height.
            layoutParams.height = NavigationUtil.getStatusBarHeight(this)
            binding.statusBarView.layoutParams = layoutParams
            // The client must be set up before the listener is stored and registered; registration
            // is skipped if the holder has no client.
            LocationClientHolder.getInstance().setupLocationClient()
            LocationClientHolder.getInstance().locationListener = locationListener
            val locationClient: LocationClient? = LocationClientHolder.getInstance().locationClient
            locationClient?.registerLocationListener(locationListener)
            // The toolbar back arrow shows only when the launching Intent carries the INTENT_FORM
            // extra.
            fromIntent = if (null != intent) intent.hasExtra("INTENT_FORM") else false
            binding.weatherToolBar.setTitle("地点管理")
            binding.weatherToolBar.setToolbarLeftImgVisible(fromIntent)
            binding.weatherToolBar.setToolBarLeftImgClickListener {
                finish()
            }
            // Loads the city list first. This call creates the adapter, which is attached to the
            // RecyclerView just after.
            switchMode(true)
            AppUtils.setOnClickListeners(this, binding.cityBtn, binding.fishBtn, binding.addBtn, binding.llLocation)
            binding.mRecyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
            binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator)
            binding.mRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener)
            binding.mRecyclerView.adapter = adapter
            adapter.callback = LocationDeleteListener(this)
            return
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    /**
     * The argument decides the tab colours, the add button text, the adapter's showSelected flag
     * and the margins. The location row and which file is loaded follow the isCityMode field,
     * which onClick keeps equal to the argument.
     */
    fun switchMode(isCityMode: Boolean) {
        // The location prompt row shows only in city mode, and only without precise location
        // permission.
        if (LocationFailTips.hasPreciseLocationPermission()) {
            binding.llLocation.visibility = View.GONE
        }
        else if (this.isCityMode) {
            binding.llLocation.visibility = View.VISIBLE
        }
        else {
            binding.llLocation.visibility = View.GONE
        }
        if (isCityMode) {
            binding.cityBtn.setTextColor(AppUtils.getColor(R.color.bg_color_FF333333))
            binding.fishBtn.setTextColor(AppUtils.getColor(R.color.bg_color_FF999999))
            binding.cityView.visibility = View.VISIBLE
            binding.fishView.visibility = View.GONE
            binding.addBtn.setText("添加城市")
            this@LocationManageActivity.adapter.showSelected = true
            this@LocationManageActivity.adapter.notifyDataSetChanged()
        } else {
            binding.cityBtn.setTextColor(AppUtils.getColor(R.color.bg_color_FF999999))
            binding.fishBtn.setTextColor(AppUtils.getColor(R.color.bg_color_FF333333))
            binding.cityView.visibility = View.GONE
            binding.fishView.visibility = View.VISIBLE
            binding.addBtn.setText("添加钓点")
            ScaffoldLayout.trackEvent("siteManagement_addsite")
            this@LocationManageActivity.adapter.showSelected = false
            this@LocationManageActivity.adapter.notifyDataSetChanged()
        }
        val params = binding.mRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // In city mode with the prompt row visible, the list sits flush under it (top margin 0)
        // with a different background; in every other case it gets a 10dp gap.
        if (isCityMode) {
            if(binding.llLocation.visibility ==  View.VISIBLE){
                params.topMargin = 0
                binding.mRecyclerView.setBackgroundResource(R.drawable.recycler_last_shape)
            }
            else{
                params.topMargin = AppUtils.dp2px(10f)
                binding.mRecyclerView.setBackgroundResource(R.drawable.search_shape)
            }
        }
        else{
            params.topMargin = AppUtils.dp2px(10f)
            binding.mRecyclerView.setBackgroundResource(R.drawable.search_shape)
        }
        binding.mRecyclerView.layoutParams = params
        // Empties the current list first; a mode with nothing stored then hands setData a null.
        locations.clear()
        if (this.isCityMode) {
            val cityJson = PrefsHelper.getInstance("CityFile").getString("CITY")
            if (!TextUtils.isEmpty(cityJson)) {
                val locationCache = GsonUtils.fromJson(LocationManagerModel::class.java, cityJson)
                // A later visit reuses the stored list as is; the first visit goes through
                // restoreLocations, which fetches weather for each place.
                if (cityDataLoaded) {
                    locations.clear()
                    locations = locationCache.dataList
                    adapter.setData(locations)
                } else {
                    restoreLocations(locationCache)
                    cityDataLoaded = true
                }
            } else adapter.setData(null)
        } else {
            val fishJson = PrefsHelper.getInstance("FishFile").getString("FISH")
            if (!TextUtils.isEmpty(fishJson)) {
                val fishCache = GsonUtils.fromJson(LocationManagerModel::class.java, fishJson)
                if (fishDataLoaded) {
                    locations.clear()
                    locations = fishCache.dataList
                    adapter.setData(locations)
                } else {
                    restoreLocations(fishCache)
                    fishDataLoaded = true
                }
            } else adapter.setData(null)
        }
    }

    /**
     * Serialises the whole active list to JSON under CityFile/CITY or FishFile/FISH. It also
     * stamps the save day in yyyy-MM-dd form under SAVETIME or SAVERIGHTTIME in SaveFile.
     */
    fun saveLocations() {
        val locationManagerModel = LocationManagerModel()
        locationManagerModel.dataList = locations
        if (isCityMode) {
            PrefsHelper.getInstance("CityFile").put("CITY", GsonUtils.toJson(locationManagerModel))
            PrefsHelper.getInstance("SaveFile").put("SAVETIME", SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())))
        }
        else {
            PrefsHelper.getInstance("FishFile").put("FISH", GsonUtils.toJson(locationManagerModel))
            PrefsHelper.getInstance("SaveFile").put("SAVERIGHTTIME", SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())))
        }
    }

    /**
     * Starts one day-weather load per stored place, each with its own LocationFetchCallback. The
     * callback gets a new model tagged with the entry's index, the stored entry, one locationList
     * shared by all of them, the cache and this activity. This method adds nothing to locations
     * itself.
     */
    fun restoreLocations(locationCache: LocationManagerModel) {
        locations.clear()
        var locationList = LinkedList<LocationModel>()
        locationList.clear()
        // With nothing stored, the adapter gets the cleared list and no request is made.
        if (locationCache.dataList.size <= 0) {
            adapter.setData(locations)
            return
        }
        for (index in locationCache.dataList.indices) {
            val location = LocationModel()
            // The new model carries the entry's stored position in dataList.
            location.setIndex(index)
            val locationM = locationCache.dataList[index]
            // The id is set for each entry just before its load, so after the loop the current id
            // is the last entry's code.
            WeatherConfig.updateCurrentWeatherCityId(locationM.code)
            GoodsNavigator.loadDayWeather(locationM.location, this, LocationFetchCallback(location, locationM, locationList, locationCache, this))
        }
    }
}
