/*
 * Lets the user pick an address either by moving a Baidu map or by searching for a keyword. One
 * list shows the points of interest near the map center and a second list shows search hits.
 * onPageViewCreated sets up the map, both lists, the geocoder, the POI search and a single
 * high-accuracy location request. If precise location permission is missing, the map is centered
 * on a fallback coordinate instead. Each call to centerMapOn moves the camera and requests a
 * reverse geocode, and the geocode result fills the nearby list and may change cityName. Map drags
 * start their own reverse geocodes only after the first geocode callback has set geoCodeReady, and
 * keyword search pages through results ten at a time within cityName.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectAddressBinding
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.common.util.BaiduMapUtil
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import utils.AppUtils
import utils.LogUtils
import utils.NetUtil
import utils.ToastUtils

class MapSelectAddressActivity : BaseV3Activity<SelectAddressBinding>(),
    OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener, OnEditListener,
    View.OnClickListener, OnGetPoiSearchResultListener {

    @JvmField var baiduMap: BaiduMap? = null
    @JvmField var locationClient: LocationClient? = null
    @JvmField var mapView: MapView? = null
    var geoCoder: GeoCoder? = null
    var poiSearch: PoiSearch? = null
    /**
     * Page of the current keyword search: onGetPoiResult replaces the search list when this is 0
     * and appends to it otherwise.
     */
    @JvmField var pageIndex = 0
    @JvmField var searchKeyword: String? = null
    /**
     * Last known position; the recenter button only moves the map when latitude is above zero, so
     * the initial 0.0 counts as no position yet.
     */
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    /**
     * City that keyword search is limited to; it is set by the city picker result or by the short
     * name of the reverse-geocoded city, and searchPoi does nothing while it is empty.
     */
    @JvmField var cityName: String? = ""
    @JvmField var mapOverlay: Overlay? = null
    /**
     * Address detail from the latest successful reverse geocode; the previous value is kept when a
     * new result has no detail.
     */
    @JvmField var addressComponent: ReverseGeoCodeResult.AddressComponent? = null
    /**
     * Created for the search list in onPageViewCreated; onGetPoiResult clears its loading flag and
     * switches loadMoreEnabled on or off.
     */
    var scrollListener: MapScrollListener? = null
    /**
     * Stays false until the first reverse-geocode callback, whether it succeeds or fails, so
     * camera moves before then do not start geocode requests of their own.
     */
    var geoCodeReady = false

    companion object {
        const val defaultValue = 0
    }

    /**
     * Request code 1 is the city picker opened from tvSelectCity; only an OK result with data
     * replaces cityName, and a missing city_name extra sets it to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                cityName = data.getStringExtra("city_name")
                binding.tvSelectCity.text = cityName
            }
        }
    }

    /**
     * Handles the clicks registered in onPageViewCreated by comparing the clicked view's identity.
     */
    override fun onClick(v: View?) {
        if (v === binding.ivBackInitLocation) {
            // Runs the location check for this user action, then recenters right away on the
            // stored coordinates regardless of how that check turns out.
            LocationFailTips.ensureLocationForUserAction(this, this, LocateStartAction(this, 1))
            if (latitude > 0) {
                centerMapOn(latitude, longitude)
            }
            return
        }
        // Cancel closes the search panel, empties the query and hides the keyboard.
        if (v === binding.tvCancel) {
            binding.tvCancel.visibility = View.GONE
            binding.ctlSearch.visibility = View.GONE
            binding.searchEdit.setText("")
            binding.searchEdit.clearFocus()
            CommonUtils.hideSoftKeyboard(this, binding.searchEdit)
            return
        }
        if (v === binding.tvSelectCity) {
            // Request code 1 routes the chosen city back to onActivityResult.
            val it = Intent(this, SwitchCityActivity::class.java)
            it.putExtra("utm_source", 2)
            startActivityForResult(it, 1)
            return
        }
        if (v === appBarView?.delegate?.backButton) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Stops location updates and releases the map view, then destroys the POI search and the
     * geocoder before the base class finishes teardown.
     */
    override fun onDestroy() {
        locationClient?.stop()
        baiduMap?.isMyLocationEnabled = false
        mapView?.onDestroy()
        mapView = null

        poiSearch?.destroy()
        geoCoder?.destroy()
        super.onDestroy()
    }

    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {}

    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {}

    override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {}

    override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {}

    /**
     * A null or empty page leaves the list unchanged but still turns load-more off. For example,
     * 10 results on pageIndex 0 replace the list and keep load-more on, and a following page of 4
     * is appended and turns it off.
     */
    override fun onGetPoiResult(result: PoiResult?) {
        if (result == null) {
            return
        }
        val poiList = result.getAllPoi()
        if (poiList != null && poiList.isNotEmpty()) {
            if (pageIndex == 0) {
                binding.rvSearchAddress.bindingAdapter.models = poiList
            } else {
                binding.rvSearchAddress.bindingAdapter.addModels(poiList)
            }
            if (scrollListener != null) {
                scrollListener!!.loading = false
            }
        }

        // 10 matches the pageCapacity set in searchPoi, so a shorter page is the last one.
        if (poiList == null || poiList.isEmpty() || poiList.size < 10) {
            if (scrollListener != null) {
                scrollListener!!.loadMoreEnabled = false
            }
        } else if (scrollListener != null) {
            scrollListener!!.loadMoreEnabled = true
        }
    }

    /**
     * geoCodeReady is set before the result is checked, so even a failed first geocode lets later
     * map drags trigger geocodes.
     */
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        geoCodeReady = true
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showShort("onGetReverseGeoCodeResult")
            if (!NetUtil.isConnected()) {
                ToastUtils.showShort("网络连接异常，请检查您的网络状态，稍后重试！")
            }
            return
        }
        // 地址反向解析成功
        if (result.location == null) {
            // Int 类型的条目显示空布局
            binding.rvMapAddress.bindingAdapter.models = listOf(1)
            com.blankj.utilcode.util.LogUtils.getConfig().globalTag
            val tag = ""
            LogUtils.log(4, tag, "onGetReverseGeoCodeResult: 获取地址失败，请重新获取")
        } else {
            // 获取坐标信息
            val curLatitude = result.location.latitude
            val curLongitude = result.location.longitude
            // 获取地址信息
            if (result.addressDetail != null) {
                addressComponent = result.addressDetail
            }

            // Looks up the region record for the geocoded city; a non-empty short name replaces
            // cityName and is shown on the city button.
            val CityItem = CityDBManager.getInstance().getRegionCityByName(result.addressDetail?.city)
            if (!TextUtils.isEmpty(CityItem.short_name)) {
                cityName = CityItem.short_name
                binding.tvSelectCity.text = cityName
            }
            // With no nearby POIs the list falls back to the same single Int entry used when the
            // location is missing.
            if (result.poiList != null && result.poiList.isNotEmpty()) {
                binding.rvMapAddress.bindingAdapter.models = result.poiList
            } else {
                binding.rvMapAddress.bindingAdapter.models = listOf(1)
            }
        }
    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {}

    /**
     * Reverse geocodes the new map center once a camera change finishes, but only after the first
     * geocode result has come back.
     */
    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
        if (mapStatus != null) {
            val target = mapStatus.target
            if (geoCodeReady) {
                geoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(target))
            }
        }
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {}

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {}

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("定位地址")

        binding.rvMapAddress.linear()
        binding.rvMapAddress.adapter = AddressLocationAdapter().apply {
            addType<PoiInfo>(R.layout.mall_order_select_address_item)
            addType<Int>(R.layout.mall_order_select_address_empty)
            // Both lists use the same item layouts and the same selection action class; it is
            // given 0 here and 1 for the search list.
            onClick(R.id.poi_item_layout, block = MapPoiSelectAction(this@MapSelectAddressActivity, 0))
        }

        binding.rvSearchAddress.linear()
        binding.rvSearchAddress.adapter = SearchAddressAdapter().apply {
            addType<PoiInfo>(R.layout.mall_order_select_address_item)
            addType<Int>(R.layout.mall_order_select_address_empty)
            onClick(R.id.poi_item_layout, block = MapPoiSelectAction(this@MapSelectAddressActivity, 1))
        }

        // The cast depends on linear() just above having installed a LinearLayoutManager.
        val manager = binding.rvSearchAddress.getLayoutManager() as LinearLayoutManager
        scrollListener = MapScrollListener(manager, this)
        binding.rvSearchAddress.addOnScrollListener(scrollListener!!)

        poiSearch = PoiSearch.newInstance()
        poiSearch?.setOnGetPoiSearchResultListener(this)
        binding.searchEdit.setThreshold(1)

        mapView = binding.mapView
        //隐藏缩放控件
        mapView?.showZoomControls(false)

        baiduMap = mapView?.getMap()

        baiduMap?.isMyLocationEnabled = true

        val settings = baiduMap?.getUiSettings()
        settings?.let {
            settings.isCompassEnabled = false
            settings.setEnlargeCenterWithDoubleClickEnable(true)
        }


        baiduMap?.setOnMapStatusChangeListener(this)

        baiduMap?.isMyLocationEnabled = true
        AppUtils.setClickListeners(
            this, binding.ivBackInitLocation, binding.tvCancel,
            binding.tvSelectCity, appBarView?.delegate?.backButton
        )
        binding.searchEdit.setOnEditListener(this)
        // The geocoder must exist before any centerMapOn call below, because centerMapOn reaches
        // it through a null-safe call and would silently skip the geocode.
        geoCoder = GeoCoder.newInstance()
        geoCoder?.setOnGetGeoCodeResultListener(this)

        // 定位初始化
        locationClient = LocationClient(this)

        // 通过LocationClientOption设置LocationClient相关参数
        val option = LocationClientOption()
        // Together with scanSpan 0 and setOnceLocation(true), these settings request one
        // high-accuracy fix that includes address details instead of periodic updates.
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy // 设置定位模式为高精度

        option.setCoorType("bd09ll") // 设置返回的定位结果坐标系
        option.scanSpan = 0 // 设置发起定位请求的间隔

        option.setOnceLocation(true) // 单次定位

        option.setOpenGps(true) // 设置是否使用gps
        option.SetIgnoreCacheException(false)
        option.setIsNeedAddress(true) // 设置需要地址信息

        locationClient?.locOption = option


        // 有精确定位权限时启动百度定位，否则使用备用坐标
        if (com.quatenix.dormelix.common.location.LocationFailTips.hasPreciseLocationPermission()) {
            // The listener is registered before start() so that it is in place when the single
            // result arrives.
            locationClient?.registerLocationListener(MapLocationListener(this, 0))
            // 启动百度定位
            locationClient?.start()
        } else {
            // The fallback is read as longitude then latitude, so "120.5,30.2" gives lon 120.5 and
            // lat 30.2; a wrong number of parts or an unparsable number falls back to the fixed
            // pair.
            val coords = com.quatenix.dormelix.common.location.LocationHelper.fallbackLonLat().split(",")
            if (coords.size != 2) {
                latitude = 39.9151190770278
                longitude = 116.40396299999993
                centerMapOn(39.9151190770278, 116.40396299999993)
            } else {
                val lon = coords[0].toDoubleOrNull()
                val lat = coords[1].toDoubleOrNull()
                if (lat != null && lon != null) {
                    latitude = lat
                    longitude = lon
                    centerMapOn(lat, lon)
                } else {
                    latitude = 39.9151190770278
                    longitude = 116.40396299999993
                    centerMapOn(39.9151190770278, 116.40396299999993)

                }
            }
        }
        // Asks for permission only if it has not been asked yet, and passes LocateStartAction with
        // 0 to run when permission is granted.
        com.quatenix.dormelix.common.location.LocationFailTips.requestPermissionIfNotAsked(
            this,
            onGranted = LocateStartAction(this, 0)
        )
        // mapView was assigned from the binding earlier in this method, so the non-null assertion
        // holds here.
        BaiduMapUtil.showQualificationInfo(mapView!!, binding.tvQualificationInfo)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        mapView?.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        mapView?.onResume()
        // Rechecks location on every resume, shows a tip when permission is not granted, and
        // passes LocateStartAction with 2 as the retry.
        com.quatenix.dormelix.common.location.LocationFailTips.checkAndShow(
            this,
            this,
            tipWhenNotGranted = true,
            onRetry = LocateStartAction(this, 2)
        )
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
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
     * Searches only inside cityName, 10 results per page, so onGetPoiResult's size check can spot
     * the last page; nothing is sent unless both a keyword and a city are set.
     */
    fun searchPoi(pageNum: Int) {
        if (TextUtils.isEmpty(searchKeyword) || TextUtils.isEmpty(cityName)) {
            return
        }
        poiSearch?.searchInCity(
            PoiCitySearchOption().keyword(searchKeyword)
                .city(cityName)
                .pageNum(pageNum)
                .scope(2)
                .pageCapacity(10)
                .cityLimit(true)
        )
    }

    /**
     * 地图定位当前点
     * @param latitude
     * @param longitude
     */
    fun centerMapOn(latitude: Double, longitude: Double) {
        // The target and zoom 18 are applied together in a single status update.
        val sll = LatLng(latitude, longitude)

        val mapStatusUpdate = MapStatusUpdateFactory
            .newMapStatus(
                MapStatus.Builder()
                    .target(sll)
                    .zoom(18f)
                    .build()
            )
        baiduMap?.setMapStatus(mapStatusUpdate)
        // Each recenter is followed by a reverse geocode, which refreshes the nearby list and
        // possibly the city.
        geoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(sll))
    }
}
