// Stand-in for the Baidu Map utilities (com.baidu.lbsyun:BaiduMapSDK_Util), not served: route planning hands the route to the Baidu Map app through its URI scheme; where no app takes that URI (as
// here) it throws, as the SDK does when the app is missing, and the caller's own "not installed" path runs.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {

    public static boolean openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        if (option == null || context == null || (option.endPoint == null && option.endName == null)) {
            throw new IllegalArgumentException("route end is missing");
        }
        String uri = "baidumap://map/direction?mode=driving"
                + "&origin=" + end(option.startPoint, option.startName)
                + "&destination=" + end(option.endPoint, option.endName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new IllegalStateException("the Baidu Map app is not installed");
        }
        context.startActivity(intent);
        return true;
    }

    private static String end(LatLng point, String name) {
        String label = name == null ? "" : Uri.encode(name);
        return point == null ? label : "name:" + label + "|latlng:" + point.latitude + "," + point.longitude;
    }
}
