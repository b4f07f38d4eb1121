/*
 * Shows a paged list of shop search results for a keyword, using a PagingHelper built over a
 * PageRequest. Because search() may be called before the view exists or while the fragment is not
 * resumed, it sets one of two flags instead of running. pendingLoad is replayed at the end of
 * onPageViewCreated, and pendingRefresh in onResume. requestShops builds the range, order and
 * keyword parameters, merges them into the request and refreshes the pager.
 */
package app.search2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.PullToRefreshBinding2
import com.quatenix.dormelix.Const.ProjectConst
import com.drake.brv.BindingAdapter
import paging.PagingHelper
import app.dispatch.PagingBuilder
import app.picker.IndicatorListener
import com.quatenix.dormelix.Classes.search.Searchable
import app.shop.model.ShopModel
import utils.AppUtils
import app.util2.ImageLoader
import com.drake.brv.DefaultDecoration
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate
import com.quatenix.modulebase.paging2.PageRequest
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager

class SearchResultFragment : BaseV3Fragment<PullToRefreshBinding2>(), Searchable {

    /**
     * Can be set through setKeyword before the view exists, and onPageViewCreated keeps it when it
     * is not empty.
     */
    private var keyWord: String = ""
    private lateinit var pagingHelper: PagingHelper

    /**
     * Set when search() runs before brvPagingRequest exists; onPageViewCreated then calls search()
     * again.
     */
    private var pendingLoad = false
    /**
     * Set when search() runs while the fragment is below RESUMED; onResume runs the request once.
     */
    private var pendingRefresh = false
    private lateinit var itemAdapter: BindingAdapter
    private lateinit var brvPagingRequest: PageRequest

    override fun loadData() {
    }

    override fun onCreateAppBarView(): View? = null

    override fun setKeyword(keyword: String) {
        this.keyWord = keyword
    }

    /**
     * Has three outcomes: no view setup yet sets pendingLoad, not resumed sets pendingRefresh, and
     * resumed requests now. For example, a call while paused makes the request run on the next
     * onResume.
     */
    override fun search() {
        if (!::brvPagingRequest.isInitialized) {
            pendingLoad = true
            return
        }
        val state: Lifecycle.State = lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            requestShops()
        } else {
            pendingRefresh = true
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A keyword set earlier through setKeyword is kept; otherwise the "keyWord" argument is
        // used, falling back to an empty string when absent.
        keyWord = keyWord.ifEmpty { arguments?.getString("keyWord") ?: "" }

        binding.recyclerView.apply {
            ImageLoader.setupLinearLayout(this)
            addItemDecoration(DefaultDecoration(context).apply {
                setColor(AppUtils.getColor(R.color.default_divider_color))
                size = AppUtils.dp2px(1f)
            })
        }
        // Fixes the shop name search path and ShopModel as the item class; the query parameters
        // are added later by requestShops.
        brvPagingRequest = PageRequest(
            1,
            this,
            "appv3/fishingshop/searchByName",
            null,
            "shops",
            ShopModel::class.java
        )
        // Both the item types and the binding of each row come from the same
        // MineMessageItemDelegate instance.
        itemAdapter = BindingAdapter().apply {
            val itemDelegate = MineMessageItemDelegate(4)
            itemDelegate.addItemTypes(this)
            onBind { MessageItemBinder(itemDelegate, 1).invoke(this) }
        }
        // Joins the refresh layout, list, state view, adapter and request into one PagingHelper,
        // which requestShops then drives through refresh().
        pagingHelper = PagingBuilder().apply {
            refreshLayout = binding.refreshLayout
            recyclerView = binding.recyclerView
            stateView = multiStateView
            adapter = itemAdapter
            request = brvPagingRequest
        }.build()
        // The indicator callback is set only when the page has a multi-state view.
        if (multiStateView != null) {
            (multiStateView as StateLayoutManager).setCallback(IndicatorListener(this, 14))
        }
        // If the fragment is not resumed at this point, the replayed search() becomes a
        // pendingRefresh that onResume runs.
        if (pendingLoad) {
            pendingLoad = false
            search()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so each deferred search runs only once.
        if (pendingRefresh) {
            pendingRefresh = false
            requestShops()
        }
    }

    fun requestShops() {
        // Returns early if called before onPageViewCreated has created the request.
        if (!::brvPagingRequest.isInitialized) return

        val queryText = keyWord
        val param: MutableMap<String, String?> = HashMap()

        // When cityCode is set and matches selectedCityCode, the search uses range_type 1 with a
        // null range_value; otherwise, including when cityCode is null, it uses range_type 3 with
        // selectedCityCode as the value.
        if (ProjectConst.cityCode != null && ProjectConst.cityCode == ProjectConst.selectedCityCode) {
            param["range_type"] = "1"
            param["range_value"] = null
        } else {
            val gpsSelectedCity = null
            if (TextUtils.isEmpty(gpsSelectedCity)) {
                param["range_type"] = "3"
                param["range_value"] = ProjectConst.selectedCityCode
            } else {
                param["range_type"] = null
                param["range_value"] = null
            }
        }
        param["order_type"] = "1"
        // queryText is a non-null String, so keyword is always sent, even when it is empty.
        queryText?.let {
            param["keyword"] = it
        }
        // The new values are merged into the request's parameters, and the refresh that follows
        // reloads the list with them.
        brvPagingRequest.putAll(param)
        pagingHelper.refresh()
    }
}
