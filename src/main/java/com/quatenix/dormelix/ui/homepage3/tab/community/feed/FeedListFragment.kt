/*
 * Shows one community feed tab as a paged list driven by ListRVHelper2, which loads through a
 * FeedDataSource built from the Tab passed in the arguments. If the arguments also carry a first
 * page of feeds, those are shown directly and the helper is given the next page; otherwise the
 * helper fetches. A refresh builds a page-1 request from the tab's domain, URL and params, and
 * onRefreshComplete parses the reply on an IO thread before replacing the list and setting the
 * page state. isRefreshing is set when the refresh request is built and cleared one second after
 * its result is shown; while it is set, city-change events are ignored.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatenix.dormelix.ui.homepage3.tab.ITabFragmentRefresh
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.google.gson.JsonObject
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.databinding.HomepageV3FeedListLayoutBinding
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import app.typetokens.homepage.PageDataParser
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.common.rv.decoration.SpacesItemDecoration
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.RequestModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateListener as PageStateChangeListener
import com.quatenix.utils.FeedReporter
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedDataSource as FeedListRequest
import com.ixvatec.scaffold.stateview.ViewState
import event.CityChangeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * 首页 业务动态列表
 */
class FeedListFragment : BaseV3Fragment<HomepageV3FeedListLayoutBinding>(), ITabFragmentRefresh {

    /**
     * Holds the preloaded feeds from the "feeds" argument; null or empty means the first page has
     * to be fetched.
     */
    private var feedList: ArrayList<Feed>? = null

    /**
     * Holds the page handed to the helper when preloaded feeds are shown; it comes from the
     * "nextPage" argument and defaults to 0.
     */
    private var mDefaultNextPage = 0
    /**
     * Read lazily from the arguments; the !! throws if the "tab" argument is missing.
     */
    private val tabConfig by lazy { requireArguments().getParcelable<Tab>("tab")!! }

    /**
     * One pool per fragment, handed to the adapter in initViews.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    internal var mAdapter: FeedMultiTypeAdapter? = null
    private var mListRVHelper: ListRVHelper2<Feed>? = null

    private var isRefreshing = false
    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * 城市切换后，附近或二手列表重新加载
     * @param event CityChangeEvent
     */
    @Subscribe
    fun onChangeCityRefreshEvent(event: CityChangeEvent) {
        // Events that arrive before lazy init completes, or during a refresh, are dropped.
        if (!isLazyInitCompleted())
            return
        if (isRefreshing)
            return
        // A reload happens only when the tab URL contains "local" and differs from event.url, or
        // contains "secondhand". For example, a tab URL "a/local" with event.url "a/local" is
        // skipped, while "a/local" with "b/local" reloads.
        val isCurrentRequestEventLocationType = (tabConfig.request_url != event.url && tabConfig.request_url.contains("local"))
        val isSecondHandTab = tabConfig.request_url.contains("secondhand")
        if (!isCurrentRequestEventLocationType && !isSecondHandTab)
            return
        // The list jumps to the top and shows the loading state before the helper fetches again.
        binding.feedList.scrollToPosition(0)
        multiStateView?.setViewState(ViewState.LOADING)
        mListRVHelper?.load()
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        feedList = requireArguments().getParcelableArrayList("feeds")
        mDefaultNextPage = requireArguments().getInt("nextPage", 0)
        // The adapter and helper are created by initViews, so the preloaded list or the first
        // fetch can only be started after it.
        initViews(savedInstanceState)
        if (!feedList.isNullOrEmpty()) {
            mAdapter?.setList(feedList)
            mListRVHelper?.setNextPage(mDefaultNextPage)
        } else {
            mListRVHelper?.load()
        }
    }

    private fun initViews(savedInstanceState: Bundle?) {
        mAdapter = FeedMultiTypeAdapter(viewPool, true)

        @Suppress("UNCHECKED_CAST")
        mListRVHelper = ListRVHelper2(this, FeedListRequest(tabConfig) as BaseListRVDataSource<Feed>)
        mListRVHelper?.setPageStateChangeListener(
            object : PageStateChangeListener {
                override fun onStateChanged(state: ViewState) {
                    multiStateView?.setViewState(state)
                }
            }
        )
        val decoration = SpacesItemDecoration(requireActivity())
        decoration.setDivider(Color.parseColor("#EEEEEE"), 1, 16f, 16f)
        mListRVHelper?.setRecyclerViewItemDecoration(decoration)
        // The state listener and the divider are configured first, and then build attaches the
        // helper to the layout root with the adapter.
        mListRVHelper?.build(binding.root, mAdapter)

        binding.feedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstVisiblePosition = 0
            private var lastVisiblePosition = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The positions are recorded whenever the scroll state changes; the cast throws if
                // the list is given a layout manager other than LinearLayoutManager.
                firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        })
    }

    override fun getRefreshRequestModel(): RequestModel {
        // The view scrolls to the top only when rows already exist.
        val itemCount = mAdapter?.data?.size ?: 0
        if (itemCount > 0) {
            binding.feedList.scrollToPosition(0)
        }
        isRefreshing = true

        // 请求域：API_DORMELIX 为 1，其余为 2
        return (RequestBuilder.create(if (tabConfig.request_domain == "API_DORMELIX") 1 else 2, tabConfig.request_url)
        .setPage(1).setParams(tabConfig.request_params))
        .buildRequestModel()
    }

    override fun onRefreshComplete(obj: JsonObject) {
        // Some replies carry the list under "secondhands"; it is copied to "feeds" so the parser
        // finds it, replacing any existing "feeds" entry.
        if (obj.has("secondhands")) {
            obj.add("feeds", obj["secondhands"])
        }
        // Parsing and reporting run inside withIO while the adapter and view-state updates run inside
        // withMain; the one-second delay keeps isRefreshing set so a city change arriving just after a
        // refresh does not start another load.
        lifecycleScope.launch {
            val feedList = withIO {
                val pageInfo: HomePageData = PageDataParser.parseHomePageData(obj)
                pageInfo.feeds = FeedReporter.report(pageInfo.feeds)
                pageInfo
            }
            withMain {
                mAdapter?.setList(feedList.feeds)
                mListRVHelper?.setNextPage(feedList.nextPage)
                // A null or empty result shows the EMPTY state, and any other result shows
                // CONTENT.
                if (feedList.feeds.isNullOrEmpty()) {
                    multiStateView?.setViewState(ViewState.EMPTY)
                } else {
                    multiStateView?.setViewState(ViewState.CONTENT)
                }
            }
            delay(1000)
            isRefreshing = false
        }
    }

    override fun loadData() {
        // Calls made before lazy init completes do nothing.
        if (isLazyInitCompleted()) mListRVHelper?.load()
    }
}
