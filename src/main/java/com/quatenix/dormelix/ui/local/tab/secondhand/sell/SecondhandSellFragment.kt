/*
 * Shows one tab's secondhand feeds in a two-column staggered grid that pages through a
 * ListRVHelper. onPageViewCreated must run first: it reads the Tab argument and builds the
 * adapter, data source and list helper that every other method uses. getRequest builds the request
 * from the tab's URL, domain and params. applyParams parses the JSON off the main thread, then
 * fills the adapter and sets the empty or content state on the main thread. A shared loading flag
 * is set in getRequest and cleared one second after data is applied, and EventBus city events
 * trigger a reload only while it is clear.
 */
package com.quatenix.dormelix.ui.local.tab.secondhand.sell

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.MultiTypeAdapter
import app.binding.LocalTabSvideoListBinding
import app.label.TextLabel
import utils.AppUtils
import utils.GsonUtils
import com.google.gson.JsonObject
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.module.homepage.HomeFeeds
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedDataSource
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.RequestData
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import decoration.GridItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.request.ApiRequestSpec
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ixvatec.scaffold.stateview.ViewState
import java.util.HashMap

class SecondhandSellFragment : BaseV3Fragment<LocalTabSvideoListBinding>(), ApiRequestSpec {

    /**
     * Set from the "tab" argument in onPageViewCreated; as a lateinit, reading it earlier throws.
     */
    lateinit var tabModel: Tab
    /**
     * The helper and the adapter stay null until onPageViewCreated, and later code dereferences
     * both with !!.
     */
    var listHelper: ListRVHelper<*>? = null
    var adapter: MultiTypeAdapter? = null

    override fun enableEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCityRefreshEvent(event: TextLabel) {
        // Skips events before the first load, during a request, and for one second after data is
        // applied.
        if (hasLoaded && !loading) {
            // Example: with URL "/local/feeds" and event text "Shanghai", the strings differ and
            // the URL contains "local", so this is true.
            val isFishCity = tabModel.request_url != event.text && tabModel.request_url.contains("local")
            // A URL containing "secondhand" reloads on every event, whatever the text.
            val isSecondHand = tabModel.request_url.contains("secondhand")
            if (isFishCity || isSecondHand) {
                // Moves back to the top so the reloaded first page is in view.
                binding.recyclerView.scrollToPosition(0)
                listHelper!!.load()
            }
        }
    }


    /**
     * Gates the city-change reload.
     */
    var loading = false
    override fun loadData() {
        listHelper?.load()
    }

    /**
     * Scrolls to the top only when items are already shown, then marks a request as in flight.
     */
    override fun getRequest(): RequestData {
        adapter?.run {
            if (data.size > 0) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
        loading = true
        // Only the domain "API_DORMELIX" selects 1; any other value, including empty, selects 2.
        val api = if ("API_DORMELIX" == tabModel.request_domain) 1 else 2
        return ApiRequestBuilder(
            tabModel.request_url, api
        ).apply {
            httpMethod = 1
            addParams(tabModel.request_params)
        }.build()
    }

    override fun applyParams(obj: JsonObject) {
        // Runs in lifecycleScope, so destroying the view lifecycle cancels the delay and the flag
        // reset.
        lifecycleScope.launch {
            // Parses on the IO dispatcher into a map with at most two entries.
            val dataMap = withContext(Dispatchers.IO) {
                val params = HashMap<String, Any>()
                if (obj.has("secondhands")) {
                    params["secondhands"] = GsonUtils.getGson().fromJson(obj.get("secondhands"), GsonUtils.typeOf(HomeFeeds::class.java))
                }
                if (obj.has("nextPage")) {
                    val nextPage = obj.get("nextPage").asInt
                    params["nextPage"] = nextPage
                }
                return@withContext params
            }
            withContext(Dispatchers.Main) {
                // Applies data only when both keys are present; otherwise the list and state stay
                // unchanged, but the flag is still cleared.
                if (dataMap.containsKey("secondhands") && dataMap.containsKey("nextPage")) {
                    val homeFeeds = dataMap["secondhands"] as List<Feed>
                    val nextPage = dataMap["nextPage"] as Int
                    adapter!!.setNewData(homeFeeds)
                    listHelper!!.setNextPage(nextPage)
                    // Checked after replacement, so an empty "secondhands" array shows the EMPTY
                    // state.
                    val isEmpty = adapter!!.data.isEmpty()
                    val state = if (isEmpty) ViewState.EMPTY else ViewState.CONTENT
                    multiStateView?.apply {
                        this as StateLayoutManager
                        applyState(state)
                    }
                }
            }

            // release the loading flag one second after the data has been applied
            delay(1000)
            loading = false
        }

    }

    override fun onCreateAppBarView(): View? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Throws if the fragment was created without a "tab" Parcelable.
        tabModel = requireArguments().getParcelable<Tab>("tab")!!
        binding.recyclerView.setBackgroundColor(Color.parseColor("#F8F8F8"))
        adapter = MultiTypeAdapter(21)
        // Given the same tab and params that getRequest uses.
        val dataSource = FeedDataSource().also {
            it.tab = tabModel
            it.addRequestParams(tabModel.request_params)
        }
        listHelper = ListRVHelper(this, dataSource).apply {
            setInterceptionScrollFling(true)
            setDefaultFirstPage(0)
            setEnableItemDecoration(true)
            // The cast assumes multiStateView is a StateLayoutManager.
            setPageStateChangeListener { state ->
                multiStateView?.apply {
                    this as StateLayoutManager
                    applyState(state)
                }
            }
        }
        // Item taps are accepted but do nothing.
        adapter!!.setOnItemClickListener { _, _, _ -> }
        listHelper!!.also {
            // With GAP_HANDLING_NONE, items are not moved to close column gaps.
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            // 8dp spacing across 2 spans.
            val itemDecoration = GridItemDecoration(AppUtils.dpToPx(8f), true, 2)
            it.setRecyclerLayoutManager(layoutManager)
            it.setRecyclerViewItemDecoration(itemDecoration)
            // The layout manager and decoration are handed over before build attaches the list to
            // the root view.
            it.build(binding.root, adapter)
            it.recyclerView
        }
    }


}
