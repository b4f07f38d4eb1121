// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers. A reverse geocode asks the backend's stand-in for the place nearest the point and answers its address parts, the
// point and the places within the option's radius through the listener, or "no result" (RESULT_NOT_FOUND) when there is none or the server is not running (see SearchBackend).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchBackend;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener value) {
        listener = value;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.getLocation() == null) {
            return false;
        }
        LatLng point = option.getLocation();
        Map<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(point.latitude));
        params.put("lng", String.valueOf(point.longitude));
        params.put("radius", String.valueOf(option.radius));
        SearchBackend.ask("/map/search/reverse", params, data -> {
            if (!destroyed && listener != null) {
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                JSONObject nearest = data == null ? null : data.optJSONObject("nearest");
                if (nearest != null) {
                    JSONArray places = data.optJSONArray("places");
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.address = nearest.optString("address");
                    result.location = point;
                    result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
                    result.addressDetail.province = nearest.optString("province");
                    result.addressDetail.city = nearest.optString("city");
                    result.addressDetail.district = nearest.optString("district");
                    result.poiList = new ArrayList<>();
                    for (int i = 0; i < places.length(); i++) result.poiList.add(SearchBackend.place(places.optJSONObject(i)));
                }
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
