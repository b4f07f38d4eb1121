/*
 * Feeds Baidu map POI search results into the search activity's paged list. Each page result
 * re-enables the search input, then appends that page's POIs and tells the list whether another
 * page follows. A null result takes a separate path and adds no data.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import utils.LogUtils

class FishingPondPoiSearchResultListener(val activity: FishingPondPoiSearchActivity) : OnGetPoiSearchResultListener {
    override fun onGetPoiResult(poiResult: PoiResult?) {
        // The input is re-enabled before the null check, so it comes back even when the search
        // returned nothing.
        activity.setSearchInputEnabled(true)

        LogUtils.log(poiResult?.currentPageNum, poiResult?.totalPageNum)
        if (poiResult == null) {
            activity.binding.page.k(100, false, false)
            return
        }
        poiResult.let { result ->
            // more pages remain while the current page is not the last one
            activity.binding.page.addData(result.allPoi) {
                // With totalPageNum 3, pages 0 and 1 report that more remain and page 2 ends the
                // list.
                result.currentPageNum < result.totalPageNum - 1
            }
        }
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {

    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {

    }

}
