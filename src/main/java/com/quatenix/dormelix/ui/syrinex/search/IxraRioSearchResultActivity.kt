/*
 * Runs a shop-name search and shows paged results. The keyword comes from the text extra and the
 * input field. The editor action and the search button are wired in onPageViewCreated, and
 * loadData reads the trimmed input and calls searchByKeyword. searchByKeyword records the keyword
 * under the history key that the history screen reads, sets it on the
 * appv3/fishingshop/searchByName request and refreshes the PagingHelper, which feeds the adapter,
 * refresh layout and state view. Lifecycle methods wrap their super calls in trace calls.
 */
package com.quatenix.dormelix.ui.syrinex.search

import app.util2.ImageLoader
import app.dormelix.click.ActionClickListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.binding.PullToRefreshBinding2
import com.drake.brv.utils.divider
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.customview.ClearEditText
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.FishFarm.search.SearchEditorActionListener
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartTitleBarView
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListItemBinder
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.quatenix.modulebase.paging2.PageRequest
import com.umeng.pagesdk.PageManger
import utils.AppUtils
import com.drake.brv.BindingAdapter as ItemAdapter
import paging.PagingHelper
import app.dispatch.PagingBuilder
import ixrario.search.SearchResultViewFinder
import ixrario.search.ShopSearchResultParser

class IxraRioSearchResultActivity : BaseV3Activity<PullToRefreshBinding2>() {


    private var itemAdapter: ItemAdapter? = null
    private var pagingHelper: PagingHelper? = null
    private var brvPagingRequest: PageRequest? = null

    /**
     * Views are found lazily on first access, which happens in onPageViewCreated.
     */
    val searchInput by lazy(SearchResultViewFinder(this, 0))
    private val searchButton by lazy(SearchResultViewFinder(this, 1))

    override fun loadData() {
        // Surrounding whitespace is trimmed, so "  rod " is both searched and stored as "rod".
        val keyword = (searchInput as ClearEditText).text.toString().trim()
        searchByKeyword(keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace begin and end calls bracket super.onCreate.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);

        super.onCreate(savedInstanceState)

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    override fun onCreateAppBarView(): View? {
        return ShoppingCartTitleBarView(this, 2)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A missing intent or extra yields an empty keyword. The cursor is moved to the end only
        // when there is text, for example to index 3 for "rod".
        val text = intent?.getStringExtra("text") ?: ""
        (searchInput as ClearEditText).setText(text)
        if (!TextUtils.isEmpty(text)) {
            (searchInput as ClearEditText).setSelection(text.length)
        }
        (searchInput as ClearEditText).setOnEditorActionListener(SearchEditorActionListener(this, 8))
        (searchButton as TextView).setOnClickListener(ActionClickListener(this, 17))
        // Runs only when the base class supplies a state view, which is cast to StateLayoutManager
        // to reach setCallback.
        multiStateView?.let {
            (it as StateLayoutManager).setCallback(SharePopup(this, 25))
        }

        // A vertical list, as the pond list sets up its own.
        ImageLoader.setupLinearLayout(binding.recyclerView)
        binding.recyclerView.divider {
            // A 1dp row divider in the app's default divider color, with no margins.
            setColor(AppUtils.getColor(R.color.default_divider_color))
            setDivider(AppUtils.dp2px(1.0f))
        }

        brvPagingRequest = PageRequest(
            1,
            this,
            "appv3/fishingshop/searchByName",
            null,
            "",
            Any::class.java
        ).apply {
            // Responses are parsed by ShopSearchResultParser before they reach the list.
            client = ShopSearchResultParser(26)
        }

        // adapter注册
        itemAdapter = ItemAdapter().apply {
            val mineMessageItemDelegate = MineMessageItemDelegate(4)
            mineMessageItemDelegate.addItemTypes(this)
            val mineMessageItemDelegate1 = MineMessageItemDelegate(3)
            mineMessageItemDelegate1.addItemTypes(this)
            // Both delegates register their item types above; then a single binder built with them
            // and flag 1 becomes the adapter's bind block.
            onBind(SyriNexListItemBinder(
                this,
                mineMessageItemDelegate,
                mineMessageItemDelegate1,
                1
            ) as ItemAdapter.BindingViewHolder.() -> Unit)
        }

        // pagingHelper
        pagingHelper = PagingBuilder().apply {
            refreshLayout = binding.refreshLayout
            recyclerView = binding.recyclerView
            stateView = multiStateView
            adapter = itemAdapter!!
            // Both fields were assigned above, so the non-null assertions hold; the helper must be
            // built after them.
            request = brvPagingRequest!!
        }.build()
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

        PageManger.onTracePageEnd(this, "onResume", true);

        LaunchManager.onTracePage(this, "page_onResume", false);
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

    fun searchByKeyword(keyword: String) {
        // The keyword goes into history even before the helper exists. In that case the request is
        // neither updated nor reloaded.
        HistoryUtils.addHistory("ixrario_search_his_list", keyword)
        if (pagingHelper != null) {
            // The keyword is set on the request before the refresh, so the reload sends it.
            brvPagingRequest?.putEntry("keyword", keyword)
            pagingHelper?.refresh()
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
