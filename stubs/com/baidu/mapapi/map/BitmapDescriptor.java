// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), not served and built on a native renderer
// (libBaiduMapSDK_*.so) and Baidu's map servers: an image for a marker.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        bitmap = null;
    }
}
