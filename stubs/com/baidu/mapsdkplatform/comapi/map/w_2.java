// Stand-in for the zoom controls of the Baidu Map SDK's map view (com.baidu.lbsyun:BaiduMapSDK_Map, not served and
// native), under the scrambled name its caller looks for among the MapView's children: two buttons that zoom the
// map in and out by one level.
package com.baidu.mapsdkplatform.comapi.map;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

public class w_2 extends LinearLayout {

    public w_2(Context context, BaiduMap map) {
        super(context);
        setOrientation(VERTICAL);
        Button zoomIn = new Button(context);
        zoomIn.setText("+");
        zoomIn.setOnClickListener(v -> map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom + 1f)));
        Button zoomOut = new Button(context);
        zoomOut.setText("-");
        zoomOut.setOnClickListener(v -> map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom - 1f)));
        addView(zoomIn);
        addView(zoomOut);
    }
}
