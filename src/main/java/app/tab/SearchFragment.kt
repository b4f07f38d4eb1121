/*
 * Shows a combined search result page for one keyword. The page has seven sections: goods, shops,
 * farms, threads, articles, videos and second-hand, and each has its own RecyclerView.
 * onPageViewCreated reads the keyword, builds every adapter and list, and then runs any search
 * that was requested too early. search() clears all sections and their tag views, shows loading
 * and sends the keyword to the search endpoint. SearchResultCallback then fills the adapters, adds
 * a tag view to each non-empty section and sets the page state. Tag views call switchTab, which
 * moves the host activity's pager to the matching tab.
 */
package app.tab

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultComprehensiveBinding
import app.message.list.MessageItemBinder
import app.search2.MessageItemViewHolder
import app.net.api.ApiRequest
import com.quatenix.dormelix.Classes.search.Searchable
import com.quatenix.dormelix.Classes.search.PageStateController
import app.search.SearchTabs
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter
import com.quatenix.dormelix.Classes.search.model.CompreModel
import com.quatenix.dormelix.Classes.search.result.SearchResultActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import multistate.MultiStateView3
import com.ixvatec.scaffold.stateview.ViewState
import app.download.NavigationUtil
import com.quatenix.common.util.CommonUtils
import ui.decoration.ListDividerDecoration
import utils.AppUtils

class SearchFragment : BaseV3Fragment<SearchResultComprehensiveBinding>(), Searchable {

    /**
     * All adapters are assigned in onPageViewCreated. search() checks goodsAdapter to tell whether
     * that has happened yet.
     */
    lateinit var goodsAdapter: GoodsAdapter
    lateinit var ixraRioItemAdapter: MessageItemViewHolder
    lateinit var fishFarmItemAdapter: MessageItemBinder
    lateinit var threadsAdapter: FeedMultiTypeAdapter
    lateinit var articleAdapter: FeedMultiTypeAdapter
    lateinit var videosAdapter: FeedMultiTypeAdapter
    lateinit var secondHandAdapter: FeedMultiTypeAdapter

    /**
     * Holds the last parsed response, which SearchResultCallback writes before it fills the
     * sections. It is null until then, and also when the body parses to null.
     */
    var searchResult: CompreModel? = null
    /**
     * search() sends this as the keyword parameter. It is set through setKeyword or, if still
     * empty, read from the fragment arguments.
     */
    @JvmField var keyword: String = ""

    // Set when search() is requested before the views are created
    var pendingSearch = false

    /**
     * Created on first use, which happens in search() after the views exist. checkNotNull throws
     * if multiStateView is still null at that point. search is passed in as its callback, as it is
     * for the error page.
     */
    val stateView: PageStateController by lazy {
        PageStateController(checkNotNull(multiStateView), ::search)
    }

    override fun onCreateAppBarView(): View? = null
    override fun onCreateMultiStateView(): MultiStateView3 = SearchTabs.buildErrorPage(::search)

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A keyword set earlier through setKeyword is kept; otherwise falls back to an empty
        // keyword when no arguments or no "keyWord" entry are given.
        keyword = keyword.ifEmpty { arguments?.getString("keyWord") ?: "" }
        // Swaps the layout used for the empty state. The cast throws if the multi-state view is
        // not a StateLayoutManager.
        multiStateView?.let {
            (it as StateLayoutManager).setStateLayoutRes(ViewState.EMPTY, R.layout.page_empty_view_search)
        }

        goodsAdapter = GoodsAdapter(null)
        goodsAdapter.layoutMode = 2
        // When the user is not logged in, a click on a goods item opens login.
        goodsAdapter.setOnItemClickListener { _, _, _ ->
            when {
                CommonUtils.isLogin() -> {}
                else -> CommonUtils.openLogin(context)
            }
        }

        binding.goodsList.layoutManager = LinearLayoutManager(requireActivity())
        // The list does not dispatch nested scrolling to its parent. The other lists use the same
        // setting.
        binding.goodsList.isNestedScrollingEnabled = false
        binding.goodsList.adapter = goodsAdapter

        binding.shopList.layoutManager = LinearLayoutManager(requireActivity())
        binding.shopList.isNestedScrollingEnabled = false

        // The delegate registers its item types on the adapter. The onBind lambda keeps that
        // delegate, so every bound item goes through delegate.bindItem.
        ixraRioItemAdapter = MessageItemViewHolder().apply {
            val delegate = MineMessageItemDelegate(4)
            delegate.addItemTypes(this)
            onBind { delegate.bindItem(this) }
        }
        binding.shopList.adapter = ixraRioItemAdapter

