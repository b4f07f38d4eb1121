/*
 * Shows a list of places near the user so one can be picked, starting from the place passed in as
 * "selectedPoi". onCreateInit builds the list and a GeoCoder whose listener is the activity
 * itself. Coordinates reach the GeoCoder from BaiduMapManager's location LiveData once a fix is
 * started, or from a fallback "longitude,latitude" string when precise location permission is
 * missing. Each reverse-geocode result rebuilds the whole list, so whichever answer arrives last
 * is shown. onDestroy destroys the GeoCoder, and most other lifecycle overrides wrap the super
 * call in PageManger and LaunchManager trace calls.
 */
package com.quatenix.dormelix.map.poi

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.base.AppBaseActivity
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishedPondAdapter
import com.umeng.pagesdk.PageManger
import divider.DividerBuilder
import poi.PoiTouchInterceptor
import com.quatenix.common.baidumap.BaiduMapManager
import util.ColorResUtil
import s.NameUtils

class SelectPoiActivity : AppBaseActivity(), OnGetGeoCoderResultListener {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Assigned first thing in onCreateInit; reading it before then throws.
     */
    lateinit var mRecyclerView: RecyclerView
    /**
     * Null until onCreateInit and again after onDestroy, so every use goes through ?. and is
     * skipped instead of failing.
     */
    var geoCoder: GeoCoder? = null
    /**
     * Assigned in onCreateInit before the GeoCoder exists, which is why onGetReverseGeoCodeResult
     * can use !! on it.
     */
    var poiAdapter: PublishedPondAdapter? = null
    /**
     * Taken from the launching intent, so it is null when no extra was passed; it is handed to the
     * adapter as its selectedItem.
     */
    var selectedPoi: SelectPoiModel? = null

    override fun getLayoutResId(): Int {
        return R.layout.map_select_poi_activity_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(
            this,
            "page_onCreate",
            true
        )
        PageManger.onTracePageBegin(
            this,
            "onCreate",
            true
        )
        // The super call sits between the begin and end trace calls, so that traced span covers
        // the base class's onCreate.
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(
            this,
            "onCreate",
            true
        )
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mRecyclerView = findViewById(R.id.poi_list_recyclerview)
        selectedPoi = intent.getParcelableExtra("selectedPoi")
        findViewById<View>(R.id.tb_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tb_title).text = "位置"
        mRecyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(true)
            val decoration = DividerBuilder(this, 0)
            decoration.color(
                ColorResUtil.getColor(
                    this,
                    R.color.sys_stroke_color
                )
            )
            decoration.size(1)
            it.addItemDecoration(decoration.build())
            val adapter = PublishedPondAdapter(
                R.layout.map_select_poi_item_info, 3,
                null
            )
            // Kept in a field because the geocoder callback later replaces this adapter's data.
            poiAdapter = adapter
            adapter.selectedItem = selectedPoi
            it.adapter = adapter
            it.addOnItemTouchListener(PoiTouchInterceptor(this))
        }
        // The activity registers itself as the listener, so both geocode callbacks below are
        // delivered to it.
        geoCoder = GeoCoder.newInstance().apply {
            setOnGetGeoCodeResultListener(this@SelectPoiActivity)
        }

        // 定位结果更新后做逆地理编码
        BaiduMapManager.locationLiveData.observe(this) { result ->
            val location = result.getOrNull()
            // A failed result (getOrNull gives null) sends no request, so the list keeps whatever
            // an earlier geocode, such as the fallback, produced.
            if (location != null) {
                val longitude = location.longitude
                val latitude = location.latitude
                // LatLng takes latitude first, so the order is swapped relative to the
                // longitude/latitude fields read above.
                geoCoder?.reverseGeoCode(
                    ReverseGeoCodeOption().location(
                        LatLng(latitude, longitude)
                    )
                )
            }
        }

