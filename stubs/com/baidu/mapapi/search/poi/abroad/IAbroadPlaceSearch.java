// Stand-in for the overseas place search of the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not
// served): the five searches, each reporting through the caller's callback.
package com.baidu.mapapi.search.poi.abroad;

import com.baidu.mapapi.search.common.SearchCallback;

public interface IAbroadPlaceSearch {

    void searchAbroadPlaceSuggestion(AbroadPlaceSuggestOption option, SearchCallback callback);

    void searchAbroadPolygonRegionPlace(AbroadPlacePolygonRegionOption option, SearchCallback callback);

    void searchAbroadPlaceDetail(AbroadPlaceDetailOption option, SearchCallback callback);

    void searchAbroadAroundRegionPlace(AbroadPlaceAroundRegionOption option, SearchCallback callback);

    void searchAbroadAdministrativeRegionPlace(AbroadPlaceAdministrativeRegionOption option, SearchCallback callback);
}
