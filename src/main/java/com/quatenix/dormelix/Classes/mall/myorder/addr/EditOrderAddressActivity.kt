/*
 * Presents a form for creating or editing an order delivery address and posts it to the server. An
 * "addr" extra switches the screen into edit mode and fills the form. Without that extra the
 * screen is in add mode: it builds a reverse geocoder and, when precise location permission is
 * granted, starts a location client. The region is kept as two parallel slash-joined strings,
 * addressCode and addressName. Geocoding results, EventBus events and applyRegion overwrite both
 * strings together. On save, both strings are split back into separate province, city and area
 * fields, and the model is sent to the add or edit endpoint.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.binding.OrderEditAddressBinding
import app.layout2.ApiRequestHelper
import com.baidu.location.LocationClient
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.platform.comapi.map.AppHelpers
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.customview.addressList.AddressListFragment
import com.quatenix.common.customview.addressList.SelectCityAddrEvent
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.TempContainerActivity
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import utils.GsonUtils
import utils.ToastUtils
import location.LocationHelper2
import org.greenrobot.eventbus.Subscribe

class EditOrderAddressActivity : BaseV3Activity<OrderEditAddressBinding>(), View.OnClickListener,
    OnGetGeoCoderResultListener {

    /**
     * Non-null only when an address was passed in; this puts the screen in edit mode and selects
     * the edit endpoint on save.
     */
    var addressModel : OrderAddrModel? = null
    /**
     * Region codes joined as province/city/area, for example "1/2/3". On save it is split at the
     * slashes and each part is parsed to Int.
     */
    var addressCode: String? = null
    /**
     * Region names in the same slash-joined order as addressCode, so the part at each index
     * matches the code at that index.
     */
    var addressName: String? = null
    /**
     * Copied into the saved model only when non-empty, so a new address is sent without an id.
     */
    var addressId: String? = null
    /**
     * Created only in add mode with precise location permission, and stopped in onDestroy.
     */
    @JvmField var locationClient: LocationClient? = null
    @JvmField var geoCoder: GeoCoder? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this,"page_onCreate",true)
        PageManger.onTracePageBegin(this,"onCreate",true);
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this,"onCreate",true);
    }

    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {

    }

    /**
     * Resolves each geocoded name through CityDBManager. The region is replaced only when all
     * three lookups return non-empty codes; otherwise the current region stays as it is.
     */
    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
        val addressDetail = reverseGeoCodeResult?.addressDetail
        if (addressDetail != null) {
            val p = CityDBManager.getInstance().getProvince(addressDetail.province)
            val c = CityDBManager.getInstance().getRegionCityByName(addressDetail.city)
            val a = CityDBManager.getInstance().getRegionArea(addressDetail.district)
            if (!TextUtils.isEmpty(p.code) && !TextUtils.isEmpty(c.code) && !TextUtils.isEmpty(
                    a.code
                )
            ) {
                addressCode = p.code + "/" + c.code + "/" + a.code
                addressName = p.name + "/" + c.name + "/" + a.name
                // The display text drops the separators, so "A/B/C" shows as "ABC", while
                // addressName keeps its slashes for the split on save.
                binding.etDistrict.setText(addressName!!.replace("/", ""))
            }
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        appBarView?.delegate?.setTitle("收货地址")
        binding.etDistrict.setOnClickListener(this)
        // With no key listener the district field cannot be typed into; it only reacts to clicks.
        binding.etDistrict.keyListener = null
        binding.btnSave.setOnClickListener(this)
        binding.ivSelectAddress.setOnClickListener(this)
        // The safe cast gives null when the extra is missing or has another type, which selects
        // add mode.
        addressModel = intent.getSerializableExtra("addr") as? OrderAddrModel
        if (addressModel != null) {
            addressId = addressModel!!.address_id
            binding.purchaser.setText(addressModel!!.consignee)
            binding.phoneNumber.setText(addressModel!!.mobile)
            binding.etDetailAddr.setText(addressModel!!.address)
            // Each part is added only when its name is non-empty. sb collects the display text
            // with no separators, while addressName and addressCode get "/" between parts.
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(addressModel!!.province_name)) {
                sb.append(addressModel!!.province_name)
                addressName = addressModel!!.province_name
                addressCode = addressModel!!.province_code.toString()
            }
            if (!TextUtils.isEmpty(addressModel!!.city_name)) {
                sb.append(addressModel!!.city_name)
                addressName = AppHelpers.concat(addressName, "/", addressModel!!.city_name)
                addressCode = addressCode + "/" + addressModel!!.city_code
            }
            if (!TextUtils.isEmpty(addressModel!!.area_name)) {
                sb.append(addressModel!!.area_name)
                addressName = AppHelpers.concat(addressName, "/", addressModel!!.area_name)
                addressCode = addressCode + "/" + addressModel!!.area_code
            }
            binding.etDistrict.setText(sb.toString())
            // "2" means default; the save path writes "2" or "1" from the same switch.
            binding.shDefaultAddr.isChecked = "2" == addressModel!!.is_default
            binding.etZipCode.setText(addressModel!!.zipcode)
        }
        if (addressModel == null) {
            geoCoder = GeoCoder.newInstance()
            // The geocoder reports its results to this activity and is released in onDestroy.
            geoCoder!!.setOnGetGeoCodeResultListener(this)
            if (LocationFailTips.hasPreciseLocationPermission()) {
                try {
                    locationClient = LocationClient(this)
                    locationClient!!.locOption = LocationHelper2.createOption()
                    locationClient!!.registerLocationListener(EditOrderLocationListener(this))
                    locationClient!!.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Pre-fills the phone with the current user's mobile; the !! throws if there is no
            // user.
            binding.phoneNumber.setText(UserInfoHelper.getUser()!!.mobile)
        }
    }

    override fun onClick(v: View) {
        if (v.id == binding.etDistrict.id) {
            CommonUtils.hideSoftInput(this)
            TempContainerActivity.startContainer(
                this,
                AddressListFragment::class.java,
                null
            )
        } else if (v.id == binding.btnSave.id) {
            // Checks run in order, and the first failure shows a toast and returns before any
            // request. Name, district and detail are trimmed, but the phone is not.
            if (TextUtils.isEmpty(binding.purchaser.text.toString().trim())) {
                ToastUtils.show("请输入收货人姓名")
                return
            }
            if (TextUtils.isEmpty(binding.phoneNumber.text.toString())) {
                ToastUtils.show("请输入手机号码")
                return
            }
            if (!CommonUtils.isMobileNumber(binding.phoneNumber.text.toString())) {
                ToastUtils.show("请输入正确的手机号码")
                return
            }
            if (TextUtils.isEmpty(binding.etDistrict.text.toString().trim())) {
                ToastUtils.show("请输入所在地区")
                return
            }
            if (TextUtils.isEmpty(binding.etDetailAddr.text.toString().trim())) {
                ToastUtils.show("请输入详细地址")
                return
            }
            val addr = OrderAddrModel()
            if (!TextUtils.isEmpty(addressId)) {
                addr.address_id = addressId
            }
            addr.consignee = binding.purchaser.text.toString().trim()
            addr.mobile = binding.phoneNumber.text.toString()
            addr.address = binding.etDetailAddr.text.toString().trim()
            addr.is_default = if (binding.shDefaultAddr.isChecked) "2" else "1"
            addr.zipcode = binding.etZipCode.text.toString()
            // Example: "A/B/C" sets province A, city B and area C. "A/B" leaves the area unset,
            // and an empty string sets no name fields.
            addressName?.let { aName ->
                val name = aName.takeIf { it.isNotEmpty() }
                val strs = name?.split("/")
                if (!strs.isNullOrEmpty()) {
                    addr.province_name = strs[0]
                }
                if (strs?.size?: 0 > 1) {
                    addr.city_name = strs?.get(1)
                }
                if (strs?.size?: 0 > 2) {
                    addr.area_name = strs?.get(2)
                }
            }
            addressCode?.let { aCode ->
                val name = aCode.takeIf { it.isNotEmpty() }
                val strs = name?.split("/")
                if (!strs.isNullOrEmpty()) {
                    // Each code part must be a decimal integer, because toInt throws
                    // NumberFormatException on any other text.
                    addr.province_code = strs[0].toInt()
                }
                if (strs?.size?: 0 > 1) {
                    addr.city_code = strs?.get(1)?.toInt()?: 0
                }
                if (strs?.size?: 0 > 2) {
                    addr.area_code = strs?.get(2)?.toInt()?: 0
                }
            }
            // Round-trips the model through JSON into a string map keyed by field name, which is
            // the form the request takes.
            val map: Map<String, String> = GsonUtils.getInstance().fromJson(GsonUtils.toJson(addr), AddressMapTypeToken().type)
            val url = if (addressModel == null) "/app/address/addAddress" else "/app/address/editAddress"
            // saveAddress runs inside the lambda handed to ApiRequestHelper.request, so the
            // request starts only when the helper invokes it.
            ApiRequestHelper.request(this, null, { saveAddress(url, map, this@EditOrderAddressActivity, addr) }, 7)
        } else if (v.id == binding.ivSelectAddress.id) {
            startActivity(Intent(this, MapSelectAddressActivity::class.java))
        }
    }

    public override fun enableEventBus(): Boolean {
        return true
    }

    public override fun onDestroy() {
        // The location client and geocoder are released before super.onDestroy, and only if they
        // were created.
        if (locationClient != null) {
            locationClient!!.stop()
        }
        geoCoder?.destroy()
        super.onDestroy()
    }

    @Subscribe
    fun onEventLocationSelect(addressInfo: OrderLocationAddress) {
        if (addressInfo.mAddressComponent != null) {
            addressInfo.mAddressComponent?.run {
                applyRegion(province, city, district)
            }
        }
        if (addressInfo.mPoiInfo != null) {
            binding.etDetailAddr.setText(addressInfo.mPoiInfo!!.name)
        }
    }

    @Subscribe
    fun onEventMapSelect(poiInfo: PoiInfo) {
        // The PoiInfo's province, city and area go through the same lookup as the other sources;
        // the detail address is set to the POI name even when the region lookup fails.
        applyRegion(poiInfo.province, poiInfo.city, poiInfo.area)
        binding.etDetailAddr.setText(poiInfo.name)
    }

    @Subscribe
    fun onEventSelectCity(event: SelectCityAddrEvent) {
        // Takes the code and name from the event as given, with no lookup. The !! throws if the
        // event carries a null name.
        addressCode = event.addrCode
        addressName = event.addrName
        binding.etDistrict.setText(addressName!!.replace("/", ""))
    }

    override fun onPause() {
        // The begin and end trace calls wrap super so that the traced span covers the base class's
        // lifecycle work.
        PageManger.onTracePageBegin(this,"onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this,"onPause",true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart",true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this,"onResume",true)
        super.onResume()
        PageManger.onTracePageEnd(this,"onResume",true)
        LaunchManager.onTracePage(this,"page_onResume",false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this,"page_onStart",true)
        PageManger.onTracePageBegin(this,"onStart",true)
        super.onStart()
        PageManger.onTracePageEnd(this,"onStart",true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this,"page_onStop",true)
        super.onStop()
    }

    /**
     * Uses the same all-or-nothing rule as the reverse geocoding callback. If any of the three
     * codes is empty, the current addressCode, addressName and district text are kept, and the
     * details are not updated.
     */
    fun applyRegion(province: String?, city: String?, district: String?) {
        val p = CityDBManager.getInstance().getProvince(province)
        val c = CityDBManager.getInstance().getRegionCityByName(city)
        val a = CityDBManager.getInstance().getRegionArea(district)
        if (!TextUtils.isEmpty(p.code) && !TextUtils.isEmpty(c.code) && !TextUtils.isEmpty(
                a.code
            )
        ) {
            addressCode = p.code + "/" + c.code + "/" + a.code
            addressName = p.name + "/" + c.name + "/" + a.name
            binding.etDistrict.setText(addressName!!.replace("/", ""))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