        // Without precise permission, the fallback coordinate is geocoded at once so a list can
        // appear; if a fix arrives later, its result replaces that list.
        if (!LocationFailTips.hasPreciseLocationPermission()) {
            reverseGeocodeFallback()
        }
        // Once location is allowed, a fix is asked for; the observer above lists the places around it.
        LocationFailTips.ensureLocationForUserAction(this, this) { BaiduMapManager.startLocation() }
    }

    /** 用兜底的 "经度,纬度" 坐标做逆地理编码 */
    fun reverseGeocodeFallback() {
        val ll = LocationHelper.fallbackLonLat()
        if (ll.isNotBlank()) {
            // For "116.40,39.90" this yields lon 116.40 and lat 39.90 and a request for
            // LatLng(39.90, 116.40); a blank string, a split that is not exactly two parts, or a
            // part that is not a number returns without a request.
            val parts = ll.split(",")
            if (parts.size == 2) {
                val lon = parts[0].trim().toDoubleOrNull() ?: return
                val lat = parts[1].trim().toDoubleOrNull() ?: return
                geoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(LatLng(lat, lon)))
            }
        }
    }

    /**
     * Only reverse geocoding is ever requested here, so forward results need no handling.
     */
    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {

    }

    /**
     * Builds a fresh list on every result: a fixed first row, then a district row when
     * addressDetail exists, then one row per nearby POI, and swaps it into the adapter in one
     * call.
     */
    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
        val poiModels: MutableList<SelectPoiModel> = ArrayList()
        // The opt-out row carries only its title; every other field is null, so choosing it
        // selects no location.
        poiModels.add(
            SelectPoiModel(
                "不显示当前位置",
                null,
                null,
                null,
                null,
                null
            )
        )
        val addressDetail = reverseGeoCodeResult.addressDetail
        if (addressDetail != null) {
            // The district row uses the district as its title, NameUtils.concat of city and
            // district as its second field, and the result's own location.
            poiModels.add(
                SelectPoiModel(
                    addressDetail.district, NameUtils.concat(
                        addressDetail.city,
                        addressDetail.district
                    ), reverseGeoCodeResult.location, addressDetail.city,
                    addressDetail.district, addressDetail.streetNumber
                )
            )
        }
        val poiList = reverseGeoCodeResult.poiList
        if (poiList != null && poiList.size > 0) {
            for (info in poiList) {
                // Each POI row takes city, district and street number from addressDetail, so these
                // are null when addressDetail is missing.
                poiModels.add(
                    SelectPoiModel(
                        info.name,
                        info.address,
                        info.location,
                        addressDetail?.city,
                        addressDetail?.district,
                        addressDetail?.streetNumber
                    )
                )
            }
        }
        // setNewData replaces the rows rather than appending, so a later result such as a real fix
        // after the fallback overwrites the earlier one.
        poiAdapter!!.setNewData(poiModels)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(
            this,
            "onPause",
            true
        )
        super.onPause()
        PageManger.onTracePageEnd(
            this,
            "onPause",
            true
        )
    }

    override fun onRestart() {
        LaunchManager.onTracePage(
            this,
            "page_onReStart",
            true
        )
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(
            this,
            "onResume",
            true
        )
        super.onResume()
        // Runs after super.onResume on every resume, not only the first one.
        LocationFailTips.checkAndShow(this, this)
        LaunchManager.onTracePage(
            this,
            "page_onResume",
            false
        )
        PageManger.onTracePageEnd(
            this,
            "onResume",
            true
        )
    }

    override fun onStart() {
        LaunchManager.onTracePage(
            this,
            "page_onStart",
            true
        )
        PageManger.onTracePageBegin(
            this,
            "onStart",
            true
        )
        super.onStart()
        PageManger.onTracePageEnd(
            this,
            "onStart",
            true
        )
    }

    override fun onStop() {
        LaunchManager.onTracePage(
            this,
            "page_onStop",
            true
        )
        super.onStop()
    }

    override fun onDestroy() {
        // Destroyed before the field is nulled and before super.onDestroy, so no reverse-geocode
        // request can be sent through it afterwards.
        geoCoder?.destroy()
        geoCoder = null
        super.onDestroy()
    }
}
