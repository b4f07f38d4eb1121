/*
 * Shows appv3/syrinex/list results as map markers instead of a list, with no paging. Items, filter
 * params and a count are kept in fields; onDataLoaded replaces them and redraws the markers.
 * loadWithParams sends one request for page 0, and its result arrives through ActionSubscriber.
 * The map controller lives from onPageViewCreated to onDestroyView and receives the map view's
 * pause and resume calls.
 */
package com.quatenix.dormelix.ui.syrinex.list

import android.os.Bundle
import androidx.appcompat.widget.m_2
import app.net.api.ApiRequest
import app.binding.SyriNexMapFragment
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import map.fishfarm.FishMapController
import map.fishfarm.MapPointConverter
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint
import app.download.NavigationUtil

class IxraRioMapFragment : SyriNexListBaseFragment<SyriNexMapFragment>() {


    var mapPresenter: FishMapController? = null
    private var totalCount = 0

    val dataList = arrayListOf<Any>()
    private val request = ApiRequest.forModule("/appv3/syrinex/list")
    private val params = hashMapOf<String, String>()

    /**
     * Data arrives only through onDataLoaded or loadWithParams.
     */
    override fun loadData() {
    }

    /**
     * The controller is released and cleared before super, so later onDataLoaded calls skip the
     * marker update instead of touching a released map.
     */
    override fun onDestroyView() {
        mapPresenter?.release()
        mapPresenter = null
        super.onDestroyView()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        mapPresenter = FishMapController(
            binding.mapView,
            binding.qualificationInfo,
            layoutInflater,
            ImageUrlMapper(15)
        ).apply {
            initMap()
            // dataList may already hold items, because onDataLoaded stores them even while
            // mapPresenter is still null.
            points = MapPointConverter.toMapPoints(this@IxraRioMapFragment.dataList) as List<IxraRioMapPoint>
            refreshMarkers()
        }
    }

    override fun onPause() {
        mapPresenter?.mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapPresenter?.mapView?.onResume()
    }

    override fun getItems(): java.util.ArrayList<Any>? {
        return this@IxraRioMapFragment.dataList
    }

    override fun getFilterParams(): HashMap<String, String>? {
        return params
    }

    override fun getPageType(): Int {
        return totalCount
    }

    override fun onDataLoaded(
        params: HashMap<String, String>,
        items: java.util.ArrayList<Any>,
        pageType: Int
    ) {
        this@IxraRioMapFragment.apply {
            this.dataList.clear()
            this.dataList.addAll(items)
            // Inside this block, plain params is the method argument. The field is cleared first
            // so that keys from an earlier filter do not linger.
            this.params.clear()
            this.params.putAll(params)
            totalCount = pageType
        }
        mapPresenter?.apply {
            points = MapPointConverter.toMapPoints(this@IxraRioMapFragment.dataList) as List<IxraRioMapPoint>
            refreshMarkers()
        }
    }

    override fun loadWithParams(params: Map<String, String>) {
        request.putParams(
            this.params.apply {
                putAll(params)
                put("page", "0")
            }
        )
        request.method = 1
        // Fetches, maps the response with m_2 and subscribes with ActionSubscriber; bindLifecycle
        // ties the subscription to this fragment's lifecycle.
        request.fetchData()
            .map(m_2(this, 20))
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(ActionSubscriber(this, 7))
    }
}