        binding.farmList.layoutManager = LinearLayoutManager(requireActivity())
        binding.farmList.isNestedScrollingEnabled = false

        fishFarmItemAdapter = MessageItemBinder().apply {
            val delegate = MineMessageItemDelegate(2)
            delegate.addItemTypes(this)
            onBind { delegate.bindItem(this) }
        }
        binding.farmList.adapter = fishFarmItemAdapter

        threadsAdapter = setupFeedList(binding.threadsList)
        articleAdapter = setupFeedList(binding.articleList)
        videosAdapter = setupFeedList(binding.videosList)
        secondHandAdapter = setupFeedList(binding.secondHandList)

        // Replays a search that was requested before the adapters existed. It must stay after
        // every adapter is assigned, because search() touches all of them.
        if (pendingSearch) {
            pendingSearch = false
            search()
        }
    }

    /**
     * Shared setup for the four feed lists: a vertical layout, no nested scrolling, a divider
     * decoration, and a fresh FeedMultiTypeAdapter. Each adapter gets its own new
     * RecycledViewPool, so no two lists share a view pool.
     */
    fun setupFeedList(listView: RecyclerView): FeedMultiTypeAdapter {
        listView.layoutManager = LinearLayoutManager(requireActivity())
        listView.isNestedScrollingEnabled = false
        val divider = ListDividerDecoration(requireActivity(), 1, 1)
        divider.setDividerStyle(Color.parseColor("#EEEEEE"), 1, 16f, 16f)
        listView.addItemDecoration(divider)
        val adapter = FeedMultiTypeAdapter(RecyclerView.RecycledViewPool(), false)
        listView.adapter = adapter
        return adapter
    }

    /**
     * Only stores the keyword. Running it needs a separate call to search().
     */
    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * Does nothing unless the host activity is a SearchResultActivity. Otherwise it moves that
     * activity's pager to the index SearchTabs returns for tab.
     */
    fun switchTab(tab: String) {
        (activity as? SearchResultActivity)?.let {
            val index = SearchTabs.indexOfTab(tab)
            it.binding.viewPager.setCurrentItem(index)
        }
    }

    override fun search() {
        // goodsAdapter is the first adapter that onPageViewCreated assigns, so if it is unset the
        // views are not ready. The request is recorded in pendingSearch and replayed there.
        if (!this::goodsAdapter.isInitialized) {
            pendingSearch = true
            return
        }
        // Every section is emptied and its tag view removed before the request. This keeps results
        // and tags from an earlier keyword off the screen and stops tags piling up across
        // searches.
        stateView.showLoading()
        goodsAdapter.setNewData(null)
        clearExtraViews(binding.relateGoodsLayout)
        fishFarmItemAdapter.models = ArrayList()
        clearExtraViews(binding.relateFarmLayout)
        ixraRioItemAdapter.models = ArrayList()
        clearExtraViews(binding.relateShopLayout)
        threadsAdapter.setList(null)
        clearExtraViews(binding.relateThreadLayout)
        articleAdapter.setList(null)
        clearExtraViews(binding.relateArticleLayout)
        videosAdapter.setList(null)
        clearExtraViews(binding.relateVideoLayout)
        secondHandAdapter.setList(null)
        clearExtraViews(binding.relateSecondHandLayout)

        // SearchResultCallback receives the response; it keeps this fragment and fills it in.
        ApiRequest.forModule("/appv3/search/index").also {
            it.putParams(mapOf("keyword" to keyword))
            it.method = 1
        }.fetchData()
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribe(SearchResultCallback(this))
    }

    /**
     * Left empty; loading in this fragment goes through search().
     */
    override fun loadData() {}

    companion object {
        // Keeps the first two children and removes the rest
        fun clearExtraViews(layout: LinearLayout) {
            val childCount = layout.childCount
            if (childCount <= 2) return
            layout.removeViews(2, childCount - 2)
        }

        /**
         * Builds the clickable, centred, full-width, 40dp-tall tag that gets appended to a section
         * layout. It uses the context from AppUtils, so it needs no fragment.
         */
        fun createTagView(text: String): TextView {
            val view = TextView(AppUtils.context())
            view.isClickable = true
            view.setBackgroundResource(R.drawable.search_key_btn_bg)
            view.setTextColor(Color.parseColor("#3997FF"))
            view.gravity = Gravity.CENTER
            view.text = text
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(40f))
            return view
        }
    }
}
