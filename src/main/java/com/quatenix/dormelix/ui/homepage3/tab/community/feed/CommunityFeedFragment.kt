/*
 * Shows one community tab's feed, taken either from feeds and a next page passed in the arguments
 * or fetched from the tab's URL. ListRVHelper2 gets its request from getRequest and hands the
 * response to applyParams, which parses it off the main thread and then fills the adapter and the
 * state view. isLoading links that path to the event handler, which drops refresh events while a
 * request is running.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.r_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import network.request.ApiRequestSpec
import com.google.gson.JsonObject
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.RequestData
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import app.binding.HomepageFeedListBinding
import ui.decoration.ListDividerDecoration
import app.label.TextLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import app.typetokens.homepage.PageDataParser
import com.ixvatec.scaffold.stateview.ViewState

class CommunityFeedFragment : BaseV3Fragment<HomepageFeedListBinding>(), ApiRequestSpec {

    /**
     * Read from the arguments on first use; the !! makes a missing "tab" entry throw, so every
     * creator must pass one.
     */
    val tab: Tab by lazy {
        requireArguments().getParcelable<Tab>("tab")!!
    }

    val recycledPool = RecyclerView.RecycledViewPool()

    var feeds: ArrayList<Feed>? = null
    var nextPage = 0
    var adapter: FeedMultiTypeAdapter? = null
    var listHelper: ListRVHelper2<*>? = null

    // Set while a request is running, cleared one second after its result is shown
    var isLoading = false

    override fun enableEventBus(): Boolean = true

    /**
     * Reloads only once hasLoaded is true; the first fill comes from onPageViewCreated instead.
     */
    override fun loadData() {
        if (hasLoaded) {
            listHelper?.load()
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        feeds = requireArguments().getParcelableArrayList("feeds")
        nextPage = requireArguments().getInt("nextPage", 0)

        adapter = FeedMultiTypeAdapter(recycledPool, true)

        val dataSource = FeedDataSource(tab)
        listHelper = ListRVHelper2(this, dataSource).apply {
            setPageStateChangeListener(r_2(this@CommunityFeedFragment, 18))
            val decoration = ListDividerDecoration(requireActivity(), RecyclerView.VERTICAL, 0)
            decoration.setDividerStyle(Color.parseColor("#EEEEEE"), 1, 0f, 0f)
            setRecyclerViewItemDecoration(decoration)
            build(binding.recyclerView, adapter)
        }
        binding.rootView.addOnScrollListener(FeedScrollListener(0))

        // Prefilled feeds skip the first request: they are shown as they are, and the helper
        // continues paging from the passed nextPage, which defaults to 0.
        if (feeds?.isNotEmpty() == true) {
            adapter?.setList(feeds)
            listHelper?.setNextPage(nextPage)
        } else {
            listHelper?.load()
        }
    }

    override fun getRequest(): RequestData? {
        // Building a request also scrolls a non-empty list back to the top, so every reload starts
        // from the first item.
        if ((adapter?.data?.size ?: 0) > 0) {
            binding.rootView.scrollToPosition(0)
        }
        isLoading = true
        // Any domain other than "API_DORMELIX" maps to 2.
        val domain = if ("API_DORMELIX" == tab.request_domain) 1 else 2
        val requestBuilder = ApiRequestBuilder(tab.request_url, domain).apply {
            method = 1
            addParams(tab.request_params)
        }
        return requestBuilder.build()
    }

    override fun applyParams(params: JsonObject) {
        // Second-hand responses carry their list under "secondhands"; copying it under "feeds"
        // gives them the same key as other responses before parsing.
        if (params.has("secondhands")) {
            params.add("feeds", params.get("secondhands"))
        }

        lifecycleScope.launch {
            // Parsing and FeedReporter.process run on the IO dispatcher; the adapter and the state
            // view are touched only after switching back to Main.
            val feedData = withContext(Dispatchers.IO) {
                PageDataParser.parseHomePageData(params).also {
                    val feeds = it.feeds
                    com.quatenix.utils.FeedReporter.process(feeds)
                    it.feeds = feeds
                }
            }
            withContext(Dispatchers.Main) {
                adapter?.setList(feedData.feeds)
                listHelper?.setNextPage(feedData.nextPage)
                (multiStateView as StateLayoutManager?)?.let {
                    // A null or empty list shows the EMPTY state, otherwise CONTENT.
                    if (feedData.feeds.orEmpty().isNotEmpty()) {
                        it.applyState(ViewState.CONTENT)
                    } else {
                        it.applyState(ViewState.EMPTY)
                    }
                }
            }

            // The flag stays set for a second after the list appears, so events that arrive right
            // after a refresh are also dropped.
            delay(1000L)
            isLoading = false
        }
    }

    @Subscribe
    fun onChangeCityRefreshEvent(e: TextLabel) {
        // Events that arrive before the first load or during a request are ignored.
        if (!hasLoaded || isLoading) return
        val url = tab.request_url
        // Example: a tab URL containing "local" refreshes when the event text differs from the
        // URL; one containing "secondhand" refreshes on every event; any other tab ignores the
        // event.
        val cityRefresh = url != e.text && url.contains("local")
        val secondHandRefresh = url.contains("secondhand")
        if (cityRefresh || secondHandRefresh) {
            binding.rootView.scrollToPosition(0)
            (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)
            listHelper?.load()
        }
    }

    override fun onCreateAppBarView(): View? = null
}
