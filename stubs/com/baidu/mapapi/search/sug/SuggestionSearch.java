// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers. A request asks the backend's stand-in for the places whose name holds the keyword (in the option's city when it limits to it) and answers them through
// the listener, or "no result" (RESULT_NOT_FOUND) when none matches or the server is not running (see SearchBackend).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchBackend;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener value) {
        listener = value;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.getKeyword() == null) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", option.getKeyword());
        params.put("city", option.city == null ? "" : option.city);
        params.put("citylimit", String.valueOf(Boolean.TRUE.equals(option.cityLimit)));
        SearchBackend.ask("/map/search/suggestion", params, data -> {
            if (!destroyed && listener != null) {
                SuggestionResult result = new SuggestionResult();
                JSONArray places = data == null ? null : data.optJSONArray("places");
                if (places != null && places.length() > 0) {
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.allSuggestions = new ArrayList<>();
                    for (int i = 0; i < places.length(); i++) {
                        JSONObject place = places.optJSONObject(i);
                        SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                        info.key = place.optString("name");
                        info.uid = place.optString("uid");
                        info.city = place.optString("city");
                        info.district = place.optString("district");
                        info.address = place.optString("address");
                        info.pt = new LatLng(place.optDouble("lat"), place.optDouble("lng"));
                        result.allSuggestions.add(info);
                    }
                }
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
