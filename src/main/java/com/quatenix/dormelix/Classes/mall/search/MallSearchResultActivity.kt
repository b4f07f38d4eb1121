/*
 * Shows goods found for a keyword in a two-column grid with three sort tabs and a footer that the
 * server can fill with feedback text. Every search goes through search(), which writes "type" and
 * "keyword" into MallSearchResultDataSource's request params and asks ListRVHelper to load; a
 * trigger=true search (first open, keyboard search, retry) also resets to the first tab, hides the
 * tab strip and records the keyword in the history set the entry screen reads. Tab taps search
 * with trigger=false and keep the strip visible. The data source shows the strip again once a
 * response has goods, and sets the feedback fields and footer.
 */
package com.quatenix.dormelix.Classes.mall.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.efs.sdk.launch.LaunchManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TabEntity
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import app.binding.MallSearchResultBinding
import decoration.GridItemDecoration
import app.adapter2.MultiTypeAdapter
import multistate.MultiStateView3
import com.ixvatec.scaffold.stateview.ViewState
import app.download.NavigationUtil
import app.download.GoodsNavigator
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import app.dispatch.AvatarPickParams
import app.search.ContentStateView
import app.search.SearchTabs
import utils.AppUtils

/**
 * 商城搜索结果界面
 */
class MallSearchResultActivity : BaseV3Activity<MallSearchResultBinding>() {
    /**
     * Keyword from the launching screen; empty when the extra is missing. Tab switches search
     * the text in the search box.
     */
    val keywordProvider = lazy { intent.getStringExtra("extra_keyword") ?: "" }
    /**
     * Built in onPageViewCreated; it reads and writes this activity's adapter, footerView and
     * feedback fields.
     */
    lateinit var dataSource: MallSearchResultDataSource
    lateinit var rvHelper: ListRVHelper<*>
    lateinit var adapter: MultiTypeAdapter
    lateinit var footerView: View
    /**
     * Read by the data source after each result; when set, bindFeedbackView refreshes it with the
     * current feedback.
     */
    var feedbackView: View? = null
    /**
     * Text the footer layout had on the first bindFeedbackView call, kept as the fallback when
     * feedbackText is blank.
     */
    var feedbackDesc: CharSequence? = null
    /**
     * 0 is unsorted; the price tab flips between 1 and 2. Value 1 requests type 4 with the up
     * icon, anything else type 3, with the down icon for 2 and the neutral icon for 0.
     */
    var sortOrder = 0
    /**
     * Last selected tab; search(trigger = true) sets it back to 0 together with
     * tabLayout.currentTab.
     */
    var tabIndex = 0
    /**
     * Set by the data source from "feedback_text" on each final response, or cleared to empty.
     */
    var feedbackText = ""
    @JvmField
    var feedbackTitle = ""
    @JvmField
    var feedbackScheme = ""
    /**
     * The !! means multiStateView must already exist on first use; onCreateMultiStateView supplies
     * it.
     */
    val multiStateViewProvider = lazy {
        ContentStateView(multiStateView!!)
    }

