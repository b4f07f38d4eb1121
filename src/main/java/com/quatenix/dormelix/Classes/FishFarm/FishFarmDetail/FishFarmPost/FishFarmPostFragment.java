/*
 * Screen for writing a fish farm post with photos and an optional place. At start it can restore a
 * draft from the "failuredata" argument and embeds a photo picker. It also starts a location
 * request; the location broadcast triggers a reverse geocode. The nearby POIs from that geocode,
 * with a district entry added in front, feed an address picker that reports back through
 * onPoiClick. Submitting checks the content, builds the request params, schedules the upload one
 * second later and closes the page. Going back with text or photos offers to save a draft instead.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmPost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.Classes.Common.upload.UploadExecutor;
import com.quatenix.dormelix.Classes.Common.upload.UploadImageParams;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReview.SelectAddrFragment;
import com.quatenix.dormelix.Classes.FishFarm.tool.CityDBManager;
import city.CityItem;
import com.quatenix.dormelix.Classes.FishFarm.tool.SelectPhotosFragment;
import com.quatenix.dormelix.Classes.draft.DraftUtils;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FishFarmPostFragment extends ProjectBaseFragment implements OnGetGeoCoderResultListener,
                                                                         SelectAddrFragment.OnClickReversePoiListener,
                                                                         ActivityBackListener {

    public static String TAG = FishFarmPostFragment.class.getName();


    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_select_addr)
    LinearLayout ll_select_addr;

    /**
     * Set only when the screen is reopened from "failuredata". Its pid is reused for the upload,
     * and the table itself is given to DraftUtils.saveDraft.
     */
    private UploadTable uploadTable;
    private String uploadModule = "square";
    /**
     * Sent as fishing_id with both the upload and the draft. Nothing in this class changes it from
     * "0".
     */
    private String fishingId = "0";
    /**
     * Must hold the draft's photos before SelectPhotosFragment.newInstance reads it in
     * onActivityCreated.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Either "longitude,latitude" from the chosen POI, or null when no place is chosen.
     */
    private String locationText = null;

    private SelectPhotosFragment photosFragment;

    private GeoCoder geoCoder = null;

    /**
     * Passed to the address picker so it can mark the current choice.
     */
    private PoiInfo selectedPoi;
    private LocationStateReceiver locationReceiver = new LocationStateReceiver();

    /**
     * Null until the first matching location broadcast arrives.
     */
    private BDLocation location;

    private String address;
    private String androidTitle;


    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_detail_post;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setTitle("发帖");
        super.onActivityCreated(savedInstanceState);

        displayRightBtn1(View.INVISIBLE);
        displayRightBtnText(View.VISIBLE);
        getBaseActivity().setActivityBackInterface(this);

        // The draft is restored before the photo picker is created, so the picker starts with the
        // saved photos.
        if (getArguments() != null) {
            uploadTable = getArguments().getParcelable("failuredata");
            restoreDraft(uploadTable.getParams(), uploadTable.getImagePath());
        }
        photosFragment = SelectPhotosFragment.newInstance(photoPaths);
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // at the risk of losing it if that state is restored.
        beginTransaction().add(R.id.fl_add_photo_content,
                               photosFragment,
                               SelectPhotosFragment.TAG).commitAllowingStateLoss();


        // The location broadcast carries this TAG, and LocationStateReceiver ignores broadcasts
        // with any other tag.
        ProjectApplication.startLocation(TAG);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BAIDU_LOCATION_ACTION_FLAG");
        try {
            // Registered on the application context, so it must be unregistered in onDestroyView.
            // A registration failure is logged but does not stop the screen.
            ProjectApplication.mContext.registerReceiver(locationReceiver, filter);
        } catch (Exception e) {
            DLog.error(TAG, e);
        }

        // 地址编码
        geoCoder = GeoCoder.newInstance();
        // Reverse geocode results come back to onGetReverseGeoCodeResult on this fragment.
        geoCoder.setOnGetGeoCodeResultListener(this);

    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        final String content = et_content.getText().toString().trim();
        if ("".equals(content)) {
            ToastUtil.show(getBaseActivity(), "请输入对钓场的评价");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("fishing_id", fishingId);
            params.put("content", content);
            // locationText and address are null unless a real POI was chosen. "place" is sent only
            // when the label no longer shows the "显示位置" placeholder.
            params.put("location", locationText);
            if (!"显示位置".equals(tv_place.getText().toString())) {
                params.put("place", tv_place.getText().toString());
            }
            params.put("address", address);
            // City and area codes are found by name in the local city database. A name with no
            // match leaves its keys out, and without a location fix none of these keys are sent.
            if (location != null) {
                CityItem cityItem = CityDBManager.getInstance(getBaseActivity()).getCityByName(location.getCity());
                if (cityItem != null) {
                    params.put("city_code", cityItem.getCode());
                    params.put("city_name", cityItem.getShort_name());
                }
                CityItem areaItem = CityDBManager.getInstance(getBaseActivity()).getAreaByName(location.getDistrict());
                if (areaItem != null) {
                    params.put("area_code", areaItem.getCode());
                }
                params.put("street_id", location.getStreetNumber());
            }
            params.put("android_title", androidTitle);

            // The upload is posted to run 1000 ms later. exitPage runs right away, so the page
            // closes first and the upload starts afterwards with the captured params and view.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UploadExecutor.create(getBaseActivity(), fishingId, view)
                            .setFragmentClass(FishFarmPostFragment.class)
                            .setPid(uploadTable == null ? null : uploadTable.getPid())
                            .setRequestMethod("square/addPost")
                            .setTagAndIndex(Type.REVIEW)
                            .setImageParams(new UploadImageParams(uploadModule, photosFragment.getSelectedPaths()))
                            .putParams(params)
                            .startUpload();
                }
            }, 1000);

            exitPage();
        }
    }

    @Override
    public Type getUploadType() {
        return Type.REVIEW;
    }

    @Override
    public void onStop() {
        // Stops location updates when the screen is no longer visible.
        super.onStop();

        ProjectApplication.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what onActivityCreated set up: the back hook, the location receiver and the
        // geocoder. If unregistering fails, for example because registration never succeeded, the
        // exception is only printed.
        getBaseActivity().removeActivityBackInterface(this);
        try {
            ProjectApplication.mContext.unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (geoCoder != null)
            geoCoder.destroy();
    }

    /**
     * Both arguments are JSON strings. Only "content" is taken from the params map; for example,
     * {"content":"nice"} puts "nice" in the editor. The imagePath array replaces photoPaths.
     */
    private void restoreDraft(String params_, String imagePath) {
        if (params_ != null) {
            final HashMap<String, String> params = JSON.parseObject(params_,
                                                                    new TypeReference<HashMap<String, String>>() {
                                                                    });
            et_content.setText(params.get("content"));
        }
        if (imagePath != null) {
            photoPaths = JSON.parseObject(imagePath, new TypeReference<ArrayList<String>>() {
            });
        }
    }

    @Override
    public void backClick() {
        final String content = et_content.getText().toString().trim();
        final ArrayList<String> selectedPaths = photosFragment.getSelectedPaths();
        // With no text and no photos the page closes without asking.
        if ("".equals(content) && selectedPaths.isEmpty()) {
            exitPage();
        } else {
            AppDialogBuilder.with(getBaseActivity()).textDialog().title("温馨提示").message("是否保存草稿?")
                    .listener(new DialogListener() {
                        @Override
                        public void onCancelClick() {
                            exitPage();
                        }

                        @Override
                        public void onOkClick() {
                            // The draft keeps only the content text and the selected photos; the
                            // place and location are not saved.
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("content", content);
                            DraftUtils.saveDraft(uploadTable,
                                                 fishingId,
                                                 FishFarmPostFragment.class,
                                                 params,
                                                 selectedPaths,
                                                 uploadModule,
                                                 "square/addPost");
                            exitPage();
                        }
                    }).show();
        }
    }

    /**
     * Calls the base class's backClick, which skips this class's draft prompt.
     */
    public void exitPage() {
        super.backClick();
    }

    @Override
    public void onPoiClick(PoiInfo poi) {
        selectedPoi = poi;
        // A POI with a null uid stands for "don't show location". It restores the placeholder and
        // clears locationText and address, so the post carries no place.
        if (poi.uid == null) { // 当用户选择不显示地理位置的时候
            tv_place.setText("显示位置");
            iv_location.setImageResource(R.drawable.ic_location_normal);
            locationText = null;
            address = null;
        } else {
            iv_location.setImageResource(R.drawable.ic_location_press);
            address = poi.address;
            // Longitude comes first, for example "120.15,30.28".
            locationText = poi.location.longitude + "," + poi.location.latitude;
            tv_place.setText(poi.name);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        List<PoiInfo> poiList = result.getPoiList();
        // An empty or null POI list leaves the address picker hidden.
        if (poiList != null && !poiList.isEmpty()) {
                tv_place.setText("显示位置");

                ll_select_addr.setVisibility(View.VISIBLE);
                ll_select_addr.setClickable(true);

                // The default entry has a non-null uid, so choosing it counts as a real place in
                // onPoiClick. It uses the district as its name and city plus district as its
                // address.
                PoiInfo defaultAddr = new PoiInfo();
                defaultAddr.uid = "default-uid";
                // location was set by the receiver before it started the geocode.
                defaultAddr.name = location.getDistrict();
                defaultAddr.location = new LatLng(location.getLatitude(), location.getLongitude());
                defaultAddr.address = location.getCity() + location.getDistrict();
                poiList.add(0, defaultAddr);

                ll_select_addr.setOnClickListener(new SelectAddrClickListener(poiList));

        }
    }

    @Override
    public boolean onActivityBack() {
        // Sends the activity's back press through the same draft prompt as backClick.
        backClick();
        return false;
    }

    private class LocationStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String flag = intent.getStringExtra("LOCATION_FLAG");
            if (TAG.equals(flag)) {
                // Location updates stop after each matching broadcast, and one reverse geocode is
                // started for that fix.
                location = intent.getParcelableExtra("LOCATION_ALL");

                ProjectApplication.stopLocation();

                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                                .location(new LatLng(location.getLatitude(),
                                                                     location.getLongitude())));
            }
        }
    }

    private class SelectAddrClickListener implements View.OnClickListener {

        List<PoiInfo> poiList;

        public SelectAddrClickListener(List<PoiInfo> poiList) {
            this.poiList = poiList;
        }

        @Override
        public void onClick(View v) {
            // The list passed on includes the default district entry added in front.
            SelectAddrFragment addrFragment = SelectAddrFragment.newInstance(JSON.toJSONString(poiList), selectedPoi);
            addrFragment.setOnClickReversePoiListener(FishFarmPostFragment.this);
            BaseOpen(SelectAddrFragment.TAG, addrFragment);
        }
    }
}
