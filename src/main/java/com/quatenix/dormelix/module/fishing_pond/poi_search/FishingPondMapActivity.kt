/*
 * Shows a satellite map for choosing a fishing spot. onPageViewCreated shows a one-time guide and
 * sets up a single-shot location client. When precise permission is missing, it centers on a
 * stored fallback coordinate instead. Taps, long presses, activity results, location fixes and
 * geocoding results go to listener objects built with this activity. showPoiMarker replaces the
 * map's overlays with one marker and an info window with a navigation button, and moveToLocation
 * centers the camera at zoom 18. The map view's pause, resume and destroy are forwarded from the
 * matching lifecycle methods.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.clicks.ClickDispatcher
import app.binding.FishfarmMapNavBinding
import app.binding.SearchMapBinding
import cache.AppCache
import app.util.ScaffoldLayout
import utils.AppUtils
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapsdkplatform.comapi.map.w_2
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.common.util.BaiduMapUtil
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class FishingPondMapActivity : BaseV3Activity<SearchMapBinding>() {
    @JvmField
    var locationClient: LocationClient? = null
    @JvmField
    var currentLatLng: LatLng? = null
    @JvmField
    var selectedAddress = ""
    @JvmField
    var geoCoder: GeoCoder? = null
    /**
     * registerForActivityResult must run before the activity reaches STARTED. A field initializer
     * meets that rule because it runs at construction.
     */
    @JvmField
    val activityLauncher = registerForActivityResult(
        StartActivityForResult(),
        FishingPondMapListener(this)
    )
    val locationListener = FishingPondLocationListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * The client is stopped and the my-location layer switched off before the map view is
     * destroyed. Nulling the field afterwards makes the posted, permission-driven and
     * resume-driven locationClient?.start() calls do nothing if they fire late.
     */
    override fun onDestroy() {
        locationClient?.stop()
        binding.mapView.map.isMyLocationEnabled = false
        binding.mapView.onDestroy()
        locationClient = null

        geoCoder?.destroy()
        super.onDestroy()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        ScaffoldLayout.onEvent("angling_site_satellite")
        binding.flHeader.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        binding.ivBack.setOnClickListener(FishingPondMapClickListener(this, 0))


        // The guide writes this same key as true only on its last step. So it keeps appearing
        // until the user goes through all three steps.
        if (!AppCache.prefs.getBoolean("fishing_pond_map_guide_shown1", false)) {
            // Throws NullPointerException if there is no top activity. Outside taps and back
            // presses can't dismiss it, which leaves the guide's own buttons to close it.
            FishingPondMapGuidePopup(AppUtils.getTopActivity()!!).apply {
                setBackgroundColor(Color.parseColor("#80000000"))
                setOutSideDismiss(false)
                setBackPressEnable(false)
                setContentView(R.layout.fp_search_map_guide)
                showPopupWindow()
            }
        }

        BaiduMapUtil.showQualificationInfo(binding.mapView,binding.tvQualificationInfo)
        val baiduMap = binding.mapView.map

        // 使用卫星图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE)
        baiduMap.setMyLocationEnabled(true)
        // 创建 定位client类
        this.locationClient = LocationClient(this)
        //通过LocationClientOption设置LocationClient相关参数
        val option = LocationClientOption()
        option.setOpenGps(true) // 使用gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        // A scan span of 0 together with once-location asks for a single fix rather than periodic
        // updates.
        option.setScanSpan(0)
        option.setOnceLocation(true)
        option.setCoorType("bd09ll") // 百度经纬度坐标
        option.setIsNeedAddress(true) // 需要地址信息
        option.setIgnoreKillProcess(true)
        locationClient?.run {
            setLocOption(option)
            registerLocationListener(locationListener)
        }
        // Without precise permission the client is not started here. The map is positioned from
        // LocationHelper's fallback instead, if a non-blank one exists.
        if (LocationFailTips.hasPreciseLocationPermission()) {
            locationClient?.start()
        } else {
            // The fallback is "longitude,latitude", so the halves are swapped for LatLng:
            // "116.4,39.9" becomes LatLng(39.9, 116.4). A string that doesn't split into exactly
            // two parts is ignored, and a non-numeric part throws NumberFormatException.
            LocationHelper.fallbackLonLat().takeIf { it.isNotBlank() }?.also { position ->
                val split = position.split(",")
                if (split.size == 2) {
                    moveToLocation(LatLng(split[1].toDouble(), split[0].toDouble()), false)
                }
            }
        }

        // When permission handling calls back, the start is posted on the map view to run 20 ms
        // later instead of running inline.
        LocationFailTips.requestPermissionIfNotAsked(this) {
            binding.mapView.postDelayed({
                locationClient?.start()
            }, 20)
        }

        // 等地图控件布局完成后再摆放定位按钮
        binding.mapView.postDelayed({
            adjustZoomControlsMargin()
        }, 500)

        AppUtils.setOnSingleClickListener(binding.ivMyLoc, FishingPondMapClickListener(this, 1))
        AppUtils.setOnSingleClickListeners(
            FishingPondMapClickListener(this, 2),
            binding.tvSearch,
            binding.llSearch
        )

        // If newInstance returns null, geoCoder stays null and no result listener is registered.
        geoCoder = GeoCoder.newInstance()?.also {
            it.setOnGetGeoCodeResultListener(GeoCodeResultListener(this))
        }

        binding.mapView.map.setOnMapLongClickListener(
            FishingPondMapListener(this)
        )
    }

    /**
     * Always uses zoom 18, whatever the current zoom is. With animate false, the camera jumps
     * instead of animating.
     */
    fun moveToLocation(lng: LatLng, animate: Boolean) {
        val update = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder()
                .target(lng)
                .zoom(18f)
                .build()
        )
        if (animate) {
            binding.mapView.map.animateMapStatus(update)
        } else {
            binding.mapView.map.setMapStatus(update)
        }

    }

    fun showPoiMarker(info: PoiInfo, moveCamera: Boolean) {
        // Clearing first means each call leaves only the newest marker rather than piling them up.
        binding.mapView.map.clear()
        if (moveCamera) {
            moveToLocation(info.location, false)
        }
        // 构建 Marker 图标
        val options = MarkerOptions().position(info.location)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point_yujudian))
        // 在地图上添加Marker，并显示
        binding.mapView.map.addOverlay(options)

        val view = LayoutInflater.from(this).inflate(R.layout.fishfarm_map_nav_fragment, null)
        FishfarmMapNavBinding.bind(view).apply {
            titleView.text = info.name
            addressView.text = info.address
            // Repeat taps within 200 ms are dropped. The dispatcher receives this POI's info.
            AppUtils.setOnSingleClickListenerWithInterval(
                navMapButton,
                200L,
                ClickDispatcher(9, this@FishingPondMapActivity, info)
            )
        }
        // A y offset of minus the icon height lifts the window above the marker: a 48-pixel icon
        // gives -48.
        binding.mapView.map.showInfoWindow(
            InfoWindow(
                view,
                info.location,
                -options.icon.bitmap.height
            )
        )
    }

    /**
     * 让定位按钮与地图缩放控件同宽高，并放在缩放控件上方。
     */
    fun adjustZoomControlsMargin() {
        // The sizing below runs only while bottomMargin is 0.
        val zoomParams = binding.ivMyLoc.layoutParams as ConstraintLayout.LayoutParams
        if (zoomParams.bottomMargin == 0) {
            val frameLayout = binding.mapView
            for (j in 0 until frameLayout.childCount) {
                val child = frameLayout.getChildAt(j)
                // For each child of type w_2, the button becomes a square as wide as that child
                // and lines up with its left edge. topMargin is the child's top minus the width
                // minus 10 dp: a top of 900, a width of 96 and 10 dp as 30 px give 774.
                if (child is w_2) {
                    val zoomControl = child
                    zoomParams.apply {
                        width = zoomControl.width
                        height = zoomControl.width
                        marginStart = zoomControl.left
                        topMargin = zoomControl.top - width - AppUtils.dp2px(10.0f)
                    }
                }
            }
            // The button becomes visible even when no w_2 child was found. In that case its size
            // and margins stay as they were.
            binding.ivMyLoc.visibility = View.VISIBLE
        }
        // Assigning layoutParams again is what requests a new layout. Edits to the object alone
        // are not applied right away.
        binding.ivMyLoc.layoutParams = zoomParams
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        binding.mapView.onPause()
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        binding.mapView.onResume()
        super.onResume()
        // After the map view resumes, the location check may restart the single-shot client
        // through its callback.
        LocationFailTips.checkAndShow(this, this, true) {
            locationClient?.start()
        }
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

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
