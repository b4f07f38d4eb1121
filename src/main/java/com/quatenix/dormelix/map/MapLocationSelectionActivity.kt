/*
 * Lets the user choose a point on a Baidu map and returns its reverse-geocoded address to the
 * caller. The map is centred either on a "lonlat" extra or on a location fix from BaiduMapManager.
 * That centring, and every finished pan after it, asks the GeoCoder for the address at the map
 * centre. onGetReverseGeoCodeResult keeps the last good answer and enables the submit text. A
 * submit returns province, city, district, address, "lonlat" and any given "extraBundle" with
 * RESULT_OK.
 */
package com.quatenix.dormelix.map

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import config.AppConstants
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.quatenix.common.baidumap.BaiduMapManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.base.AppBaseActivity

class MapLocationSelectionActivity : AppBaseActivity(), OnGetGeoCoderResultListener,
    BaiduMap.OnMapStatusChangeListener {

    private var mapView: MapView? = null
    private lateinit var addressView: TextView
    private lateinit var baiduMap: BaiduMap
    private lateinit var geoCoder: GeoCoder
    /**
     * Null until a lookup succeeds. A later failed lookup does not clear it, so submit can still
     * return the earlier point while the label shows the failure text.
     */
    private var reverseResult: ReverseGeoCodeResult? = null
    private var extraBundle: Bundle? = null
    /**
     * Stays true until the map is first centred. While it is true, pans start no lookup; once it
     * is false, a new fix only moves the location dot and no longer moves the view.
     */
    private var firstLocate = true

    override fun getLayoutResId(): Int {
        return R.layout.map_activity_location_selection_layout
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mapView = findViewById<MapView>(R.id.lbs_mapview)
        addressView = findViewById<TextView>(R.id.location_textview)

        initTitleBar()
        initMap()

        extraBundle = intent.getBundleExtra("extraBundle")
    }

    private fun initTitleBar() {
        getTitlebarDelegate().setTitle("地图选点")
        getTitlebarDelegate().setRightText("提交")
        // Stays disabled until a first successful lookup enables it in onGetReverseGeoCodeResult.
        getTitlebarDelegate().rightTextView.isEnabled = false
    }

    fun getFirstLocate(): Boolean {
        return firstLocate
    }

    fun setFirstLocate(firstLocate: Boolean) {
        this.firstLocate = firstLocate
    }

    protected fun getReverseResult(): ReverseGeoCodeResult? {
        return reverseResult
    }

    protected fun setReverseResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
        reverseResult = reverseGeoCodeResult
    }

    /**
     * The location layer and geocoder are shut down before the MapView is detached and destroyed.
     * mapView is then set to null so that a late fix is skipped by the null check in
     * updateMyLocation.
     */
    override fun onDestroy() {
        baiduMap.isMyLocationEnabled = false
        geoCoder.destroy()
        (mapView!!.parent as ViewGroup).removeView(mapView)
        mapView!!.onDestroy()
        mapView = null
        super.onDestroy()
    }

    /**
     * The MapView gets the activity's pause and resume passed on to it.
     */
    override fun onPause() {
        mapView!!.onPause()
        super.onPause()
    }

    override fun onResume() {
        mapView!!.onResume()
        super.onResume()
    }

    private fun initMap() {
        geoCoder = GeoCoder.newInstance()
        geoCoder.setOnGetGeoCodeResultListener(this)

        mapView!!.showScaleControl(false)
        mapView!!.showZoomControls(false)
        baiduMap = mapView!!.map
        baiduMap.isMyLocationEnabled = true
        baiduMap.setOnMapStatusChangeListener(this)

        // "lonlat" is passed as "longitude,latitude"
        val lonlat = intent.getStringExtra("lonlat")
        if (!TextUtils.isEmpty(lonlat)) {
            firstLocate = false
            // Example: "116.40,39.90" gives vs[0] = "116.40" as longitude and vs[1] = "39.90" as
            // latitude. Trailing empty pieces are dropped, so "116.40,39.90," still splits into
            // these two parts.
            val vs = lonlat!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val locData =
                MyLocationData.Builder().latitude(vs[1].toDouble()).longitude(
                    vs[0].toDouble()
                ).build()
            baiduMap.setMyLocationData(locData)

            moveToLocation(vs[1].toDouble(), vs[0].toDouble())
        } else {
            // A failed result becomes null, and updateMyLocation ignores null.
            BaiduMapManager.requestLocation { result ->
                updateMyLocation(result.getOrNull())
            }
        }
    }

    private fun updateMyLocation(bdLocation: BDLocation?) {
        if (bdLocation != null && mapView != null) {
            // When the fix has no country, the coordinates of the last location are used instead; if
            // those are null too, the fix itself is used with its accuracy and direction.
            val latLng =
                if (bdLocation.country == null) AppConstants.getDefaultLatLng() else null
            var locData: MyLocationData? = null
            if (latLng != null) {
                locData = MyLocationData.Builder()
                    .latitude(latLng.latitude)
                    .longitude(latLng.longitude)
                    .build()
            }
            if (locData == null) {
                locData = MyLocationData.Builder().accuracy(bdLocation.radius)
                    .direction(bdLocation.direction)
                    .latitude(bdLocation.latitude).longitude(bdLocation.longitude).build()
            }
            baiduMap.setMyLocationData(locData)
            if (firstLocate) {
                firstLocate = false
                // Only the first usable fix centres the map and starts the address lookup.
                moveToLocation(locData!!.latitude, locData.longitude)
            }
        }
    }

    private fun moveToLocation(latitude: Double, longitude: Double) {
        val locationToLatLng = LatLng(latitude, longitude)

        // 定位到最新位置
        val msb = MapStatus.Builder()
        // Each centring uses the fixed zoom of 17, whatever zoom the user had.
        msb.target(locationToLatLng).zoom(17.0f)
        val msu = MapStatusUpdateFactory.newMapStatus(msb.build())
        baiduMap.setMapStatus(msu)

        // The answer arrives later in onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(locationToLatLng))
    }

    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
        // do nothing
    }

    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
        // On failure only the label changes; reverseResult and the enabled submit text stay as
        // they were.
        if (reverseGeoCodeResult != null
            && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR
        ) {
            addressView.text = reverseGeoCodeResult.address
            reverseResult = reverseGeoCodeResult
            getTitlebarDelegate().rightTextView.isEnabled = true
        } else {
            addressView.text = "抱歉，未能找到结果"
        }
    }

    override fun onMapStatusChange(mapStatus: MapStatus) {
        // do nothing
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {
        // do nothing
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus) {
        // do nothing
    }

    override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
        // After the first centring, the address follows the map centre where the pan ended, not
        // the location dot.
        if (!firstLocate) {
            val targetLatLng = mapStatus.target
            geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(targetLatLng))
        }
    }

    override fun onTitleRightTextViewClick(view: View?) {
        super.onTitleRightTextViewClick(view)
        // If no lookup has succeeded yet, the click does nothing and the screen stays open.
        if (reverseResult == null) {
            return
        }
        val data = Intent()
        val addrDetail = reverseResult!!.addressDetail
        data.putExtra("province", addrDetail.province)
        data.putExtra("city", addrDetail.city)
        data.putExtra("district", addrDetail.district)
        data.putExtra("location", reverseResult!!.address)
        // Written in the same longitude,latitude order that initMap reads, so the result can be
        // passed back in as the next "lonlat" extra.
        data.putExtra(
            "lonlat",
            reverseResult!!.location.longitude.toString() + "," + reverseResult!!.location.latitude
        )
        if (extraBundle != null) {
            // The bundle that came in is passed back unchanged, letting the caller link the result
            // to its request.
            data.putExtra("extraBundle", extraBundle)
        }
        setResult(RESULT_OK, data)
        finish()
    }
}
