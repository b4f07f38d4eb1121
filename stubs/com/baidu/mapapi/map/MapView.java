// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), not served and built on a native renderer
// (libBaiduMapSDK_*.so) and Baidu's map servers. The view is a plain FrameLayout that draws no map: it holds one
// BaiduMap (see there) and the zoom controls (w_2); touches on it are reported to the map's touch listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapsdkplatform.comapi.map.w_2;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private w_2 zoomControls;
    private boolean scaleControlShown = true;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        addZoomControls();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addZoomControls();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addZoomControls();
    }

    private void addZoomControls() {
        zoomControls = new w_2(getContext(), map);
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) {
            map.mapTouchListener.onTouch(event);
        }
        return super.onTouchEvent(event);
    }
}
