/*
 * Shows pond search results from "appv3/search/ponds" in a pull-to-refresh paged list.
 * onPageViewCreated builds the list, PageRequest, adapter and PagingHelper. search may arrive
 * before that setup or while the fragment is not resumed, so it sets loadPending or resumeLoad and
 * the request runs later from onPageViewCreated or onResume. requestSearchPage writes range, order
 * and keyword params into the shared PageRequest and refreshes paging.
 */
package app.message.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.PullToRefreshBinding2
import app.pond.model.PondModel
import com.quatenix.dormelix.Classes.search.Searchable
import com.quatenix.dormelix.Const.ProjectConst
import utils.AppUtils
import com.drake.brv.DefaultDecoration
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.quatenix.modulebase.paging2.PageRequest
import app.util2.ImageLoader
import com.drake.brv.BindingAdapter as ItemAdapter
import paging.PagingHelper
import app.dispatch.PagingBuilder

class SearchPondsFragment : BaseV3Fragment<PullToRefreshBinding2>(), Searchable {

    /**
     * Set when search is called before brvPagingRequest exists; onPageViewCreated consumes it
     * once.
     */
    @JvmField
    var loadPending = false
    /**
     * Set when search is called below RESUMED; onResume consumes it once.
     */
    @JvmField
    var resumeLoad = false
    @JvmField
    var keyword = ""
    lateinit var brvPagingRequest: PageRequest
    lateinit var itemAdapter: ItemAdapter
    lateinit var pagingHelper: PagingHelper

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Left empty: loading starts only through search, a deferred flag or the state-view retry.
     */
    override fun loadData() {
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A keyword already set through setKeyword wins, the "keyWord" argument only fills an
        // empty one, and with neither the keyword stays "".
        keyword = keyword.ifEmpty { arguments?.getString("keyWord") ?: "" }
        binding.recyclerView.run {
            ImageLoader.setupLinearLayout(this)
            addItemDecoration(DefaultDecoration(context).apply {
                setColor(AppUtils.getColor(R.color.default_divider_color))
                setDivider(AppUtils.dpToPx(1f))
            })
        }
        // Whether this is initialized is what search and requestSearchPage check to tell if the
        // view is set up.
        brvPagingRequest = PageRequest(1, this, "appv3/search/ponds", null, "ponds", PondModel::class.java)
        itemAdapter = ItemAdapter().apply {
            val delegate = MineMessageItemDelegate(2)
            delegate.addItemTypes(this)
            @Suppress("UNCHECKED_CAST")
            onBind(MessageItemAction(delegate, 1) as ItemAdapter.BindingViewHolder.() -> Unit)
        }
        pagingHelper = PagingBuilder().apply {
            refreshLayout = binding.refreshLayout
            recyclerView = binding.recyclerView
            stateView = this@SearchPondsFragment.multiStateView
            adapter = itemAdapter
            request = brvPagingRequest
        }.build()
        (multiStateView as StateLayoutManager?)?.setCallback { requestSearchPage() }
        // Runs a search queued by search before the paging request existed; the flag is
        // cleared first so it runs once.
        if (loadPending) {
            loadPending = false
            search()
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeLoad) {
            resumeLoad = false
            // The flag is cleared before the request, so one deferred search runs once.
            requestSearchPage()
        }
    }

    /**
     * Three cases: no view yet defers to onPageViewCreated, RESUMED requests now, and anything
     * else defers to onResume; for example, a call while paused sets resumeLoad and the next
     * onResume loads.
     */
    override fun search() {
        if (!this::brvPagingRequest.isInitialized) {
            loadPending = true
        } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            requestSearchPage()
        } else {
            resumeLoad = true
        }
    }

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun requestSearchPage() {
        // Guards calls, such as a direct call, that come before onPageViewCreated.
        if (!this::brvPagingRequest.isInitialized) return
        val keyword: String = keyword
        val params = HashMap<String, String?>().apply {
            // If cityCode is non-null and matches selectedCityCode, range_type is "1" with no
            // value; otherwise it is "3" with the selected city code, so cityCode "A" with
            // selected "B" sends "3" and "B".
            if (ProjectConst.cityCode != null && ProjectConst.cityCode == ProjectConst.selectedCityCode) {
                put("range_type", "1")
                put("range_value", null)
            } else if (TextUtils.isEmpty(null)) {
                put("range_type", "3")
                put("range_value", ProjectConst.selectedCityCode)
            } else {
                put("range_type", null)
                put("range_value", null)
            }
            put("order_type", "1")
            put("keyword", keyword)
        }
        // putAll merges into the same PageRequest, so each refresh uses the latest keyword and
        // range.
        brvPagingRequest.putAll(params)
        pagingHelper.refresh()
    }

}
