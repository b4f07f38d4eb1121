/*
 * Closes any open info window when the map itself is tapped, so tapping away from a marker
 * dismisses the window from FishMapController; taps on map POIs are ignored.
 */
package map.fishfarm;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

public final class MapClickListener implements BaiduMap.OnMapClickListener {
    public final BaiduMap map;

    public MapClickListener(BaiduMap baiduMap) {
        this.map = baiduMap;
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        latLng.getClass();
        this.map.hideInfoWindow();
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMapClickListener
    public final void onMapPoiClick(MapPoi mapPoi) {
        mapPoi.getClass();
    }
}
