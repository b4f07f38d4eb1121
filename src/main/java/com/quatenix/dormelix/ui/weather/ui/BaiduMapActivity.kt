/*
 * Runs a Baidu map screen where the map center is the picked point. Each time the map settles or
 * is moved in code, the center is reverse-geocoded, and the result fills latitude, longitude,
 * cityCode and address, which the bottom text shows. The first position comes from a one-shot
 * high-accuracy LocationClient when precise permission is granted, otherwise from LocationHelper's
 * fallback string or a fixed coordinate, and the search page can also set the point through
 * searchLauncher. On confirm the point becomes a LocationModel: with no jumpFlag it is returned as
 * result code 3, otherwise it is merged into a JSON list under "FishFile"/"FISH" before
 * WeatherHomeActivity opens. The activity's own lifecycle overrides forward MapView callbacks and
 * release the location clients and the geocoder.
 */
package com.quatenix.dormelix.ui.weather.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.binding.BaiduMapBinding
import app.layout2.ApiRequestHelper
import app.engine.LocationClientHolder
import multistate.MultiStateView3
import utils.AppUtils
import utils.GsonUtils
import utils.PrefsHelper
import utils.ToastUtils
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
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
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.mall.myorder.addr.MapLocationListener
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.common.util.BaiduMapUtil
import com.quatenix.dormelix.ui.weather.model.LocationManagerModel
import com.quatenix.dormelix.ui.weather.model.LocationModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.analytics.pro.a0_2
import com.umeng.pagesdk.PageManger
import java.util.LinkedList

/**
 * 百度地图页同时承担两种职责：地图选点和实时定位展示。
 * 页面本身分别向百度 SDK 请求定位与逆地理编码，并把最终形成的 LocationModel 通过结果回传或收藏列表保存流程带出去。
 */
class BaiduMapActivity : BaseV3Activity<BaiduMapBinding>(), BaiduMap.OnMapStatusChangeListener, View.OnClickListener, OnGetGeoCoderResultListener {

    /** 百度地图 SDK 控制器。 */
    private var baiduMap: BaiduMap? = null

    @JvmField var latitude = 0.0

    @JvmField var longitude = 0.0

    /** 最近一次成功定位结果，供用户手动触发一次定位展示使用。 */
    @JvmField var savedLatitude = 0.0

    /**
     * Longitude half of savedLatitude; in this class both are written together in the fallback
     * branch of onPageViewCreated and read by the refresh button, and as plain Java fields they
     * are also reachable from other classes.
     */
    @JvmField var savedLongitude = 0.0

    /** 当前经纬度已反查出的地区行政编码。 */
    @JvmField var cityCode: String? = null

    /** 当前经纬度已反查出的地区名称，会优先回填到返回实体的 name 字段。 */
    @JvmField var address: String? = null

    /** 百度定位客户端，负责拿系统可用的地理经纬度。 */
    @JvmField var locationClient: LocationClient? = null
    /**
     * Set when a search result has just placed the point; the next onResume then skips its own
     * moveMapTo call and clears the flag, so returning from the search page re-centers only
     * through searchLauncher.
     */
    var skipResumeLocate = false

    /** 外部透传的入口标记，用于区分回传结果与保存收藏两种调用场景。 */
    private var jumpFlag: String? = null

    /** 百度定位回调桥接器。 */
    @JvmField val locationListener = MapLocationListener(this, 2)

    /** 百度地理编码服务：负责经纬度 ←→地址文本互转。 */
    private val geoCoder: GeoCoder = GeoCoder.newInstance()

