// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers. A search in a city asks the backend's stand-in for the places whose name or address holds the keyword (in that city when the option limits to it),
// one page of them, and answers them through the listener, or "no result" (RESULT_NOT_FOUND) when none matches or the server is not running (see SearchBackend).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchBackend;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener value) {
        listener = value;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.getKeyword() == null) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", option.getKeyword());
        params.put("city", option.city == null ? "" : option.city);
        params.put("citylimit", String.valueOf(option.cityLimit));
        params.put("page", String.valueOf(option.pageNum));
        params.put("size", String.valueOf(option.pageCapacity));
        SearchBackend.ask("/map/search/poi", params, data -> {
            if (!destroyed && listener != null) {
                PoiResult result = new PoiResult();
                JSONArray places = data == null ? null : data.optJSONArray("places");
                if (places != null && places.length() > 0) {
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.allPoi = new ArrayList<>();
                    for (int i = 0; i < places.length(); i++) result.allPoi.add(SearchBackend.place(places.optJSONObject(i)));
                    result.currentPageNum = data.optInt("page");
                    result.totalPageNum = data.optInt("total_pages");
                }
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
