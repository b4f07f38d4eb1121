/*
 * Shows a paged feed list for one community tab, configured by the Tab passed in the fragment
 * arguments. Setup wires a FollowDataSource and a ListRVHelper2 to the RecyclerView. Each
 * user-info change then starts listHelper.load(). getRequest and applyParams are this fragment's
 * ApiRequestSpec callbacks. getRequest builds the request from the tab's url, domain and params.
 * applyParams receives the response JSON, parses it in a lifecycleScope coroutine, and then either
 * fills the adapter and page state through applyFeedData or shows an error page with a retry
 * button.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.binding.HomepageFeedListBinding
import app.typetokens.homepage.PageDataParser

import app.dispatch.AvatarPickParams

import com.google.gson.JsonObject
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.Classes.community.staruser.GreatUsersModel
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedScrollListener
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.RequestData
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager

import network.request.ApiRequestSpec

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import com.ixvatec.scaffold.stateview.ViewState

import ui.decoration.ListDividerDecoration
import multistate.MultiStateListener

class FollowTabFragment : BaseV3Fragment<HomepageFeedListBinding>(), ApiRequestSpec {
    /**
     * Set from the "tab" argument in onPageViewCreated. getRequest reads its request fields, so no
     * request can be built before that setup has run.
     */
    private lateinit var tabConfig: Tab
    private var listHelper: ListRVHelper2<*>? = null
    private var feedAdapter: FeedMultiTypeAdapter? = null
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Dropped to null every time applyFeedData installs a new page.
     */
    @JvmField var cachedFeeds: MutableList<GreatUsersModel>? = null
    /**
     * Cleared two seconds after each applyParams call by delayResetPending.
     */
    var pendingRefresh = false

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The !! makes a missing "tab" argument fail here at setup, before any request is built.
        tabConfig = requireArguments().getParcelable<Tab?>("tab")!!

        feedAdapter = FeedMultiTypeAdapter(viewPool, true)

        // The data source is given this fragment, so its requests and responses pass through
        // getRequest and applyParams below.
        val dataSource = FollowDataSource(this, this.tabConfig)
        val helper = ListRVHelper2(this, dataSource)
        helper.setPageStateChangeListener(AvatarPickParams(this, 23))
        val itemDecoration = ListDividerDecoration(requireActivity(), RecyclerView.VERTICAL, 0)
        itemDecoration.setDividerStyle(Color.parseColor("#EEEEEE"), 1, 0f, 0f)
        helper.setRecyclerViewItemDecoration(itemDecoration)
        helper.build(binding!!.recyclerView, feedAdapter)

        // Assigned only after build, so the state callback and the user-info observer below work
        // with a built helper.
        listHelper = helper

        // The scroll listener goes on the binding's root, the same list the helper builds as
        // recyclerView.
        binding!!.rootView.addOnScrollListener(FeedScrollListener(1))

        // If the base class provides no multiStateView, no state callback is registered.
        if (multiStateView != null) {
            (multiStateView as StateLayoutManager).setCallback(MultiStateListener { viewState, _, _ ->
                if (ViewState.CONTENT == viewState) {
                    // Each switch to the content state asks the helper to add the list footer
                    // again.
                    listHelper!!.addFooter(null)
                }
            })
        }

        // Every change to the user info, including the first value delivered on observe, reloads
        // the feed without blocking; a signed-out user is asked to sign in instead.
        UserInfoHelper.userInfoLiveData.observe(viewLifecycleOwner) { user ->
            if (user == null) {
                lifecycleScope.launch { FollowLoginPromptCoroutine(this@FollowTabFragment)() }
            } else {
                listHelper?.load()
            }
        }
    }

    // ---- ApiRequestSpec ----

    override fun getRequest(): RequestData? {
        // Whenever a request is built while the adapter holds items, the list is scrolled back to
        // its first row.
        val feeds = feedAdapter?.data
        if (feeds != null && feeds.size > 0) {
            binding!!.rootView.scrollToPosition(0)
        }

        // Host 1 is used only when request_domain is exactly "API_DORMELIX". Any other value,
        // including null, gives host 2.
        val host = if ("API_DORMELIX".equals(tabConfig.request_domain)) 1 else 2

        // The url, params and domain all come from the tab config, so every request of this tab
        // goes to the same endpoint.
        val requestUrl = tabConfig.request_url
        val builder = ApiRequestBuilder(requestUrl, host)
        builder.setHttpMethod(1)
        builder.addParams(tabConfig.request_params)
        return builder.build()
    }

    override fun applyParams(params: JsonObject?) {
        // Runs in lifecycleScope, so the parsing and UI work are cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            // delayResetPending is in DelayResetContinuation.kt beside this file.
            // resetPending 是单独的协程，不受 CancellationException 影响
            launch { delayResetPending() }

            // 需要网络的逻辑用 runCatching 包裹
            var data: HomePageData? = null
            var networkError: Throwable? = null
            // runCatching also catches CancellationException, which is why that case is checked
            // separately before any UI update.
            runCatching { data = PageDataParser.parseHomePageData(params) }.onFailure({ throwable: Throwable? -> networkError = throwable })

            // 取消直接让协程正常终止，不继续执行 UI 逻辑
            if (networkError is CancellationException) return@launch

            // A successful parse applies the page and ends the coroutine, so the error branch
            // below never runs after it.
            data?.let { it: HomePageData? ->
                applyFeedData(this@FollowTabFragment, it!!)
                return@launch
            }

            // If parsing returns null without throwing, neither branch runs and the page state
            // stays as it was.
            if (networkError != null) {
                // The retry re-runs listHelper.load, which comes back through getRequest and
                // applyParams.
                HandleError(networkError!!, { listHelper?.load() })
            }
        }
    }

    /** A failed load shows the error page, whose retry button runs retry. */
    private fun HandleError(error: Throwable, retry: () -> Unit) {
        (multiStateView as StateLayoutManager?)?.let {
            // The retry click is bound before the state switch, so the button works as soon as the
            // error page appears. Both steps are skipped when there is no multiStateView.
            it.bindClickListener(ViewState.ERROR, intArrayOf(com.quatenix.modulebase.R.id.tv_retry)) { retry() }
            it.applyState(ViewState.ERROR)
        }
    }

    // ---- loadData ----

    override fun loadData() {
    }

    // ---- onCreateAppBarView ----

    override fun onCreateAppBarView(): View? {
        return null
    }

    companion object {
        /**
         * Example: a page with three feeds is passed to setList and switches to CONTENT, while a
         * page whose feeds are null or empty switches to EMPTY. In both cases nextPage is handed
         * to the helper for the following load.
         */
        internal fun applyFeedData(fragment: FollowTabFragment, data: HomePageData) {
            fragment.cachedFeeds = null
            if (fragment.feedAdapter != null) {
                fragment.feedAdapter!!.setList(data.feeds)
            }
            if (fragment.listHelper != null) {
                fragment.listHelper!!.setNextPage(data.nextPage)
            }
            if (data.feeds == null || data.feeds!!.isEmpty()) {
                if (fragment.multiStateView != null) {
                    (fragment.multiStateView as StateLayoutManager).applyState(ViewState.EMPTY)
                }
            } else if (fragment.multiStateView != null) {
                (fragment.multiStateView as StateLayoutManager).applyState(ViewState.CONTENT)
            }
        }
    }
}
