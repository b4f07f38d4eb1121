/*
 * Lets the user create a shipping address, or edit one passed in under the "addr" argument, and
 * posts it to the add or edit endpoint. The region is held in two index-aligned, slash-joined
 * strings, addrName and addrCode (province/city/area). echoAddr, the map and city-list EventBus
 * handlers and the reverse-geocode result write them, and save splits them back into model fields.
 * In add mode, initView takes a single location fix and passes it to the GeoCoder, so the district
 * is prefilled from the device position. After a successful submit, the model is posted on the
 * EventBus tagged ADD or EDIT, and the screen goes back.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.baidumap.BaiduMapManager;
import com.quatenix.common.customview.addressList.AddressListFragment;
import com.quatenix.common.customview.addressList.SelectCityAddrEvent;
import com.quatenix.common.util.CommonUtils;
import city.CityItem;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import app.location.LocationPermissions;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.rxjava.rxlife.RxLife;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import config.AppConstants;

public class EditOrderAddressFragment extends ProjectBaseFragment implements View.OnClickListener, OnGetGeoCoderResultListener {
    EditText purchaser, phone_number, et_district, et_detail_addr, et_zip_code;
    Switch cb_default_addr;
    Button btn_save;
    ImageView mIvSelectAddress;

    /**
     * Non-null only when editing. It selects the edit endpoint and the EDIT tag in submit, and it
     * makes initView skip location lookup.
     */
    private OrderAddrModel updateModel;

    /**
     * Example of the two strings kept in step: names "A/B/C" with codes "1/12/123". save relies on
     * matching indexes across both strings.
     */
    private String addrCode = null, addrName = null;
    /**
     * Copied into the outgoing model only when non-empty, so a new address is sent without
     * address_id.
     */
    private String addressId = null;

    private LocationClient mLocationClient;
    private GeoCoder mGeoCoder;

    @Override
    protected int getContentLayout() {
        return R.layout.mall_order_edit_address;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        purchaser = (EditText) findViewById(R.id.purchaser);
        phone_number = (EditText) findViewById(R.id.phone_number);
        et_district = (EditText) findViewById(R.id.et_district);
        et_detail_addr = (EditText) findViewById(R.id.et_detail_addr);
        cb_default_addr = (Switch) findViewById(R.id.sh_default_addr);
        et_zip_code = (EditText) findViewById(R.id.et_zip_code);
        btn_save = (Button) findViewById(R.id.btn_save);
        mIvSelectAddress = (ImageView) findViewById(R.id.iv_select_address);
    }

    @Override
    protected void initView() {
        super.initView();
        // ADJUST_PAN pans the window instead of resizing it, and the keyboard starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setCustomTitle("收货地址");
        et_district.setOnClickListener(this);
        // A null key listener blocks typing, but the field still takes clicks, which open the
        // region list.
        et_district.setKeyListener(null);
        btn_save.setOnClickListener(this);
        mIvSelectAddress.setOnClickListener(this);
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable("addr");
            if (serializable != null) {
                updateModel = (OrderAddrModel) serializable;
                echoAddr(updateModel);
            }
        }

        // Add mode only: the GeoCoder and location client are created here, so both stay null when
        // editing.
        if (updateModel == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(this);
            try {
                mLocationClient = new LocationClient(getBaseActivity());
            } catch (Exception e) {
                // The constructor declares a checked exception. It is rethrown unchecked, so
                // initView cannot go on with a null client.
                throw new RuntimeException(e);
            }
            mLocationClient.setLocOption(BaiduMapManager.INSTANCE.createLocationOption(null));
            mLocationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation != null) {
                        // Stopped on the first non-null reading, so only one fix feeds the reverse
                        // geocode.
                        mLocationClient.stop();

                        LatLng default_latlng = null;
                        // A fix with no country is replaced by the app's default coordinates
                        // before geocoding.
                        if (bdLocation.getCountry() == null) {
                            default_latlng = AppConstants.getDefaultLatLng();
                        }

                        LatLng latlng = (default_latlng == null) ? new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()) : default_latlng;
                        // The answer arrives asynchronously in onGetReverseGeoCodeResult, which
                        // fills the district through setMapSelectAddress.
                        mGeoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(latlng));
                    }
                }
            });
            mLocationClient.start();
            // Only a new address is prefilled with the logged-in user's mobile number.
            phone_number.setText(UserInfoHelper.getUser().mobile);
        }

    }

    /**
     * Fills the form from an existing address and rebuilds addrName/addrCode. For example,
     * province "P" (code 1), no city, and area "A" (code 3) give "P//A" and "1//3", and save
     * splits these as ["P","","A"].
     */
    private void echoAddr(OrderAddrModel model) {

        addressId = model.address_id;

        purchaser.setText(model.consignee);
        phone_number.setText(model.mobile);
        et_detail_addr.setText(model.address);
        // Names are joined with no separator for display only. The slash forms are kept in the
        // fields.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(model.province_name)) {
            sb.append(model.province_name);
            // An empty level keeps an empty slot, so save() still splits each level by its index.
            addrName = model.province_name;
            addrCode = String.valueOf(model.province_code);
        } else {
            addrName = "";
            addrCode = "";
        }
        if (!TextUtils.isEmpty(model.city_name)) {
            sb.append(model.city_name);
            addrName += "/" + model.city_name;
            addrCode += "/" + model.city_code;
        } else {
            addrName += "/";
            addrCode += "/";
        }
        if (!TextUtils.isEmpty(model.area_name)) {
            sb.append(model.area_name);
            addrName += "/" + model.area_name;
            addrCode += "/" + model.area_code;
        }
        et_district.setText(sb.toString());
        // "2" marks the default address, and save writes back "2" or "1" to match.
        cb_default_addr.setChecked("2".equals(model.is_default));
        et_zip_code.setText(model.zipcode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.et_district:
                CommonUtils.hideKeyboard(getBaseActivity());
                // Opens the region list in a container activity. The choice comes back as a
                // SelectCityAddrEvent in onEventSelectCity.
                TempContainerActivity.startContainer(getBaseActivity(), AddressListFragment.class, null);
                break;
            case R.id.iv_select_address:
                // Once the location permission request returns, the map picker screen is opened.
                LocationPermissions.requestLocation((aBoolean) -> {
                    startActivity(new Intent(getActivity(), MapSelectAddressActivity.class));
                    return Unit.INSTANCE;
                }, true);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // Nothing is built or sent unless every required field passes.
        if (!verifyInput()) return;
        OrderAddrModel model = new OrderAddrModel();
        if (!TextUtils.isEmpty(addressId)){
            model.address_id = addressId;
        }
        model.consignee = purchaser.getText().toString().trim();
        model.mobile = phone_number.getText().toString();
        model.address = et_detail_addr.getText().toString().trim();
        // Mirrors echoAddr, which reads "2" as checked.
        model.is_default = cb_default_addr.isChecked() ? "2" : "1";
        model.zipcode = et_zip_code.getText().toString();

        // An empty name level is left unset in the model. For example, "P//A" sets only
        // province_name and area_name.
        if (!TextUtils.isEmpty(addrName)) {
            String[] addr_name_arr = addrName.split("/");
            if (addr_name_arr.length > 0 && !TextUtils.isEmpty(addr_name_arr[0])) {
                model.province_name = addr_name_arr[0];
            }
            if (addr_name_arr.length > 1 && !TextUtils.isEmpty(addr_name_arr[1])) {
                model.city_name = addr_name_arr[1];
            }
            if (addr_name_arr.length > 2 && !TextUtils.isEmpty(addr_name_arr[2])) {
                model.area_name = addr_name_arr[2];
            }
        }
        if (!TextUtils.isEmpty(addrCode)) {
            String[] addr_code_arr = addrCode.split("/");
            if (addr_code_arr.length > 0 && !TextUtils.isEmpty(addr_code_arr[0])) {
                // Empty levels are skipped; any other code level must be plain digits, and a
                // non-numeric part such as "null" throws NumberFormatException here.
                model.province_code = Integer.parseInt(addr_code_arr[0]);
            }
            if (addr_code_arr.length > 1 && !TextUtils.isEmpty(addr_code_arr[1])) {
                model.city_code = Integer.parseInt(addr_code_arr[1]);
            }
            if (addr_code_arr.length > 2 && !TextUtils.isEmpty(addr_code_arr[2])) {
                model.area_code = Integer.parseInt(addr_code_arr[2]);
            }
        }
        submit(model);
    }

    private void submit(OrderAddrModel model) {

        // Serializes the model to JSON and reads it back as a flat string-to-string map for the
        // request parameters.
        Map<String,String> body = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(model), new TypeToken<HashMap<String,String>>(){}.getType());

        // Chosen by mode, and it matches the operate tag set on success.
        String addUrl = updateModel == null?"/app/address/addAddress":"/app/address/editAddress";

        // RxLife ties the subscription to this fragment's lifecycle.
        HttpRequest.create(addUrl)
                .method(2).params(body)
                .paramType(2)
                .build()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>(getActivity()) {
                    @Override protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }

                    @Override protected void _onNext(HttpResult httpResult) {
                        ToastUtils.showLong(httpResult.message);

                        // Only on add, the server-assigned id is copied in, so subscribers receive
                        // the model with its id.
                        if (updateModel == null && httpResult.data.has("address_id")){
                            model.address_id = httpResult.data.get("address_id").getAsString();
                        }

                        // Subscribers use this tag to tell a new entry from an edited one.
                        model.operate = updateModel == null ?"ADD":"EDIT";
                        //编辑，添加成功通知列表页面
                        EventBus.getDefault().post(model);
                        backClick();
                    }
                });
    }

    /**
     * Checks fields in form order and stops at the first failure with its own toast. The phone
     * number is not trimmed, and the zip code is not checked.
     */
    private boolean verifyInput() {
        if (TextUtils.isEmpty(purchaser.getText().toString().trim())) {
            ToastUtils.showLong("请输入收货人姓名");
            return false;
        }
        if (TextUtils.isEmpty(phone_number.getText().toString())) {
            ToastUtils.showLong("请输入手机号码");
            return false;
        }
        if (!CommonUtils.isMobile(phone_number.getText().toString())) {
            ToastUtils.showLong("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(et_district.getText().toString().trim())) {
            ToastUtils.showLong("请输入所在地区");
            return false;
        }

        if (TextUtils.isEmpty(et_detail_addr.getText().toString().trim())) {
            ToastUtils.showLong("请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Both objects exist only in add mode, hence the null checks before releasing them.
        if (mLocationClient != null){
            mLocationClient.stop();
        }
        if (mGeoCoder != null){
            mGeoCoder.destroy();
        }
        super.onDestroyView();
    }

    //地址选择回调
    @Subscribe
    public void onEventLocationSelect(OrderLocationAddress mapLocation) {
        // Map data may come with address parts, a place, or both. Each part updates only its own
        // field.
        if (mapLocation != null) {
            if (mapLocation.mAddressComponent != null) {
                setMapSelectAddress(mapLocation.mAddressComponent.province, mapLocation.mAddressComponent.city, mapLocation.mAddressComponent.district);
            }
            if (mapLocation.mPoiInfo != null) {
                et_detail_addr.setText(mapLocation.mPoiInfo.name);
            }
        }
    }

    //定位/地图
    @Subscribe
    public void onEventMapSelect(final PoiInfo location) {

        if (location != null) {
            setMapSelectAddress(location.province, location.city, location.area);
            et_detail_addr.setText(location.name);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {

        // Ignores a result that arrives after the district view is gone.
        if (et_district == null) return;

        ReverseGeoCodeResult.AddressComponent com = result.getAddressDetail();
        if (com != null) {
            setMapSelectAddress(com.province, com.city, com.district);
        }
    }

    /**
     * Looks up each level by name in the local region database. Both strings and the display
     * change only if all three codes are non-empty; otherwise the earlier region stays. For
     * example, codes 1, 12 and 123 give addrCode "1/12/123".
     */
    private void setMapSelectAddress(String province, String city, String area) {
        CityItem provinceItem = CityDBManager.getInstance().getProvince(province);
        CityItem cityItem = CityDBManager.getInstance().getRegionCityByName(city);
        CityItem areaItem = CityDBManager.getInstance().getRegionArea(area);

        if (!TextUtils.isEmpty(provinceItem.getCode()) && !TextUtils.isEmpty(cityItem.getCode()) && !TextUtils.isEmpty(areaItem.getCode())) {
            addrCode = provinceItem.getCode() + "/" + cityItem.getCode() + "/" + areaItem.getCode();
            addrName = provinceItem.getName() + "/" + cityItem.getName() + "/" + areaItem.getName();
            et_district.setText(addrName.replace("/", ""));
        }
    }

    //城市选择回调
    @Subscribe
    public void onEventSelectCity(SelectCityAddrEvent event) {
        // Takes the list's strings as given, replacing any earlier choice, and shows the names
        // with the slashes removed.
        addrCode = event.getAddrCode();
        addrName = event.getAddrName();
        String addr = addrName.replace("/", "");
        et_district.setText(addr);
    }
}
