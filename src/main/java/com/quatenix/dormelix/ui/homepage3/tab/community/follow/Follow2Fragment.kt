/*
 * Shows the follow tab's feed as a paged list driven by ListRVHelper2 and a FeedListRequest
 * subclass, which also copies the "greatUsers" array of each list response into mGreatUserList.
 * Page states flow into multiStateView, and its listener calls showCustomEmpty whenever EMPTY
 * appears. showCustomEmpty then swaps in one of three views: a login prompt for signed-out users,
 * a grid of recommended users, or the default empty view. A pull refresh parses its JSON off the
 * main thread and hands it to onPageRefresh, which HomePageDataCallback also calls. The user-info
 * LiveData clears the list on sign-out and starts a first-page load on sign-in.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatenix.dormelix.ui.homepage3.tab.ITabFragmentRefresh
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ClickUtils
import com.drake.net.utils.withIO
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.common.util.CommonUtils as KeyboardHelper
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.community.staruser.GreatUsersModel
import com.quatenix.dormelix.Classes.community.staruser.StarUserItemView
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.databinding.HomepageV3FeedListLayoutBinding
import com.quatenix.dormelix.module.community.fishing_master.FishingMasterListActivity
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import app.typetokens.homepage.PageDataParser
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter as FeedListAdapter
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedDataSource as FeedListRequest
import com.quatenix.common.rv.decoration.SpacesItemDecoration
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.RequestModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateListener as PageStateChangeListener
import com.quatenix.utils.FeedReporter
import com.ixvatec.scaffold.stateview.ViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import multistate.MultiStateListener

class Follow2Fragment : BaseV3Fragment<HomepageV3FeedListLayoutBinding>(), ITabFragmentRefresh {
    private val viewPool = RecyclerView.RecycledViewPool()
    var mListRVHelper: ListRVHelper2<Feed>? = null
    var mAdapter: FeedListAdapter? = null

    /**
     * Set while showCustomEmpty runs and for 2 s afterwards, so the EMPTY states that
     * showCustomEmpty sets itself do not re-enter it through the state listener.
     */
    private var onCustomEmptyStateBinding = false
    /**
     * Recommended users from the latest list response. Both parseResultData and onPageRefresh
     * reset it to null, so the recommendation grid only appears for a load that carried
     * "greatUsers".
     */
    private var mGreatUserList: List<GreatUsersModel>? = null
    private lateinit var tabConfig: Tab

    override fun onCreateAppBarView(): View? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Requires a non-null "tab" parcelable argument; a missing one throws here.
        tabConfig = requireArguments().getParcelable("tab")!!

        mAdapter = FeedListAdapter(viewPool, true)

        val listRequest: FeedListRequest =
            object : FeedListRequest(tabConfig) {
                // Runs for each list response. Only a JSON object is inspected, and a response
                // without "greatUsers" leaves the list null.
                override fun parseResultData(jsonElement: JsonElement) {
                    if (jsonElement.isJsonObject) {
                        val jsonObject: JsonObject = jsonElement as JsonObject
                        mGreatUserList = null
                        if (jsonObject.has("greatUsers")) {
                            val jsonElementGreateData: JsonElement? = jsonObject.get("greatUsers")
                            mGreatUserList = GsonUtils.getGson().fromJson(
                                jsonElementGreateData,
                                GsonUtils.getListType(GreatUsersModel::class.java)
                            )
                        }
                    }
                }
            }

        val listRVHelper =
            ListRVHelper2<Feed>(this, listRequest as BaseListRVDataSource<Feed>).apply {
                setPageStateChangeListener(
                    object : PageStateChangeListener {
                        override fun onStateChanged(state: ViewState) {
                            // Forwards each page state the helper reports to the fragment's state
                            // view, which can in turn trigger the EMPTY listener below.
                            multiStateView?.setViewState(state)
                        }
                    },
                )
                val spacesItemDecoration = SpacesItemDecoration(requireActivity())
                spacesItemDecoration.setDividerStyle(
                    Color.parseColor("#EEEEEE"),
                    1,
                    16.0f,
                    16.0f,
                )

                setRecyclerViewItemDecoration(spacesItemDecoration)
                build(binding.root, mAdapter)
            }.also {
                mListRVHelper = it
            }

        binding.feedList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                private var firstVisiblePosition = 0
                private var lastVisiblePosition = 0

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // The cast assumes the list uses a LinearLayoutManager; any other layout
                    // manager throws here.
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    firstVisiblePosition = lm.findFirstVisibleItemPosition()
                    lastVisiblePosition = lm.findLastVisibleItemPosition()

                }
            },
        )

        multiStateView?.setListener(
            object : MultiStateListener {
                override fun onStateChanged(state: ViewState, stateView: View, extras: Any?) {
                    if (state == ViewState.EMPTY && !onCustomEmptyStateBinding) {
                        showCustomEmpty()
                    }
                }
            },
        )

        UserInfoHelper.userInfoLiveData.observe(viewLifecycleOwner) { input ->
            if (input == null) {
                // On sign-out the feed is cleared and EMPTY shown, but this is skipped when EMPTY
                // is already the current state.
                if (multiStateView?.getState() != ViewState.EMPTY) {
                    mAdapter?.data?.clear()
                    multiStateView?.setViewState(ViewState.EMPTY)
                }
            } else {
                // On sign-in, the list loads from page 0 only when the adapter holds no items, so
                // an existing list is not replaced.
                if (mAdapter?.data?.isEmpty() == true) {
                    mListRVHelper?.setDefaultFirstPage(0)
                    mListRVHelper?.load()
                }
            }
        }
    }

    override fun onRefreshComplete(obj: JsonObject) {
        // Parsing and FeedReporter.report run on the IO dispatcher. onPageRefresh then runs on the
        // lifecycle scope's main dispatcher.
        lifecycleScope.launch {
            val pageData = withIO {
                val homePageData = PageDataParser.parseHomePageData(obj)
                homePageData.feeds = FeedReporter.report(homePageData.feeds)
                homePageData
            }
            onPageRefresh(pageData)
        }
    }

    fun onPageRefresh(result: HomePageData) {
        // Refreshed data carries no recommended users, so an empty refresh falls through to the
        // login prompt or the default empty view.
        mGreatUserList = null
        mAdapter?.setList(result.feeds)
        // Later load-more requests continue from the page number in the refreshed payload.
        mListRVHelper?.setNextPage(result.nextPage)
        val feeds = result.feeds
        if (!feeds.isNullOrEmpty()) {
            multiStateView?.setViewState(ViewState.CONTENT)
        } else {
            multiStateView?.setViewState(ViewState.EMPTY)
        }
    }

    private fun showCustomEmpty() {
        onCustomEmptyStateBinding = true
        // Leaves EMPTY at once. Each branch below sets EMPTY again, and two of them wait 200 ms
        // and replace the layout first.
        multiStateView?.setViewState(ViewState.CONTENT)
        LogUtils.e("showEmpty")
        // Signed out: after 200 ms the EMPTY layout becomes the login prompt, and its rtv_login
        // button opens login.
        if (UserInfoHelper.userInfoLiveData.value == null) {
            lifecycleScope.launch {
                delay(200)
                multiStateView?.setStateLayout(
                    ViewState.EMPTY,
                    R.layout.home_tab_fragment_follow_unlogin_layout
                )
                multiStateView?.addClickListener(
                    ViewState.EMPTY,
                    intArrayOf(R.id.rtv_login),
                    View.OnClickListener {
                        KeyboardHelper.openLogin(
                            requireActivity()
                        )
                    })
                multiStateView?.setViewState(ViewState.EMPTY)
            }
        } else if (mGreatUserList?.isNotEmpty() == true) {
            // Recommended users: after 200 ms the recommendation layout is shown, then after
            // another 200 ms its grid is filled.
            lifecycleScope.launch {
                delay(200)
                multiStateView?.setStateLayout(
                    ViewState.EMPTY,
                    R.layout.home_tab_fragment_follow_tuijian_layout
                )
                multiStateView?.setViewState(ViewState.EMPTY)
                delay(200)
                val stateView: View? = multiStateView?.getMultiStateView()
                if (stateView != null) {
                    val recomdusersLayout =
                        stateView.findViewById<GridLayout>(R.id.recomd_users_layout)
                    val viewCount = mGreatUserList!!.size
                    // Grid slots past the list size are hidden. For example, 6 slots and 4 users
                    // hides slots 4 and 5. Users beyond the slot count are not shown, and in-range
                    // children that are not StarUserItemView are left as they are.
                    for (i in 0..<recomdusersLayout.childCount) {
                        val child = recomdusersLayout.getChildAt(i)
                        if (viewCount <= i) {
                            child.visibility = View.INVISIBLE
                        } else {
                            val model = mGreatUserList!![i]
                            if (child is StarUserItemView) {
                                child.setData(model)
                            }
                        }
                    }
                    // Passes the whole recommended list to CategoryHeaderHandler.loadGreatUsers
                    // with a HomePageDataCallback, whose success path calls onPageRefresh.
                    ClickUtils.applyGlobalDebouncing(
                        stateView.findViewById(R.id.fol_onekey_follow),
                        View.OnClickListener {
                            CategoryHeaderHandler.instance.loadGreatUsers(
                                mGreatUserList!!,
                                HomePageDataCallback(
                                    this@Follow2Fragment, requireActivity()
                                )
                            )
                        })
                    ClickUtils.applyGlobalDebouncing(
                        stateView.findViewById(R.id.fol_tips3),
                        View.OnClickListener {
                            requireActivity().startActivity(
                                android.content.Intent(requireActivity(), FishingMasterListActivity::class.java)
                            )
                        })
                }
            }
        } else {
            // Signed in but with no recommendations: the default EMPTY layout is shown without
            // delay.
            multiStateView?.setViewState(ViewState.EMPTY)
        }
        // Allow the custom empty view to be bound again after a short pause
        lifecycleScope.launch {
            delay(2000)
            onCustomEmptyStateBinding = false
        }
    }

    override fun getRefreshRequestModel(): RequestModel {
        // Scrolls back to the top before a refresh when items are present.
        val count = mAdapter?.data?.size ?: 0
        if (count > 0) {
            binding.feedList.scrollToPosition(0)
        }

        // Host 1 is used for the "API_DORMELIX" domain, and host 2 for any other value.
        val hostId =
            if ("API_DORMELIX" == tabConfig.request_domain) 1 else 2

        // A refresh always asks for page 1 with the tab's configured params.
        return RequestBuilder.create(hostId, tabConfig.request_url)
            .setPage(1)
            .addParams(tabConfig.request_params)
            .build()
    }

    /**
     * Left empty; the first load starts from the user-info observer in onPageViewCreated.
     */
    override fun loadData() {
    }
}
