/*
 * Draws a list of MapModel places on a Baidu map, with a marker icon chosen by each place's charge
 * flag, plus a marker for the saved current location. Tapping a marker opens an info window whose
 * button starts navigation. onCreate takes the list from the arguments, replaceButterKnifeBindView
 * finds the map-type and back controls, and onActivityCreated obtains mBaiduMap. Every onResume
 * clears and redraws all overlays through resetOverlay, so the map must exist by then. Pausing or
 * hiding the fragment pauses and hides the MapView, and onDestroy recycles the four icon
 * descriptors and destroys the map.
 */
package com.quatenix.dormelix.Classes.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.quatenix.dormelix.Classes.map.model.MapModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.BaiduMapUtil;
import com.quatenix.dormelix.module.fishing_pond.poi_search.PoiNavigator;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.List;

import config.AppConstants;
import com.quatenix.dormelix.Const.ProjectConst;

public class ParentFishMapFragment extends ProjectBaseFragment {

    /**
     * Argument key under which onCreate expects a parcelable list of MapModel.
     */
    public static final String MAP_PARAM_KEY = "cur_map_param_key";

    public static String TAG = "com.quatenix.dormelix.Classes.map.ParentFishMapFragment";

    protected BaiduMap mBaiduMap;

    /**
     * The icon descriptors are made once per fragment instance and recycled in onDestroy, so they
     * can't be used after that.
     */
    protected BitmapDescriptor freeMark = BitmapDescriptorFactory.fromResource(R.drawable.icon_point_free);

    protected BitmapDescriptor chargeMark = BitmapDescriptorFactory.fromResource(R.drawable.icon_point_charge);

    /**
     * Icon for places whose is_charge is neither "1" nor "2".
     */
    protected BitmapDescriptor ixraRio = BitmapDescriptorFactory.fromResource(R.drawable.icon_point_yujudian);

