/*
 * Draws map points as markers on the Baidu map held by a MapView, plus one marker for the location
 * stored in ProjectConst.cityLocation, and shows an info window for a point with its name, a
 * shortened address and a navigation button. initMap must run first: it takes the BaiduMap from
 * the view once and installs both click listeners, and any later call only redraws. refreshMarkers
 * reads whatever list is in points at that moment. MarkerClickListener reads the point back from a
 * marker's extra bundle and calls showNavWindow. release turns location off, destroys the view,
 * recycles both icons and drops the map reference, after which refreshMarkers does nothing.
 */
package map.fishfarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.quatenix.common.request.ImageUrlMapper;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint;
import com.quatenix.dormelix.common.util.BaiduMapUtil;

import com.quatenix.dormelix.Const.ProjectConst;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.text.StringsKt;

public final class FishMapController {
    /**
     * Null until initMap and again after release; every method checks it, so it also serves as the
     * "map is ready" flag.
     */
    public BaiduMap baiduMap;
    public final BitmapDescriptor currentIcon;
    public final LayoutInflater inflater;
    public final BitmapDescriptor normalIcon;
    public final MapView mapView;
    public final Function1 requester;
    /**
     * Public and replaceable; it starts empty, so a refresh before any points are assigned only
     * clears the map.
     */
    public List<IxraRioMapPoint> points;
    public final TextView statusView;

    public FishMapController(MapView mapView, TextView textView, LayoutInflater layoutInflater, ImageUrlMapper imageUrlMapper) {
        this.mapView = mapView;
        this.statusView = textView;
        this.inflater = layoutInflater;
        this.requester = imageUrlMapper;
        this.points = CollectionsKt.emptyList();

        BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(R.drawable.icon_point_yujudian);
        // getClass() works as a null check: a null descriptor throws NullPointerException here
        // instead of failing later when a marker is drawn.
        fromResource.getClass();
        this.normalIcon = fromResource;

        BitmapDescriptor fromResource2 = BitmapDescriptorFactory.fromResource(R.drawable.icon_point_curr);
        fromResource2.getClass();
        this.currentIcon = fromResource2;
    }

    public final void initMap() {
        // A repeated call skips setup so the click listeners are not installed a second time, and
        // only redraws.
        if (this.baiduMap != null) {
            refreshMarkers();
            return;
        }

        BaiduMapUtil.showQualificationInfo(this.mapView, this.statusView);
        this.mapView.showZoomControls(false);

        BaiduMap baiduMap = this.mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(new MapClickListener(baiduMap));
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
        this.baiduMap = baiduMap;

        refreshMarkers();
    }

    public final void refreshMarkers() {
        BaiduMap baiduMap = this.baiduMap;
        if (baiduMap != null) {
            // clear() removes every overlay, including the location marker and the previous list's
            // markers, so each refresh rebuilds from scratch; with no points the map stays blank,
            // without even the location marker.
            baiduMap.clear();
            if (this.points.isEmpty()) {
                return;
            }

            // The current location is stored as "longitude,latitude".
            String currentLocation = ProjectConst.cityLocation;
            LatLng destLocation = null;
            // For example "120.15,30.28" gives LatLng(30.28, 120.15); a null or blank string,
            // fewer than two parts, or a part that is not a number leaves destLocation null and
            // draws no location marker.
            if (currentLocation != null && !kotlin.text.StringsKt.isBlank(currentLocation)) {
                List parts = kotlin.text.StringsKt.split(currentLocation, new String[]{","}, false, 0);
                if (parts.size() >= 2) {
                    Double longitude = StringsKt.toDoubleOrNull((String) parts.get(0));
                    if (longitude != null) {
                        Double latitude = StringsKt.toDoubleOrNull((String) parts.get(1));
                        if (latitude != null) {
                            destLocation = new LatLng(latitude, longitude);
                        }
                    }
                }
            }
            if (destLocation != null) {
                // zIndex 10000 keeps this marker above the point markers, whose zIndex is their
                // list index.
                baiduMap.addOverlay(new MarkerOptions().position(destLocation).icon(this.currentIcon).zIndex(10000).draggable(false));
            }

            int i6 = 0;
            for (Object obj : this.points) {
                int i10 = i6 + 1;
                // The index goes negative only after wrapping past Integer.MAX_VALUE, and the
                // Kotlin helper then throws.
                if (i6 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                IxraRioMapPoint poiItem = (IxraRioMapPoint) obj;
                MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(poiItem.getLatitude(), poiItem.getLongitude()))
                    .icon(this.normalIcon)
                    .zIndex(i6)
                    .draggable(false);
                Overlay addOverlay = baiduMap.addOverlay(markerOptions);
                // If the overlay is not a Marker, the point is drawn without extra info, so
                // MarkerClickListener ignores clicks on it.
                Marker marker = addOverlay instanceof Marker ? (Marker) addOverlay : null;
                if (marker != null) {
                    Bundle bundle = new Bundle();
                    // The "marker_point" key must match the one MarkerClickListener reads.
                    bundle.putSerializable("marker_point", poiItem);
                    marker.setExtraInfo(bundle);

                    // With exactly one point, the map centres on it and its window opens at once,
                    // without a click.
                    if (this.points.size() == 1) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));
                        LatLng position = marker.getPosition();
                        position.getClass();
                        showNavWindow(poiItem, position);
                    }
                }
                i6 = i10;
            }

            // With several points, the map centres on the location marker if one was parsed, else
            // on the first point; only the centre moves, not the zoom.
            if (this.points.size() > 1) {
                LatLng latLng = destLocation;
                if (latLng == null) {
                    IxraRioMapPoint firstPoint = CollectionsKt.firstOrNull(this.points);
                    if (firstPoint != null) {
                        latLng = new LatLng(firstPoint.getLatitude(), firstPoint.getLongitude());
                    }
                }
                if (latLng != null) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                }
            }
        }
    }

    public final void release() {
        BaiduMap baiduMap = this.baiduMap;
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        // Catching here lets the icons still be recycled and the reference cleared if onDestroy
        // throws.
        try {
            this.mapView.onDestroy();
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        this.normalIcon.recycle();
        this.currentIcon.recycle();
        this.baiduMap = null;
    }

    public final void showNavWindow(final IxraRioMapPoint poiItem, LatLng latLng) {
        View inflate = this.inflater.inflate(R.layout.fishfarm_map_nav_fragment, null);
        ((TextView) inflate.findViewById(R.id.fishfarm_title)).setText(poiItem.getName());

        TextView textView = (TextView) inflate.findViewById(R.id.fishfarm_address);
        String address = poiItem.getAddress();
        // A 15-character address shows its first 12 characters plus "..."; an address of 12
        // characters or fewer is shown whole.
        if (address.length() > 12) {
            address = address.substring(0, 12).concat("...");
        }
        textView.setText(address);

        inflate.findViewById(R.id.nav_map).setOnClickListener(new app.clicks.ClickDispatcher(24, this, poiItem));

        // The y offset of -47 places the window above the marker's position rather than over it.
        InfoWindow infoWindow = new InfoWindow(inflate, latLng, -47);
        BaiduMap baiduMap = this.baiduMap;
        // After release the window is still built but never shown.
        if (baiduMap != null) {
            baiduMap.showInfoWindow(infoWindow);
        }
    }
}
