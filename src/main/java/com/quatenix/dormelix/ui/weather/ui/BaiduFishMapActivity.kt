/*
 * Lets the user pick a point on a Baidu map and returns the reverse-geocoded address of that point
 * to the caller. The starting point comes from a "lonlat" extra, a live location fix, or a
 * fallback coordinate. Every move goes through moveToLocation, which recentres the map and asks
 * geoCoder for the address. When a drag starts, a progress message is shown; when it finishes, a
 * new reverse geocode is requested. onGetReverseGeoCodeResult stores the result that the confirm
 * buttons send back as extras. Search picks come back through onActivityResult, and
 * fromSearchResult keeps onResume from recentring a second time.
 */
package com.quatenix.dormelix.ui.weather.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import callback.LocationTipsAction
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.efs.sdk.launch.LaunchManager
import com.kongzue.dialogx.dialogs.InputDialog
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.Classes.mall.myorder.addr.MapLocationListener
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.common.util.BaiduMapUtil
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.BaiduMapBinding
import app.engine.LocationClientHolder
import utils.AppUtils

class BaiduFishMapActivity : BaseV3Activity<BaiduMapBinding>(), BaiduMap.OnMapStatusChangeListener, View.OnClickListener,
    OnGetGeoCoderResultListener {
    @JvmField var baiduMap: BaiduMap? = null
    /**
     * Tracks the current map centre. It is set by the fallback path, by search results and by each
     * successful reverse geocode. onResume recentres only while latitude > 0, so the 0.0 default
     * means no position is known yet.
     */
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    /**
     * In this class these are set only in the no-permission fallback branch. The refresh button
     * moves the map only while savedLatitude > 0, so after a "lonlat" extra or a location fix it
     * does not move the map.
     */
    @JvmField var savedLatitude = 0.0
    @JvmField var savedLongitude = 0.0
    /**
     * Holds the last resolved or user-edited address text, and the modify dialog is pre-filled
     * with it. It is not sent back on confirm, which returns reverseGeoResult.address instead.
     */
    @JvmField var address: String? = null
    var fromSearchResult = false
    /**
     * Holds the last reverse geocode result with a non-empty address. The confirm buttons do
     * nothing while it is null.
     */
    var reverseGeoResult: ReverseGeoCodeResult? = null
    val geoCoder = GeoCoder.newInstance()
    /**
     * Registered with the shared LocationClientHolder client only when precise location permission
     * is granted. onDestroy unregisters whichever listener the holder holds at that time.
     */
    @JvmField val locationListener = MapLocationListener(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        BaiduMapUtil.showQualificationInfo(binding.mapView, binding.qualificationInfoText)
        geoCoder.setOnGetGeoCodeResultListener(this)
        binding.mapView.showZoomControls(false)
        baiduMap = binding.mapView.map
        baiduMap?.uiSettings?.isCompassEnabled = false
        baiduMap?.isMyLocationEnabled = true
        baiduMap?.setOnMapStatusChangeListener(this)
        val lonlat = intent.getStringExtra("lonlat")
        if (!TextUtils.isEmpty(lonlat)) {
            // The extra is read as "lng,lat", so index 1 is latitude. For example, "120.1,30.2"
            // moves to lat 30.2 and lng 120.1. latitude and longitude stay 0.0 until the reverse
            // geocode returns.
            val split = lonlat!!.split(",")
            moveToLocation(split[1].toDouble(), split[0].toDouble())
        } else {
            val hasLocationPermission = LocationFailTips.hasPreciseLocationPermission()
            if (hasLocationPermission) {
                // The client is set up before the listener is attached and registered, and
                // location is started only after that.
                LocationClientHolder.getInstance().setupLocationClient()
                LocationClientHolder.getInstance().locationListener = locationListener
                LocationClientHolder.getInstance().locationClient?.registerLocationListener(locationListener)
                LocationClientHolder.getInstance().startLocation()
            } else {
                // Uses the same lng,lat order as the extra. The fallback is used only when there
                // are exactly two parts and both parse as doubles; otherwise the hard-coded
                // coordinate below is used.
                val coords = LocationHelper.fallbackLonLat().split(",")
                val fallbackLng = coords.getOrNull(0)?.toDoubleOrNull()
                val fallbackLat = coords.getOrNull(1)?.toDoubleOrNull()

                if (coords.size == 2 && fallbackLng != null && fallbackLat != null) {
                    latitude = fallbackLat
                    longitude = fallbackLng
                    savedLatitude = fallbackLat
                    savedLongitude = fallbackLng
                    moveToLocation(fallbackLat, fallbackLng)
                } else {
                    // The saved copies are set as well, so the refresh button can return to this
                    // point.
                    latitude = 39.9151190770278
                    longitude = 116.40396299999993
                    savedLatitude = 39.9151190770278
                    savedLongitude = 116.40396299999993
                    moveToLocation(latitude, longitude)
                }
            }
            // Runs whether or not permission was granted, but only when no "lonlat" extra was
            // given.
            LocationFailTips.requestPermissionIfNotAsked(
                this,
                null,
                { DeferredFeedbackValue(this, 17).invoke() }
            )
        }
        AppUtils.setOnClickListeners(
            this,
            binding.searchLayout, binding.closeLayout, binding.modifyText, binding.confirmText,
            binding.selectText, binding.refreshLocationImage
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Request code 5 is the one onActivityResult checks, together with result code 6.
            R.id.rl_search -> startActivityForResult(
                Intent(
                    this@BaiduFishMapActivity,
                    LocationSearchActivity::class.java
                ), 5
            )

            R.id.ll_close -> finish()
            R.id.refresh_location_img -> {
                LocationFailTips.ensureLocationForUserAction(
                    this, this,
                    LocationTipsAction(4)
                )
                // The location check above runs every time, but the map moves back only when a
                // saved fallback point exists.
                if (savedLatitude > 0) {
                    latitude = savedLatitude
                    longitude = savedLongitude
                    moveToLocation(savedLatitude, savedLongitude)
                }
            }

            R.id.tv_modify -> {
                // Editing changes only address and the displayed text. reverseGeoResult is
                // untouched, so confirm still returns the geocoded address and not the edited
                // name.
                val dialog = InputDialog.show("修改自定义名称", "", "确定", "取消")
                dialog.inputText = address
                dialog.setOkButtonClickListener { _, _, inputStr ->
                    address = inputStr
                    updateAddressText(inputStr!!, false)
                    false
                }
                dialog.setCancelButtonClickListener { _, _, _ -> false }
            }

            R.id.tv_confirm, R.id.tv_select -> {
                if (reverseGeoResult != null) {
                    val addressDetail = reverseGeoResult!!.addressDetail
                    val intent = Intent()
                    intent.putExtra("province", addressDetail.province)
                    intent.putExtra("city", addressDetail.city)
                    intent.putExtra("district", addressDetail.district)
                    intent.putExtra("location", reverseGeoResult!!.address)
                    // Writes lonlat back in the same "lng,lat" order the activity reads. For
                    // example, lng 120.1 and lat 30.2 give "120.1,30.2".
                    intent.putExtra("lonlat", reverseGeoResult!!.location.longitude.toString() + "," + reverseGeoResult!!.location.latitude)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            else -> {}
        }
    }

    /**
     * Recentres the map at zoom 18 and requests the address for that point. Does nothing until
     * onPageViewCreated has assigned baiduMap.
     */
    fun moveToLocation(lat: Double, lng: Double) {
        val ll = LatLng(lat, lng)
        val update = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder()
                .target(ll)
                .zoom(18f)
                .build()
        )
        baiduMap?.run {
            setMapStatus(update)
            geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(ll))
        }
    }

    /**
     * When hasStarted is true, adds is ignored: a progress message is shown and the modify button
     * is hidden while a geocode is pending. When it is false, adds is shown and can be edited.
     */
    fun updateAddressText(adds: String, hasStarted: Boolean) {
        if (hasStarted) {
            binding.locationText.text = "正在获取你选择的地址..."
            binding.modifyText.visibility = View.GONE
        } else {
            binding.locationText.text = adds
            binding.modifyText.visibility = View.VISIBLE
        }
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus) {
        // The address line keeps this progress message until onGetReverseGeoCodeResult replaces
        // it.
        updateAddressText("", true)
    }

    override fun onMapStatusChange(mapStatus: MapStatus) {
    }

    override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
        // Only the final centre is geocoded; latitude and longitude are updated when the result
        // arrives.
        val ll = mapStatus.target
        val op = ReverseGeoCodeOption().location(ll)
        geoCoder.reverseGeoCode(op)
    }

    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
    }

    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
        val resultAddress = reverseGeoCodeResult.address
        // An empty address counts as a failure. The previous reverseGeoResult and coordinates are
        // kept, so confirm still returns the last good point.
        if (TextUtils.isEmpty(resultAddress)) {
            binding.locationText.text = "获取地址失败，请重新获取"
            binding.modifyText.visibility = View.GONE
            Log.i("BaiduMapActivity", "onGetReverseGeoCodeResult: 获取地址失败，请重新获取")
        } else {
            // The stored centre is taken from the location in the result, not from the requested
            // point.
            latitude = reverseGeoCodeResult.location.latitude
            longitude = reverseGeoCodeResult.location.longitude
            reverseGeoCodeResult.adcode.toString()
            address = resultAddress
            updateAddressText(resultAddress!!, false)
            reverseGeoResult = reverseGeoCodeResult
        }
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        binding.mapView.onResume()
        // After a search, onActivityResult has already moved the map, so the flag is cleared and
        // the recentre is skipped. Otherwise, moving to the last coordinates also requests the
        // address again.
        if (fromSearchResult) {
            fromSearchResult = false
        } else {
            if (latitude > 0) {
                moveToLocation(latitude, longitude)
            }
        }
        LocationFailTips.checkAndShow(
            this,
            this,
            true,
            false,
            LocationTipsAction(3)
        )
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        binding.mapView.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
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

    override fun onDestroy() {
        super.onDestroy()
        // The holder's current listener is unregistered before the shared client is stopped. After
        // that the my-location layer is turned off, then the map view and the geocoder are
        // destroyed.
        var client = LocationClientHolder.getInstance().locationClient
        if (client != null) {
            LocationClientHolder.getInstance().locationListener?.let { client?.unRegisterLocationListener(it) }
        }

        client = LocationClientHolder.getInstance().locationClient
        client?.stop()
        if (baiduMap != null) {
            baiduMap!!.isMyLocationEnabled = false
        }
        binding.mapView.onDestroy()
        geoCoder.destroy()
    }

    /**
     * This page gives the base class no app bar view and no multi-state view.
     */
    override fun onCreateAppBarView() = null

    override fun onCreateMultiStateView() = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Only request 5 with result code 6 and non-null data is handled. Missing extras
            // default to the current coordinates, so a result without them geocodes the current
            // point again.
            if (requestCode == 5 && resultCode == 6) {
                fromSearchResult = true
                latitude = data.getDoubleExtra("LATITUDE", latitude)
                longitude = data.getDoubleExtra("LONGITUDE", longitude)
                moveToLocation(latitude, longitude)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
