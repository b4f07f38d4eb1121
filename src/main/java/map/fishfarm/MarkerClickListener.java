package map.fishfarm;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    public final FishMapController helper;

    public MarkerClickListener(FishMapController fishMapController) {
        this.helper = fishMapController;
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        // Markers without extra info or without a PoiItem under "marker_point" are not ours, so
        // false lets the map handle the click.
        Bundle extraInfo = marker.getExtraInfo();
        PoiItem poiItem = null;
        Serializable serializable = extraInfo != null ? extraInfo.getSerializable("marker_point") : null;
        if (serializable instanceof PoiItem) {
            poiItem = (PoiItem) serializable;
        }
        if (poiItem == null) {
            return false;
        }
        LatLng position = marker.getPosition();
        // Fails fast with a NullPointerException if the marker has no position.
        position.getClass();
        this.helper.showNavWindow(poiItem, position);
        return true;
    }
}
