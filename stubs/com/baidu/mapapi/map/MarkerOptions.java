// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), not served and built on a native renderer
// (libBaiduMapSDK_*.so) and Baidu's map servers: what a marker is built from.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    LatLng position;
    BitmapDescriptor icon;
    String title;
    boolean draggable;
    int yOffset;
    int zIndex;
    Bundle extraInfo;

    public MarkerOptions position(LatLng value) {
        position = value;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor value) {
        icon = value;
        return this;
    }

    public MarkerOptions title(String value) {
        title = value;
        return this;
    }

    public MarkerOptions draggable(boolean value) {
        draggable = value;
        return this;
    }

    public MarkerOptions yOffset(int value) {
        yOffset = value;
        return this;
    }

    public MarkerOptions zIndex(int value) {
        zIndex = value;
        return this;
    }

    public MarkerOptions extraInfo(Bundle value) {
        extraInfo = value;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    Overlay create(BaiduMap map) {
        // Only a missing position throws here; the SDK also throws IllegalArgumentException when
        // no icon is set, while this stub builds a Marker with a null icon.
        if (position == null) {
            throw new IllegalArgumentException("when you add marker, you must set the position");
        }
        return new Marker(this);
    }
}
