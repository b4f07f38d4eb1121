// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers. No search server exists here yet, so a search answers "no result" through the listener (see SearchBackend).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchBackend;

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
        SearchBackend.answer(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(new PoiResult());
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
