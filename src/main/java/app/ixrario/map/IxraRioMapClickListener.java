/*
 * Handles clicks on the fish shop detail map page. One listener class serves several buttons, each
 * built with its own type code, and onClick switches on that code. It either finishes the hosting
 * activity or changes the layer of the Baidu map held by the activity's presenter.
 */
package app.ixrario.map;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioMapActivity;

import map.fishfarm.FishMapController;

// 鱼店详情-地图
public final class IxraRioMapClickListener implements View.OnClickListener {

    /**
     * 类型
     * 0、1：关闭页面
     * 2：普通地图
     * 其他：卫星地图
     */
    public final int type;

    // 当前 Activity
    public final IxraRioMapActivity activity;

    public IxraRioMapClickListener(IxraRioMapActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        IxraRioMapActivity activity = this.activity;

        // Types 0 and 1 behave the same. Any value other than 0, 1 or 2 (for example 3) falls to
        // default and selects the satellite layer.
        switch (type) {

            // 关闭
            case 0:
                activity.finish();
                break;

            // 关闭
            case 1:
                activity.finish();
                break;

            // 普通地图
            case 2: {
                // The presenter or its map may be null, and the click then changes nothing.
                FishMapController fishMapController = activity.presenter;
                if (fishMapController != null) {
                    BaiduMap baiduMap = fishMapController.baiduMap;
                    if (baiduMap != null) {
                        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    }
                }

                break;
            }

            // 卫星地图
            default: {
                FishMapController fishMapController = activity.presenter;
                if (fishMapController != null) {
                    BaiduMap baiduMap = fishMapController.baiduMap;
                    if (baiduMap != null) {
                        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    }
                }

                break;
            }
        }
    }
}
