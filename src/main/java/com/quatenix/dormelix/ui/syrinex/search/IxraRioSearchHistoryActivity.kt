/*
 * Lists saved shop search keywords in reverse of stored order, with a header and a clickable
 * footer around them. The input field and the clear view are found lazily and wired in
 * onPageViewCreated. The list is reloaded from HistoryUtils on every onResume, so entries saved by
 * the result screen appear on return. Each lifecycle method only brackets its super call with
 * trace calls, and item and footer clicks go to dispatchers built with this activity.
 */
package com.quatenix.dormelix.ui.syrinex.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchHistoryBinding
import app.clicks.ClickDispatcher
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.customview.ClearEditText
import com.quatenix.dormelix.Classes.FishFarm.search.SearchEditorActionListener
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.search.SearchHistoryAdapter
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartTitleBarView
import com.quatenix.groupon.ui.detail.DetailLambda
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import ixrario.search.SearchHistoryViewFinder

/**
 * Search-history screen for shop names; history is stored under "ixrario_search_his_list", the
 * same key the result screen writes to.
 */
class IxraRioSearchHistoryActivity : BaseV3Activity<SearchHistoryBinding>() {

    private var historyAdapter: SearchHistoryAdapter? = null

    /**
     * Each view is looked up on first access, which happens in onPageViewCreated.
     */
    val searchInput by lazy(SearchHistoryViewFinder(this, 0))
    private val clearView by lazy(SearchHistoryViewFinder(this, 1))

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace begin and end calls bracket super.onCreate, so the measured span includes the
        // base class setup.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);

        super.onCreate(savedInstanceState)

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    override fun onCreateAppBarView(): View? {
        return ShoppingCartTitleBarView(this, 1)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        (searchInput as ClearEditText).hint = "请搜索渔具店名称"
        (searchInput as ClearEditText).setOnEditorActionListener(SearchEditorActionListener(this, 7))
        // applySingleDebouncing drops repeated taps on the clear view that fall within its
        // debounce window.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(clearView as View) { DetailLambda(this, 14)(it) }

        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        // Tells the RecyclerView that its size does not depend on adapter contents.
        binding.rvHistory.setHasFixedSize(true)

        historyAdapter = SearchHistoryAdapter().apply {
            val layoutInflater = LayoutInflater.from(this@IxraRioSearchHistoryActivity)
            // Inflated with the adapter's header layout as parent but not attached, so the layout
            // params come from that parent while setHeaderView does the adding; the footer below
            // follows the same pattern.
            setHeaderView(layoutInflater.inflate(R.layout.search_his_header_recycle_item, headerLayout, false))
            val footerView = layoutInflater.inflate(R.layout.search_his_footer_recycle_item, footerLayout, false)
            footerView.setOnClickListener(ClickDispatcher(26, this, this@IxraRioSearchHistoryActivity))
            setFooterView(footerView)
            // Item taps and footer taps both go to dispatchers built with code 26.
            setOnItemClickListener(CallbackDispatcher(this@IxraRioSearchHistoryActivity, 26))
        }

        binding.rvHistory.adapter = historyAdapter
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);

        super.onPause()

        PageManger.onTracePageEnd(this, "onPause", true);
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);

        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);

        super.onResume()

        // Read on each resume rather than once, so the list reflects keywords added since this
        // screen was last shown.
        val historyList: MutableList<String> = HistoryUtils.getHistoryList("ixrario_search_his_list")
        if (historyList.size > 0) {
            // Shown in reverse of stored order: stored [a, b, c] appears as c, b, a.
            historyList.reverse()
            historyAdapter?.setNewData(historyList)
            binding.rvHistory.visibility = View.VISIBLE
        } else {
            // With no history, the whole list is hidden, header and footer included.
            binding.rvHistory.visibility = View.GONE
        }

        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);

        super.onStart()

        PageManger.onTracePageEnd(this, "onStart", true);
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);

        super.onStop()
    }

    companion object {
        const val defaultFlag = 0
    }
}