    protected BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_point_curr);

    private MapView mMapView;

    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

    /**
     * When false, onActivityCreated hides the normal header and shows the fragment's own back and
     * map-type controls, so it must be set before that callback.
     */
    private boolean isShowHeader = true;

    public ImageView mapBackBtn;

    public TextView map_normal_img;

    public TextView map_satellite_img;

    /**
     * Only one window is shown at a time; each marker tap replaces it, and a tap on empty map
     * hides it.
     */
    protected InfoWindow mInfoWindow;

    public List<MapModel> modelList;

    LatLng desLatlng = null;

    /**
     * LatLng takes latitude first, so lattitude is passed before longtitude.
     */
    private LatLng getDesLatlng(MapModel model) {
        return new LatLng(model.lattitude, model.longtitude);
    }


    /**
     * Removes every overlay, the current-location marker included, which is why resetOverlay
     * redraws everything afterwards.
     */
    public void clearOverlay() {
        mBaiduMap.clear();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarmlist_map_fragment;
    }

    /**
     * Builds the popup view for one place; its navigate button needs a current location from
     * ProjectConst.
     */
    public View getMarkView(final MapModel model) {

        View gpsView = root_inflater.inflate(R.layout.fishfarm_map_nav_fragment, null);
        ((TextView) gpsView.findViewById(R.id.fishfarm_title)).setText(model.name);
        // Addresses longer than 12 characters are cut to their first 12 plus "...", e.g. a
        // 15-character address shows 12 characters and the ellipsis.
        String address = model.address.length() > 12 ? model.address.substring(0, 12) + "..." : model.address;
        ((TextView) gpsView.findViewById(R.id.fishfarm_address)).setText(address);
        gpsView.findViewById(R.id.nav_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs a live location from ProjectConst; without one the user gets a
                // toast and nothing else happens.
                if (ProjectConst.getBdLocation() == null) {
                    ToastUtils.showLong("当前位置获取失败，无法进行导航!");
                    return;
                }
                LatLng desLatLng = getDesLatlng(model);
                LatLng curLatLng = new LatLng(ProjectConst.getBdLocation().getLatitude(), ProjectConst.getBdLocation().getLongitude());
                PoiNavigator.NavigationHelper.navigate(curLatLng, desLatLng, model.name);

            }
        });
        return gpsView;
    }

    public void initOverlay() {
        // A null list draws no place markers, but the current-location marker and both listeners
        // are still set up.
        int size = 0;
        if (modelList != null) {
            size = modelList.size();
        }
        String currLatlng = AppConstants.getLastLocation();
        LatLng curpoint = null;
        if (null != currLatlng && !"".equals(currLatlng)) {
            // 保存的位置格式为 "经度,纬度"
            String[] currlatarr = currLatlng.split(",");
            // Element 1 is passed first because LatLng expects latitude before longitude.
            curpoint = new LatLng(Double.valueOf(currlatarr[1]), Double.valueOf(currlatarr[0]));
            // zIndex 10000 keeps this marker above the place markers, which use their list index
            // as zIndex.
            MarkerOptions ooA = new MarkerOptions().position(curpoint).icon(mCurrentMarker).zIndex(10000).draggable(false);
            mBaiduMap.addOverlay(ooA);
        }

        for (int j = 0; j < size; j++) {
            final MapModel curmodel = modelList.get(j);
            LatLng desLatlng = getDesLatlng(curmodel);
            MarkerOptions options;
            // "2" gets the charge icon, "1" the free icon, and any other value, null included, the
            // third icon.
            if ("2".equals(curmodel.is_charge)) {
                options = new MarkerOptions().position(desLatlng).icon(chargeMark).zIndex(j).draggable(false);
            } else if ("1".equals(curmodel.is_charge)) {
                options = new MarkerOptions().position(desLatlng).icon(freeMark).zIndex(j).draggable(false);
            } else {
                options = new MarkerOptions().position(desLatlng).icon(ixraRio).zIndex(j).draggable(false);
            }
            // The model travels with the marker under "key", and the marker click listener reads
            // it back from there.
            Bundle bundle = new Bundle();
            bundle.putParcelable("key", curmodel);
            Marker tmarker = (Marker) mBaiduMap.addOverlay(options);
            tmarker.setExtraInfo(bundle);

            // With exactly one place, the map centers on it and its window opens at once, using
            // the same -47 offset as a tap.
            if (size == 1) {
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(desLatlng);
                mBaiduMap.animateMapStatus(u);
                final View gpsView = getMarkView(curmodel);
                LatLng point = tmarker.getPosition();
                //创建InfoWindow
                mInfoWindow = new InfoWindow(gpsView, point, -47);
                //显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);
            }


        }
        // With several places the view centers on the saved location; when no location was saved,
        // the camera is not moved.
        if (size > 1 && curpoint != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(curpoint);
            mBaiduMap.animateMapStatus(u);
        }

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param poi 点击的 poi 信息
             */
            public void onMapPoiClick(MapPoi poi) {
            }
        });
        //覆盖物点击事件监听器
        BaiduMap.OnMarkerClickListener markListener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //获取marker中保存的数据
                Bundle args = marker.getExtraInfo();
                // Markers without extra info, such as the current-location one, return false, so
                // the map handles the tap in its default way.
                if (args == null) return false;
                MapModel tmodel = args.getParcelable("key");
                final View gpsView = getMarkView(tmodel);
                LatLng point = marker.getPosition();
                //创建InfoWindow
                mInfoWindow = new InfoWindow(gpsView, point, -47);
                //显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);
                return true;
            }
        };
        mBaiduMap.setOnMarkerClickListener(markListener);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isShowHeader) {
            getNormalHeader().setVisibility(View.GONE);
        }
        displayRightBtn1(View.GONE);
        // The views from replaceButterKnifeBindView must already be bound, since the hidden-header
        // branch below makes them visible.
        mMapView = (MapView) rootView.findViewById(R.id.bmapView);
        TextView quaText = rootView.findViewById(R.id.tv_qualification_info);
        BaiduMapUtil.showQualificationInfo(mMapView, quaText);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        if (!isShowHeader) {
            mapBackBtn.setVisibility(View.VISIBLE);
            map_normal_img.setVisibility(View.VISIBLE);
            map_satellite_img.setVisibility(View.VISIBLE);
        }
    }

    public void setIsShowHeader(boolean isShowHeader) {
        this.isShowHeader = isShowHeader;
    }

    public void onClickMapType(View view) {
        switch (view.getId()) {
            case R.id.map_normal_img:
                setMapType(1);
                break;
            case R.id.map_satellite_img:
                setMapType(2);
                break;
        }
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        mapBackBtn = (ImageView) findViewById(R.id.map_back_btn);
        map_normal_img = (TextView) findViewById(R.id.map_normal_img);
        map_satellite_img = (TextView) findViewById(R.id.map_satellite_img);
        // Debounced clicks on either map-type button go to onClickMapType, which sends the normal
        // button to type 1 and the satellite button to type 2.
        ClickUtils.applyGlobalDebouncing(new View[]{map_normal_img, map_satellite_img}, v -> onClickMapType(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, modelList stays as set through setModelList, or null.
            modelList = getArguments().getParcelableArrayList(MAP_PARAM_KEY);
        }
        setTitle("地图信息");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // mBaiduMap is used here without a check, so it must have been set in onActivityCreated.
        mBaiduMap.setMyLocationEnabled(false);
        freeMark.recycle();
        chargeMark.recycle();
        ixraRio.recycle();
        mCurrentMarker.recycle();
        try {
            if (null != mMapView) {
                mMapView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the field lets the null checks in onHiddenChanged skip a map that has already
        // been destroyed.
        mMapView = null;
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses the map and hides both the root and the map view, and showing resumes and
        // reveals them in the same order.
        if (hidden) {
            if (mMapView != null) {
                rootView.setVisibility(View.GONE);
                mMapView.onPause();
                mMapView.setVisibility(View.GONE);

            }
        } else {
            if (mMapView != null) {
                rootView.setVisibility(View.VISIBLE);
                mMapView.onResume();
                mMapView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onPause() {
        mMapView.onPause();
        if (null != mMapView) {
            mMapView.setVisibility(View.GONE);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        if (null != mMapView) {
            mMapView.setVisibility(View.VISIBLE);
        }
        // Redraws from the current modelList and saved location on every resume, so changes made
        // while paused show up.
        resetOverlay();
        super.onResume();
    }

    public void resetOverlay() {
        // Clearing first keeps markers from stacking up on each resume.
        clearOverlay();
        initOverlay();
    }

    public void setMapType(int type) {
        mBaiduMap.setMapType(type);
    }

    /**
     * Does not redraw by itself; the new list appears on the next resetOverlay, such as the one
     * onResume runs.
     */
    public void setModelList(List<MapModel> modelList) {
        this.modelList = modelList;
    }

}