    override fun loadData() {
        pageReload()
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        // The error page's retry runs a full trigger search of the box text.
        return SearchTabs.buildErrorPage(::pageReload)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(bundle: Bundle?) {
        binding.searchContainer.setPadding(0, NavigationUtil.getStatusBarHeight(this), 0, 0)
        (multiStateView as StateLayoutManager?)?.setStateLayoutRes(ViewState.EMPTY, R.layout.page_empty_goods_search)
        (multiStateView as StateLayoutManager?)?.setCallback {
            pageReload()
        }
        (multiStateView as StateLayoutManager?)?.setListener(AvatarPickParams(this, 31))
        // A keyboard search is a new search: pageReload passes trigger=true, so tabs reset and
        // history is updated.
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageReload()
                true
            } else {
                false
            }
        }
        AppUtils.setClickListener(binding.cancelButton) {
            finish()
        }
        // Tabs are indexed 0, 1 and 2; only index 2 carries the sort icon drawn by
        // updateSortIndicator.
        val tabs = arrayListOf<CustomTabEntity>(TabEntity("综合", 0, 0), TabEntity("销量", 0, 0), TabEntity("价格", 0, 0))
        binding.tabLayout.setTabData(tabs)
        // Draws the neutral icon on the price tab before any tap.
        updateSortIndicator()
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tapping the current tab only matters for the price tab, which flips the order:
                // from 0 it goes to 2 (down icon, type 3), then 1 (up, type 4), then 2 again.
                if (position == tabIndex) {
                    if (position == 2) {
                        sortOrder = when (sortOrder) {
                            1 -> 2
                            2 -> 1
                            else -> 2
                        }
                        updateSortIndicator()
                        search(keyword = binding.searchEdit.text.toString().trim(), trigger = false)
                    }
                    return
                }
                tabIndex = position
                // Entering the price tab keeps sortOrder, which is 0 here because every other tab
                // and every trigger search resets it, so the first price search is type 3 with the
                // neutral icon.
                if (position == 2) {
                    updateSortIndicator()
                } else {
                    sortOrder = 0
                    updateSortIndicator()
                }
                search(keyword = binding.searchEdit.text.toString().trim(), trigger = false)
            }

            // The tab strip reports a tap on the current tab here, not to onTabSelect.
            override fun onTabReselect(position: Int) {
                onTabSelect(position)
            }
        })
        // Only Goods rows open a detail page; taps on other item types do nothing.
        adapter = MultiTypeAdapter(1).apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                if (item is Goods) {
                    GoodsNavigator.openGoodsDetail(this@MallSearchResultActivity, item.goods_id)
                }
            }
        }
        // Inflated once and not attached; the data source fills it and adds it as the adapter
        // footer when a response carries feedback text.
        footerView = LayoutInflater.from(this).inflate(R.layout.search_no_goods_footer, binding.rootView, false)
        dataSource = MallSearchResultDataSource(this)
        val helper = ListRVHelper(this, dataSource).apply {
            setPageMultiStateView(multiStateViewProvider.value)
            // Two columns, matching the grid decoration's span count of 2.
            setRecyclerLayoutManager(GridLayoutManager(this@MallSearchResultActivity, 2))
            setRecyclerViewItemDecoration(GridItemDecoration(2, 2, 2, 0, false))
        }
        rvHelper = helper
        helper.build(binding.root, adapter)
        // No item animator, so replacing the whole list on each search does not animate.
        rvHelper.recyclerView.itemAnimator = null
        // A keyword from the extra is put in the box with the cursor at its end and searched with
        // trigger=true, which also records it in history; without one, tabs stay hidden and the
        // empty state shows.
        val keyword = keywordProvider.value
        if (!keyword.isBlank()) {
            binding.searchEdit.setText(keyword)
            binding.searchEdit.setSelection(keyword.length)
            search(keyword, true)
        } else {
            binding.tabLayout.visibility = View.GONE
            multiStateViewProvider.value.showEmpty()
        }
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // onPause dropped the answer of a search still loading, which is asked for again.
        if (this::rvHelper.isInitialized && multiStateView?.getState() == ViewState.LOADING) {
            rvHelper.load()
        }
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        // rvHelper is lateinit and set only in onPageViewCreated, hence the check.
        if (this::rvHelper.isInitialized) {
            rvHelper.invalidateRequests()
            rvHelper.onPause()
        }
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onCreate(bundle: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(bundle)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    /**
     * Always a full reset search of the current box text, trimmed.
     */
    fun pageReload() {
        search(binding.searchEdit.text.toString().trim(), true)
    }

    /**
     * A blank keyword shows the empty state with tabs hidden and leaves the data source and list
     * untouched.
     */
    fun search(keyword: String, trigger: Boolean) {
        if (keyword.isBlank()) {
            binding.tabLayout.visibility = View.GONE
            multiStateViewProvider.value.showEmpty()
            return
        }
        KeyboardUtils.hideSoftInput(binding.searchEdit)
        // Invalidating first means an answer still on its way for the previous keyword or tab is
        // dropped rather than shown for this one.
        if (this::rvHelper.isInitialized) {
            rvHelper.invalidateRequests()
        }
        if (trigger) {
            multiStateViewProvider.value.showLoading()
            binding.tabLayout.currentTab = 0
            tabIndex = 0
            sortOrder = 0
            updateSortIndicator()
            binding.tabLayout.visibility = View.GONE
            // Removing before adding moves a repeated keyword to the newest end instead of leaving
            // it in its old place.
            val mutableList = CommonUtils.getStringSet("lchr_mallshop_search_key_his")
            mutableList.remove(keyword)
            mutableList.add(keyword)
            CommonUtils.putStringSet("lchr_mallshop_search_key_his", mutableList)
        }
        adapter.removeAllFooterView()
        // Maps the tab to the request type, recording an analytics event for each: tab 0 to 1, tab
        // 1 to 2, tab 2 to 4 when sortOrder is 1 and 3 otherwise.
        val type = when (tabIndex) {
            0 -> {
                MobclickAgent.onEvent(this, "mall_searchRecommend_click")
                1
            }
            1 -> {
                MobclickAgent.onEvent(this, "mall_searchSales_click")
                2
            }
            else -> {
                MobclickAgent.onEvent(this, "mall_searchPrice_click")
                when (sortOrder) {
                    1 -> 4
                    else -> 3
                }
            }
        }
        // Set before load so the request it builds carries this tab's type and keyword.
        dataSource.addRequestParams("type", type.toString())
        dataSource.addRequestParams("keyword", keyword)
        // Clears old results so the list starts empty while the new search loads.
        adapter.setNewData(null)
        rvHelper.onPause()
        rvHelper.load()
    }

    /**
     * Puts the icon for sortOrder to the right of the price tab's title; bounds are set from the
     * drawable's minimum size because setCompoundDrawables draws nothing without them. If the
     * drawable can't be loaded, the tab keeps its old icon.
     */
    fun updateSortIndicator() {
        val res = when (sortOrder) {
            1 -> R.drawable.ic_sort_up
            2 -> R.drawable.ic_sort_down
            else -> R.drawable.ic_sort_none
        }
        val tabView = binding.tabLayout.getTitleView(2)
        val icon = ContextCompat.getDrawable(this, res) ?: return
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        tabView.setCompoundDrawables(null, null, icon, null)
        tabView.compoundDrawablePadding = AppUtils.dp2px(5F)
    }

    companion object {
        const val DEFAULT_ARG = 0

        /**
         * The first call stores the layout's text in feedbackDesc, so later calls with blank
         * feedbackText restore that text instead of leaving the previous feedback. A blank scheme
         * removes the click handler; otherwise a tap opens the scheme as an ACTION_VIEW URI.
         */
        @JvmStatic
        fun bindFeedbackView(activity: MallSearchResultActivity, footerView: View) {
            val feedbackView = footerView.findViewById<TextView>(R.id.tv_feedback_desc) ?: return
            val defaultDesc = activity.feedbackDesc ?: feedbackView.text.also {
                activity.feedbackDesc = it
            }
            val desc = if (activity.feedbackText.isBlank()) {
                defaultDesc
            } else {
                activity.feedbackText
            }
            feedbackView.text = desc
            if (activity.feedbackScheme.isBlank()) {
                feedbackView.setOnClickListener(null)
            } else {
                AppUtils.setClickListener(feedbackView) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.feedbackScheme)))
                }
            }
        }
    }
}
