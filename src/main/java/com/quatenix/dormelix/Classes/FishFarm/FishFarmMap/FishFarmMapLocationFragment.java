/*
 * Lets the user pick a location by panning a Baidu map under a pin, and returns the
 * reverse-geocoded address of the map centre. Markers for the supplied MapModels are drawn first,
 * and the map is centred on the first model or on the cached device location. Each finished pan
 * pushes the new centre onto pointStack, and reversePending allows only one reverse-geocode
 * request at a time while later centres wait. The confirm text button stays disabled while a
 * request is pending. On confirm, the last successful result goes to the optional listener and
 * into the activity result, and then the fragment goes back.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmMap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.MyBdLocation;
import com.quatenix.dormelix.Classes.FishFarm.detail.NavigationMapActivity;
import com.quatenix.dormelix.Classes.map.model.MapModel;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.Stack;

public class FishFarmMapLocationFragment extends ProjectBaseFragment implements OnGetGeoCoderResultListener{

    public static String className = FishFarmMapLocationFragment.class.getName();
    /**
     * Must be set before the view is created, because moveToTarget reads it in onActivityCreated.
     * Null and empty both centre the map on the device location, but only null turns on the
     * my-location layer when a location broadcast arrives.
     */
    public ArrayList<MapModel> mapModels;

    @BindView(R.id.location_textview)
    TextView location_textview;
    @BindView(R.id.point_location)
    ImageView pointLoaction;

    private MapView mapView;
    private BaiduMap baiduMap;
    private ReverseGeoCodeResult reverseResult;
    /**
     * Map centres waiting for reverse geocoding, with the most recent pan on top; after a
     * successful result only the top entry is requested and the rest are discarded.
     */
    private Stack<LatLng> pointStack = new Stack<>();
    /**
     * freeIcon marks models whose is_charge is "1", chargeIcon marks all other models, and
     * currentIcon marks the device location.
     */
    BitmapDescriptor freeIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_point_free);
    BitmapDescriptor chargeIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_point_charge);
    BitmapDescriptor currentIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_point_curr);
    private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
    /**
     * Set when onActivityCreated hides the FishFarmMapFragment found under its tag.
     */
    private boolean mapFragmentHidden = false;
    GeoCoder geoCoder = null;
    private LocationStateReceiver locationReceiver = new LocationStateReceiver();
    public void setMapModels(ArrayList<MapModel> mapModels) {
        this.mapModels = mapModels;
    }

    /**
     * Optional; called on confirm with the last successful result, which is null if no result has
     * arrived yet.
     */
    private OnFishFarmReverse reverseListener;

    public void setReverseListener(OnFishFarmReverse reverseListener){
        this.reverseListener =reverseListener;
    }

    public interface OnFishFarmReverse{
        void onResult(ReverseGeoCodeResult result);
    }
    public static FishFarmMapLocationFragment newInstance(){
        return new FishFarmMapLocationFragment();
    }

    @Deprecated
    public static FishFarmMapLocationFragment newInstanceFromHAModels(ArrayList<HAModel> dataList){
        FishFarmMapLocationFragment instance = new FishFarmMapLocationFragment();
        instance.setMapModels(NavigationMapActivity.parseMapModelList(dataList));
        return instance;
    }

    /**
     * Wraps the single model in a list, so the map centres on it and marks it.
     */
    public static FishFarmMapLocationFragment newInstanceForModel(MapModel mapModel){
        FishFarmMapLocationFragment instance = new FishFarmMapLocationFragment();
        ArrayList<MapModel> list = new ArrayList<>();
        list.add(mapModel);
        instance.setMapModels(list);
        return instance;
    }


    @Override
    public String getTAG() {
        return FishFarmMapLocationFragment.class.getName();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("地图选点");
        setIsCloseActivity(true);
        // The geocoder reports back through onGetReverseGeoCodeResult, and it must exist before
        // onActivityCreated sends the first request from moveToTarget.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        IntentFilter baiduLocationFilter = new IntentFilter();
        baiduLocationFilter
                .addAction("BAIDU_LOCATION_ACTION_FLAG");
        try {
            // Registered on the application context, so it must be unregistered there as well; a
            // failure is only logged, and the fragment still opens without location updates.
            ProjectApplication.mContext.registerReceiver(locationReceiver,
                    baiduLocationFilter);
        } catch (Exception e) {
            DLog.error(className, e);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayRightBtn1(View.GONE);
        displayRightBtnText(View.VISIBLE);
        setRight_btn_text_bg("确定");
        // The map must be obtained before initMapListeners and moveToTarget, because both use
        // baiduMap.
        mapView = (MapView) rootView.findViewById(R.id.location_mapView);
        baiduMap = mapView.getMap();
        initMapListeners();
        moveToTarget();
        //隐藏上个界面的 mapFragment
        Fragment mapFragment = getSupportFragmentManager().findFragmentByTag(FishFarmMapFragment.TAG) ;
        if (mapFragment != null && !mapFragment.isHidden()){
            mapFragmentHidden = true;
            beginTransaction().hide(mapFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onRightTextClick(View v) {
        // The listener is called even when no result has arrived, so it must accept null.
        if (reverseListener != null){
            reverseListener.onResult(reverseResult);
        }
        if (reverseResult != null){
            Intent intent = new Intent();
            ReverseGeoCodeResult.AddressComponent component = reverseResult.getAddressDetail();
            intent.putExtra("province",component.province);
            intent.putExtra("city",component.city);
            intent.putExtra("district",component.district);
            intent.putExtra("location",reverseResult.getAddress());
            // Longitude comes first, for example longitude 120.15 and latitude 30.28 give
            // "120.15,30.28".
            intent.putExtra("lonlat",reverseResult.getLocation().longitude+","+reverseResult.getLocation().latitude);
            // 2049 is the result code the calling activity receives along with these extras.
            getBaseActivity().setResult(2049, intent);
        }

        backClick();

    }

    @Override
    protected int getContentLayout() {
        return R.layout.map_get_location_fragment;
    }

    @Override
    public void onResume() {
        // MapView needs its lifecycle calls forwarded; it is shown before it resumes and hidden
        // while paused.
        mapView.setVisibility(View.VISIBLE);
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.setVisibility(View.INVISIBLE);
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Pairs with the registration in onCreate; the catch covers a receiver that was never
            // registered, for example when registration failed.
            ProjectApplication.mContext.unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // All steps share one try, so an exception skips the remaining cleanup but is logged, and
        // super.onDestroy still runs.
        ProjectApplication.stopLocation();
        try {
            baiduMap.setMyLocationEnabled(false);
            mapView.onDestroy();
            geoCoder.destroy();
            freeIcon.recycle();
            chargeIcon.recycle();
        } catch (Exception e) {
            DLog.error(className, e);
        }
        super.onDestroy();
    }


    /**
     * Posts the delayed pin-drop animation; it is bound to the looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new Handler();
    boolean animationIdle = true;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP to measure how long the press lasted.
     */
    long touchDownTime = 0;
    /**
     * The touch listener lifts the pin while a finger is on the map and drops it on release; the
     * status listener starts reverse geocoding when a pan settles.
     */
    public void initMapListeners(){
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        touchDownTime = System.currentTimeMillis();
                        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pointLoaction.getLayoutParams();
                        Animation anim = AnimationUtils.loadAnimation(ProjectApplication.mContext, R.anim.map_location_up);
                        anim.setFillAfter(true);
                        // A zero bottom margin means the pin is down; while the pin is lifted or
                        // still falling, the margin is non-zero and no second lift starts.
                        if (lp.bottomMargin == 0){
                            pointLoaction.startAnimation(anim);
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (pointLoaction != null){
                                        pointLoaction.clearAnimation();
                                        // After the lift the animation is cleared, and the raised
                                        // position is kept as a bottom margin of half the pin's
                                        // width, for example 20 px for a 40 px wide pin.
                                        lp.bottomMargin = pointLoaction.getWidth() / 2;
                                        pointLoaction.setLayoutParams(lp);
                                    }
                                    animationIdle = true;
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) pointLoaction.getLayoutParams();
                            final Animation anim1 = AnimationUtils.loadAnimation(ProjectApplication.mContext, R.anim.map_location_down);
                            anim1.setFillAfter(true);
                            final RelativeLayout.LayoutParams finalLp = lp1;

                            // 按下不超过300毫秒时，延迟300毫秒再播放落下动画
                            long delay;
                            // Example: a 120 ms press gives a 300 ms delay; an 800 ms press takes
                            // the first branch, where the ternary always yields 0, so the drop
                            // starts at once.
                            long downTime = System.currentTimeMillis() - touchDownTime;
                            if (downTime > 300){
                                delay = downTime > 300 ? 0 : downTime;
                            }else{
                                delay = 300;
                            }


                            anim1.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (pointLoaction != null){
                                        pointLoaction.clearAnimation();
                                        // Resetting the margin to zero lets the next ACTION_DOWN
                                        // lift the pin again.
                                        finalLp.setMargins(0,0,0,0);
                                        pointLoaction.setLayoutParams(finalLp);
                                    }


                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may have been unbound by the time the delayed drop
                                    // runs, so a null pin is skipped.
                                    if (pointLoaction != null){
                                        pointLoaction.startAnimation(anim1);
                                    }
                                }
                            },delay);
                        break;
                }
            }
        });

        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
    }


    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

            // target is the geographic point at the map centre once the pan has settled.
            LatLng point = mapStatus.target;
            Point screenPoint = mapStatus.targetScreen;

            // The point is pushed first so that a pan during a pending request is kept for
            // onGetReverseGeoCodeResult; when nothing is pending, the same point is popped
            // straight away.
            pointStack.push(point);
            if (!reversePending){
                reversePending = true;
                getRight_btn_text().setEnabled(false);
                location_textview.setText(R.string.locationing);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(pointStack.pop()));
            }
        }
    };

    boolean reversePending = false;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        // On failure, reversePending is cleared and the button enabled again, so the next pan
        // sends a new request.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR){
            // Kept for onRightTextClick; a later failure leaves this earlier result in place.
            reverseResult = reverseGeoCodeResult;
            location_textview.setText(reverseGeoCodeResult.getAddress());

            reversePending = false;
            getRight_btn_text().setEnabled(true);
            // Only the newest queued centre is sent, and the older ones are cleared. Example: pans
            // to A, B and C during one request leave C on top, so C is geocoded and A and B are
            // dropped.
            if (pointStack.size() > 0){
                reversePending = true;
                getRight_btn_text().setEnabled(false);
                location_textview.setText(R.string.locationing);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(pointStack.pop()));
                pointStack.clear();
            }
        }else{
            // The stack is not cleared on failure, so any queued centres stay for later pops.
            reversePending = false;
            getRight_btn_text().setEnabled(true);
            ToastUtil.showToast(ProjectApplication.mContext,"抱歉，未能找到结果");
        }
    }

    /**
     * Removes every overlay, including markers added by an earlier moveToTarget call.
     */
    public void clearMap(){
        baiduMap.clear();
    }


    public void moveToTarget() {

        // Clearing first stops repeated calls from stacking duplicate markers.
        clearMap();

        addMarkers();

        LatLng latLng;

        // The first model is used as the centre. Without any models, the cached device location is
        // used instead; if none is cached yet, the map waits for a location broadcast.
        if (mapModels != null && mapModels.size() > 0) {
            MapModel mapModel = mapModels.get(0);
            latLng = new LatLng(mapModel.getLattitude(), mapModel.getLongtitude());
        }else{
            BDLocation myBdLocation = ProjectConst.getBdLocation();
            if (myBdLocation == null) {
                return;
            }
            latLng = new LatLng(myBdLocation.getLatitude(), myBdLocation.getLongitude());
        }



        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(status);

        // The push followed by an immediate pop follows the same path as a pan and leaves the
        // stack as it was.
        pointStack.push(latLng);
        // This request sets reversePending, so a pan before it returns is queued instead of
        // starting a second request at the same time.
        reversePending = true;
        getRight_btn_text().setEnabled(false);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(pointStack.pop()));
    }

    /**
     * The device-location marker is added only when there is at least one model and a cached
     * location; its z-index of 10000 keeps it above the model markers, which use their list index
     * from 0 to len-1.
     */
    public void addMarkers() {
        int len = mapModels == null ? 0 : mapModels.size();
        if (len != 0) {
            if (ProjectConst.getBdLocation() != null){
                LatLng currentLatLng = new LatLng(ProjectConst.getBdLocation().getLatitude(), ProjectConst.getBdLocation().getLongitude());
                MarkerOptions option = new MarkerOptions()
                        .position(currentLatLng)
                        .icon(currentIcon)
                        .zIndex(10000)
                        .draggable(false);
                baiduMap.addOverlay(option);
            }
        }
        MarkerOptions option;
        for (int i = 0; i < len; i++) {
            MapModel model = mapModels.get(i);
            DLog.debug(className,model.lattitude +"--"+model.longtitude);
            LatLng fishChargeLatLng = new LatLng(model.getLattitude(), model.getLongtitude());
            option = new MarkerOptions()
                    .position(fishChargeLatLng)
                    .icon(chargeIcon)
                    .zIndex(i)
                    .draggable(false);
            // An is_charge of "1" in any letter case switches the marker to freeIcon; any other
            // value, including null, keeps chargeIcon.
            if ("1".equalsIgnoreCase(model.is_charge)) {
                option = new MarkerOptions()
                        .position(fishChargeLatLng)
                        .icon(freeIcon)
                        .zIndex(i)
                        .draggable(false);
            }

            //传递对象，给infoWindos
            Bundle bundle = new Bundle();
            // The model travels with its marker under "key", so marker click handling can read it
            // back.
            bundle.putParcelable("key", model);

            Marker marker = (Marker) baiduMap.addOverlay(option);
            marker.setExtraInfo(bundle);
        }

    }


    /**
     * Handles BAIDU_LOCATION_ACTION_FLAG broadcasts while the fragment is not hidden. It reads the
     * BDLocation from the LOCATION_ALL extra, shows it as the my-location layer only when
     * mapModels is null, and centres the map on the first model or on the reported location.
     */
    private class LocationStateReceiver extends BroadcastReceiver {  @Override
        public void onReceive(Context context, Intent intent) {
            if (!isHidden()){

                String locationFinishFlag = intent.getStringExtra("LOCATION_FLAG");
                BDLocation bdLocation = intent.getParcelableExtra("LOCATION_ALL");
                // mapView is null until onActivityCreated, so broadcasts that arrive earlier are
                // ignored.
                if (null == bdLocation || mapView == null) {
                    return;
                }
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius()).latitude(latLng.latitude).longitude(latLng.longitude).build();
                if (mapModels == null){
                    baiduMap.setMyLocationEnabled(true);
                    baiduMap.setMyLocationData(locData);
                }
                baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, currentIcon));
                final LatLng latLngTarget;
                if (mapModels != null && mapModels.size() > 0) {
                    MapModel mapModel = mapModels.get(0);
                    latLngTarget = new LatLng(mapModel.getLattitude(), mapModel.getLongtitude());
                }else{
                    latLngTarget = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                }



                MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(latLngTarget);
                baiduMap.animateMapStatus(status);
                // Location is stopped after the first usable fix, so the map recentres once each
                // time location is started rather than following the device.
                ProjectApplication.stopLocation();
            }



        }
    }


}