    /** 接收地址搜索页回传的选中地点。 */
    private val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                // A cancelled or failed search leaves the current point, fields and text
                // untouched.
                return@registerForActivityResult
            }
            val data = result.data ?: return@registerForActivityResult
            val title = data.getStringExtra("title").orEmpty()
            val cityCode = data.getStringExtra("cityCode").orEmpty()
            // NaN is the default for a missing coordinate, so an absent extra can be told apart
            // from a real 0.0 value.
            val lon = data.getDoubleExtra("lon", Double.NaN)
            val lat = data.getDoubleExtra("lat", Double.NaN)
            // All four extras are required; a blank title or cityCode, or any missing coordinate,
            // drops the whole result instead of applying part of it.
            if (title.isEmpty() || cityCode.isEmpty() || lon.isNaN() || lat.isNaN()) {
                return@registerForActivityResult
            }

            // The search page already supplies the name and city code, so the fields are set
            // directly instead of waiting for reverse geocoding.
            this@BaiduMapActivity.cityCode = cityCode
            address = title
            longitude = lon
            latitude = lat
            skipResumeLocate = true
            moveMapTo(lat, lon)
            setAddressText(title, false)
            // setAddressText with searching=false has just made modifyText visible, so this hides
            // it again for a point chosen by search.
            binding.modifyText.visibility = View.GONE
        }

    /**
     * No app bar and no multi-state wrapper are supplied to BaseV3Activity.
     */
    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView(): MultiStateView3? = null

    /**
     * Wires the map and geocoder, configures the location client once, registers click handlers,
     * then either starts a location request or places the map on a fallback coordinate, and
     * finally asks for location permission if it has not been asked yet.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A null or empty jumpFlag selects the return-result path in onClick; any non-empty value
        // selects the save-to-favorites path.
        jumpFlag = intent?.getStringExtra("jumpFlag")

        // The listener is set before any moveMapTo call below, because moveMapTo issues a reverse
        // geocode whose answer arrives in onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this)
        BaiduMapUtil.showQualificationInfo(binding.mapView, binding.qualificationInfoText)

        binding.mapView.showZoomControls(false)
        baiduMap = binding.mapView.map
        baiduMap?.uiSettings?.setCompassEnabled(false)
        baiduMap?.isMyLocationEnabled = true
        // With this listener, every settled pan or zoom triggers a reverse geocode of the new map
        // center.
        baiduMap?.setOnMapStatusChangeListener(this)

        // A client is created only when none exists, so an instance already held in this field is
        // reused with the options it already has.
        if (locationClient == null) {
            try {
                locationClient = LocationClient(AppUtils.getApp())
            } catch (e: Exception) {
                a0_2.reportFailure(e)
                // On construction failure the method returns here, so the click listeners, the
                // location start and the permission request below are not set up.
                return
            }
            val option = LocationClientOption()
            //可选，设置定位模式，默认低功耗模式
            option.locationMode =
                LocationClientOption.LocationMode.Hight_Accuracy
            //可选，设置麦坐标类型，默认gcj02，gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            option.setCoorType("bd09ll")
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            option.setScanSpan(0)
            //可选，设置是否只定位一次
            option.setOnceLocation(true)
            //可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true
            option.setOpenGps(true)
            option.SetIgnoreCacheException(false)
            //可选，设置是否需要地址信息，默认不需要
            option.setIsNeedAddress(true)
            // Together with a scan span of 0 and setOnceLocation(true), each start() asks the SDK
            // for a single fix in bd09ll coordinates.
            locationClient?.setLocOption(option)
        }

        // All six views share onClick, which dispatches on view id.
        AppUtils.setOnClickListeners(
            this,
            binding.searchLayout,
            binding.closeLayout,
            binding.modifyText,
            binding.confirmText,
            binding.selectText,
            binding.refreshLocationImage
        )

        // Precise permission decides where the first point comes from: a live one-shot fix, or a
        // stored or fixed coordinate that is shown at once.
        if (LocationFailTips.hasPreciseLocationPermission()) {
            // 第一次进入页面时主动向百度 SDK 申请定位，本质是打开定位能力并等待结果回调。
            locationClient?.registerLocationListener(locationListener)
            locationClient?.start()
        } else {
            // The fallback string is read as "longitude,latitude"; for example "120.5,30.2" gives
            // longitude 120.5 and latitude 30.2, while anything that does not split into exactly
            // two parseable numbers falls through to the fixed coordinate below.
            val fallback = LocationHelper.fallbackLonLat().split(",")
            val fallbackLongitude = fallback.getOrNull(0)?.toDoubleOrNull()
            val fallbackLatitude = fallback.getOrNull(1)?.toDoubleOrNull()
            if (fallback.size == 2 && fallbackLongitude != null && fallbackLatitude != null) {
                latitude = fallbackLatitude
                longitude = fallbackLongitude
                savedLatitude = latitude
                savedLongitude = longitude
                moveMapTo(latitude, longitude)
            } else {
                // Same assignments as the branch above, so on this path savedLatitude and
                // savedLongitude are always set before the map moves.
                latitude = 39.9151190770278
                longitude = 116.40396299999993
                savedLatitude = latitude
                savedLongitude = longitude
                moveMapTo(latitude, longitude)
            }
        }
        // Runs after whichever branch was taken above, handing over a BaiduMapLocationStarter as
        // the action for a later grant.
        LocationFailTips.requestPermissionIfNotAsked(
            activity = this,
            onGranted = BaiduMapLocationStarter(this, 2)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_close -> finish()
            R.id.tv_select, R.id.tv_confirm -> {
                // 点位统一压成 "经度,纬度" 再带入后续页面，用于保持经纬度字段传递方式一致。
                val pid = "$longitude,$latitude"
                // The name is whatever address holds at this moment: the reverse-geocoded text, a
                // search title, or a custom name from the modify dialog.
                val mModel = LocationModel(pid, address, "", "", cityCode)
                // An empty jumpFlag returns the point to the caller under the extra "fish" with
                // result code 3, and the page then finishes.
                if (TextUtils.isEmpty(jumpFlag)) {
                    val data = Intent()
                    data.putExtra("fish", mModel)
                    setResult(3, data)
                } else {
                    // 本地键值存储里的"FishFile"/"FISH"保存本地添加的收藏点位。
                    val fishData = PrefsHelper.prefs("FishFile")
                        .getString("FISH")
                    // Stays false unless a duplicate is found, and later decides whether the page
                    // stays open.
                    var isRepeatAddr = false
                    if (TextUtils.isEmpty(fishData)) {
                        // 当前没有任何本地收藏点时，直接创建一份最小收藏列表并写回本地。
                        val mLocalModel = LocationManagerModel()
                        val dataList = LinkedList<LocationModel>()
                        dataList.add(mModel)
                        mLocalModel.dataList = dataList
                        PrefsHelper.prefs("FishFile")
                            .put("FISH", GsonUtils.toJson(mLocalModel))
                    } else {
                        // 本地已有收藏点时，需要先判断当前选点是否与已存在点位重复。
                        val mLocalModel =
                            GsonUtils.fromJson(LocationManagerModel::class.java, fishData)
                        if (mLocalModel.dataList.isNotEmpty()) {
                            for (i in mLocalModel.dataList.indices) {
                                val saveData = mLocalModel.dataList[i]
                                // Entries are matched on code and name only; the coordinate string
                                // is not compared, so two different points with equal code and
                                // name count as repeats.
                                if (mModel.code == saveData.code && mModel.name == saveData.name) {
                                    // 重复点位已存在时只提示，不保存也不离开页面。
                                    isRepeatAddr = true
                                    break
                                }
                            }
                            if (isRepeatAddr) {
                                ToastUtils.show(0,"该地址已经添加过")
                            } else {
                                // 本地收藏最多保留 5 条，已满时先移除第 5 条，再把新点位追加到末尾。
                                if (mLocalModel.dataList.size >= 5) {
                                    // Example: with five entries [A,B,C,D,E] and a new F, E is
                                    // removed and F appended, giving [A,B,C,D,F], so this path
                                    // never grows the list past five.
                                    mLocalModel.dataList.removeAt(4)
                                }
                                mLocalModel.dataList.add(mModel)
                                PrefsHelper.prefs("FishFile")
                                    .put("FISH", GsonUtils.toJson(mLocalModel))
                            }
                        } else {
                            // 老数据里若已有过空列表，也按首条收藏逻辑补入一条记录。
                            mLocalModel.dataList.add(mModel)
                            PrefsHelper.prefs("FishFile")
                                .put("FISH", GsonUtils.toJson(mLocalModel))
                        }
                    }

                    // A duplicate returns before finish(), leaving the user on the map to pick
                    // another point.
                    if (isRepeatAddr) {
                        return
                    }

                    // 保存成功后发起一次后台请求，再跳转天气首页。
                    ApiRequestHelper.request(this) { CompleteAddPointCoroutine(this) }
                    // The weather home receives the same name, city code and "longitude,latitude"
                    // string that were saved.
                    val intent = Intent(this, WeatherHomeActivity::class.java)
                    intent.putExtra("HomeTitle", address)
                    intent.putExtra("HomeCityCode", cityCode)
                    intent.putExtra("HomeLonLat", pid)
                    startActivity(intent)
                }

                // Reached by both the return-result path and the save path; only the duplicate
                // case returns earlier.
                finish()
            }
            R.id.tv_modify -> {
                // 修改名称时以当前地址作为初始输入值。
                val dialog = InputDialog.show("修改自定义名称", "", "确定", "取消")
                dialog.inputText = address
                dialog.setOkButtonClickListener(object : OnInputDialogButtonClickListener<InputDialog> {
                    override fun onClick(baseDialog: InputDialog?, v: View?, inputStr: String?): Boolean {
                        // 页面回传的自定义名称直接覆盖当前点位 name，供后续保存或返回结果使用。
                        address = inputStr
                        binding.modifyText.visibility = View.VISIBLE
                        // Only the name and text change, while latitude, longitude and cityCode
                        // stay as they were, so the next map move or reverse geocode overwrites
                        // address again.
                        binding.locationText.text = inputStr
                        return false
                    }
                })

                dialog.setCancelButtonClickListener(object : OnInputDialogButtonClickListener<InputDialog> {
                    override fun onClick(baseDialog: InputDialog?, v: View?, inputStr: String?): Boolean {
                        return false
                    }
                })
            }
            R.id.rl_search -> {
                val searchIntent = Intent(this, LocationSearchActivity::class.java)
                // The chosen place comes back through searchLauncher, which applies it to the map
                // and fields.
                searchLauncher.launch(searchIntent)
            }
            R.id.refresh_location_img -> {
                // 拉起权限与定位开关引导，用户确认后方可继续定位。
                LocationFailTips.ensureLocationForUserAction(this, this, onGranted = BaiduMapLocationStarter(this, 0))
                // 点击定位按钮时先回到最近一次成功定位结果。
                if (savedLatitude > 0.0) {
                    longitude = savedLongitude
                    latitude = savedLatitude
                    moveMapTo(latitude, longitude)
                }
            }
        }
    }

    /**
     * Only the start and finish of a status change are used; intermediate frames are ignored.
     */
    override fun onMapStatusChange(status: MapStatus) {}

    override fun onMapStatusChangeStart(status: MapStatus) {
        // 地图开始滑动时立刻切换为获取中提示，避免旧地址残留到新的中心点上。
        setAddressText("",true)
    }

    override fun onMapStatusChangeStart(status: MapStatus, reason: Int) {}

    override fun onMapStatusChangeFinish(status: MapStatus) {
        // 地图停稳后再做一次逆地理编码，把当前中心点转成可展示地址。
        // 当前地图中心点就是用户认为自己选中的位置，因此直接复用地图中心做逆地理。
        val reverseGeoCodeOption =
            ReverseGeoCodeOption().location(status.target)
        // Reverse geocoding answers asynchronously; latitude and longitude are taken from that
        // answer in onGetReverseGeoCodeResult, not from status.target here.
        geoCoder.reverseGeoCode(reverseGeoCodeOption)
    }

    override fun onGetGeoCodeResult(result: GeoCodeResult) {}

    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
        // This local shadows the field of the same name; this.address below refers to the field.
        val address: String? = reverseGeoCodeResult.address
        if (!TextUtils.isEmpty(address)) {
            // 把百度逆地理结果转成项目内部更易复用的字段：经纬度、城市码、地址文本。
            latitude = reverseGeoCodeResult.location.latitude
            longitude = reverseGeoCodeResult.location.longitude
            // adcode comes back as an Int and is stored as its decimal string.
            cityCode = reverseGeoCodeResult.adcode.toString()
            this.address = address
            // The !! holds because the empty check above already rejects null.
            setAddressText(address!!,false)
        } else {
            // 逆地理失败后不要继续使用旧地址，改为显式提示用户重新定位。
            binding.locationText.text="获取地址失败，请重新获取"
            // Latitude, longitude, cityCode and address keep their previous values here, so a
            // confirm after a failure sends the last successful point.
            binding.modifyText.visibility = View.GONE
            Log.i("BaiduMapActivity", "onGetReverseGeoCodeResult: 获取地址失败，请重新获取")
        }
    }


    /** 把地图中心移动到给定经纬度，并对该点做逆地理编码。 */
    fun moveMapTo(latitude: Double, longitude: Double) {
        val ll = LatLng(latitude, longitude)
        val msu = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(ll).zoom(18f).build())
        // Zoom is reset to 18 on every call; if baiduMap is still null, neither the move nor the
        // reverse geocode happens.
        baiduMap?.run {
            setMapStatus(msu)
            val reverseGeoCodeOption =
                ReverseGeoCodeOption().location(ll)
            geoCoder.reverseGeoCode(reverseGeoCodeOption)
        }
    }

    /** 统一控制底部地址文案区域。searching=true 时显示“正在获取地址”，否则展示最终结果。 */
    private fun setAddressText(text: String,searching: Boolean) {
        if (searching) {
            binding.locationText.setText("正在获取你选择的地址...")
            binding.modifyText.visibility = View.GONE
        } else {
            binding.locationText.text = text
            binding.modifyText.visibility = View.VISIBLE
        }
    }

    /**
     * Each lifecycle override brackets its super call with PageManger begin and end traces, plus
     * LaunchManager page traces, so the traces enclose the framework work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        // MapView 的生命周期需要主动透传，地图页自身无法托管这部分回调。
        super.onResume()
        binding.mapView.onResume()
        // A latitude of 0.0 means no point is known yet, so nothing is re-centered; when a search
        // result set skipResumeLocate, this resume consumes the flag instead of moving.
        if (!skipResumeLocate && latitude > 0.0) {
            moveMapTo(latitude, longitude)
        } else {
            skipResumeLocate = false
        }
        // Runs on every resume, passing a BaiduMapLocationStarter as the retry action.
        LocationFailTips.checkAndShow(
            this,
            this,
            ownLocationFlow = true,
            onRetry = BaiduMapLocationStarter(this, 1)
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

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the page's own started client and the one in LocationClientHolder are released.
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.stop()
        // The holder's listener is unregistered only when both its client and its listener are
        // non-null.
        LocationClientHolder.getInstance().locationClient?.let { client ->
            LocationClientHolder.getInstance().locationListener?.let { client.unRegisterLocationListener(it) }
        }

        LocationClientHolder.getInstance().locationClient?.stop()
        // 地图与 SDK 资源都要在页面销毁时手动释放。
        baiduMap?.isMyLocationEnabled = false
        // The geocoder is destroyed after the map's location layer is switched off and before the
        // MapView itself is destroyed.
        geoCoder.destroy()
        binding.mapView.onDestroy()
    }

    companion object {
        // Read, and left unused, by BaiduMapDialogClickListener.
        const val DEFAULT_CODE = 0
    }
}
