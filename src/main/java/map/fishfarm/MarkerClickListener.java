/*
 * Opens the navigation info window for a tapped marker. It reads the map point that
 * FishMapController stored in the marker's extra bundle and places the window at the marker's
 * position.
 */
package map.fishfarm;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint;

import java.io.Serializable;

public final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    public final FishMapController helper;

    public MarkerClickListener(FishMapController fishMapController) {
        this.helper = fishMapController;
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        // Markers without extra info or without a map point under "marker_point" are not ours, so
        // false lets the map handle the click.
        Bundle extraInfo = marker.getExtraInfo();
        IxraRioMapPoint poiItem = null;
        Serializable serializable = extraInfo != null ? extraInfo.getSerializable("marker_point") : null;
        if (serializable instanceof IxraRioMapPoint) {
            poiItem = (IxraRioMapPoint) serializable;
        }
        if (poiItem == null) {
            return false;
        }
        LatLng position = marker.getPosition();
        // getClass() throws NullPointerException if the marker has no position, before the window
        // is built.
        position.getClass();
        this.helper.showNavWindow(poiItem, position);
        // Returning true marks the click as handled.
        return true;
    }
}
