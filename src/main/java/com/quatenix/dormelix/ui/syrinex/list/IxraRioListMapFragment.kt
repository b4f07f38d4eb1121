/*
 * Shows the list's shop items as points on a map instead of as rows, sharing its paging state,
 * item data and request parameters with the base fragment through the overridden properties. Data
 * comes in two ways: onDisplayTypeChanged hands over state already loaded elsewhere, and
 * onRequestParamsChanged fetches page 0 again and replaces the items. After either one,
 * renderMapPoints pushes the items to the map controller. The controller is created in
 * onPageViewCreated, resumed and paused with the fragment, and destroyed and nulled in
 * onDestroyView.
 */
package com.quatenix.dormelix.ui.syrinex.list

import app.util.ScaffoldLayout
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.quatenix.dormelix.databinding.SyrinexListMapFragmentBinding
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapController
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.rxjava.rxlife.RxLife

class IxraRioListMapFragment : IxraRioListBaseFragment<SyrinexListMapFragmentBinding>() {
    private val mListRvData = arrayListOf<SyriNexItemModel>()
    private val mApiClient = HttpRequestBuilder.with<JsonObject>("/appv3/syrinex/list")
    private val mRequestParams = hashMapOf<String, String>()
    /**
     * Set from the response's "nextPage" in parseShops or handed in by onDisplayTypeChanged; read
     * by the base class through nextPage.
     */
    private var mNextPage = 0
    private var mapController: IxraRioMapController? = null

    override val nextPage: Int
        get() = mNextPage
    override val currentData: List<SyriNexItemModel>
        get() = mListRvData
    override val currentRequestParams: Map<String, String>
        get() = mRequestParams

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        mapController = IxraRioMapController(
            binding.bmapView,
            binding.tvQualificationInfo,
            layoutInflater,
            { ScaffoldLayout.onEvent("satellite_address") },
        ).also { controller ->
            controller.init()
            // Draws whatever items are already held, so data handed over before the view existed
            // appears once the map is set up.
            controller.points = IxraRioMapPoint.toMapPoints(mListRvData)
        }
    }

    private fun renderMapPoints() {
        // Does nothing while mapController is null, before onPageViewCreated or after
        // onDestroyView; the items are kept and drawn on the next view creation.
        mapController?.points = IxraRioMapPoint.toMapPoints(mListRvData)
    }

    override fun onRequestParamsChanged(requestParams: Map<String, String>) {
        // New keys override old ones, but keys missing from requestParams keep their earlier
        // values. The page is then forced to "0" so the result replaces the map rather than
        // extending it.
        mRequestParams.putAll(requestParams)
        mRequestParams["page"] = "0"
        mApiClient.params(mRequestParams)
            .setType(1)
            .build()
            .map { parseShops(it) }
            .to(RxLife.to(this))
            .subscribe(object : HttpResultCallback<List<SyriNexItemModel>>() {
                override fun _onNext(result: List<SyriNexItemModel>) {
                    mListRvData.clear()
                    mListRvData.addAll(result)
                    renderMapPoints()
                }

                // On failure the earlier items and map points stay as they were.
                override fun _onError(message: String) {
                    ToastUtils.showShort(message)
                }
            })
    }

    override fun onDisplayTypeChanged(
        requestParams: Map<String, String>,
        dataList: List<SyriNexItemModel>,
        mNextPage: Int,
    ) {
        mListRvData.clear()
        mListRvData.addAll(dataList)
        // Unlike onRequestParamsChanged, this replaces the parameters entirely instead of merging
        // into them.
        mRequestParams.clear()
        mRequestParams.putAll(requestParams)
        this.mNextPage = mNextPage
        renderMapPoints()
    }

    /**
     * The map loads nothing on its own; data arrives only through the two callbacks above.
     */
    override fun loadData() = Unit

    override fun onResume() {
        super.onResume()
        mapController?.resume()
    }

    override fun onPause() {
        mapController?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapController?.destroy()
        // Nulling the controller makes renderMapPoints and the lifecycle calls skip the destroyed
        // map view.
        mapController = null
        super.onDestroyView()
    }

    /**
     * Runs inside the map step before _onNext and updates mNextPage as a side effect. If
     * "nextPage" is missing, the old value stays. If "shops" is missing or not an array, this
     * returns an empty list, which then clears the map.
     */
    private fun parseShops(it: JsonObject): List<SyriNexItemModel> {
        if (it.has("nextPage")) {
            mNextPage = it.get("nextPage").asInt
        }
        val list = arrayListOf<SyriNexItemModel>()
        if (it.has("shops") && it.get("shops").isJsonArray) {
            val shops = GsonUtils.getGson().fromJson<List<SyriNexItemModel>>(
                it["shops"],
                GsonUtils.getListType(SyriNexItemModel::class.java)
            )
            list.addAll(shops)
        }
        return list
    }
}
