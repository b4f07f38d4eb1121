/*
 * Runs a goods search for a keyword and lists the results, with a feedback footer. The keyword
 * comes from setKeyword or from the keyWord argument. search() sets it on GoodsDataSource, clears
 * old rows and loads through ListRVHelper. loadData does nothing, so loading starts only from
 * search(). A search requested before onPageViewCreated sets pendingSearch and runs at the end of
 * setup. The data source writes feedback fields back into this fragment, and bindFeedbackView
 * copies them onto a given feedback view.
 */
package app.goodssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.PullToRefreshBinding2
import app.dormelix.click.ActionClickListener
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import divider.DividerBuilder
import multistate.MultiStateView3
import com.ixvatec.scaffold.stateview.ViewState
import com.quatenix.dormelix.Classes.search.PageStateController as LoadingStateView
import com.quatenix.dormelix.Classes.search.Searchable as OnImageChangedListener
import com.quatenix.modulebase.pagev2.StateLayoutManager
import app.search.SearchTabs
import utils.AppUtils

/**
 *
 * Description:商品搜索

 *
 */
class SearchGoodsFragment : BaseV3Fragment<PullToRefreshBinding2>(), OnImageChangedListener {
    private var keyword: String = ""
    private var pendingSearch: Boolean = false
    private lateinit var listRvHelper: ListRVHelper<*>
    lateinit var adapter: GoodsAdapter
    private lateinit var dataSource: GoodsDataSource
    var feedbackText: String = ""
    var feedbackTitle: String = ""
    var feedbackScheme: String = ""
    private var defaultFeedbackText: CharSequence? = null
    var feedbackView: View? = null
    /**
     * Created on first use around the base class's multi-state view, with search passed as its
     * callback. checkNotNull throws if that view is still null at that moment.
     */
    private val multiStateView2: LoadingStateView by lazy {
        LoadingStateView(checkNotNull(multiStateView), ::search)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A keyword already set through setKeyword wins. The argument is read only while the
        // keyword is still empty.
        keyword = keyword.ifEmpty { arguments?.getString("keyWord") ?: "" }

        // Registers the goods-specific empty-page layout for the EMPTY state.
        multiStateView?.let {
            (it as StateLayoutManager).setStateLayoutRes(ViewState.EMPTY, R.layout.page_empty_goods_search)
        }
        (multiStateView as StateLayoutManager?)?.setCallback {
            search()
        }
        adapter = GoodsAdapter(null)
        // The footer is inflated here, but GoodsDataSource attaches it to the adapter only once a
        // response carries feedback_text.
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.search_no_goods_footer, null, false)
        val feedbackTextView = contentView.findViewById<TextView>(R.id.tv_feedback_desc)
        dataSource = GoodsDataSource(this, feedbackTextView, contentView)
        adapter.layoutMode = 2
        adapter.setOnItemClickListener(
            CallbackDispatcher(
                this,
                29
            )
        )

        listRvHelper = ListRVHelper(this, dataSource)
        listRvHelper.setRecyclerViewItemDecoration(
            DividerBuilder(requireActivity(), 0)
                .color(R.color.default_divider_color).size(1).build()
        )
        listRvHelper.setPageMultiStateView(multiStateView2)
        listRvHelper.build(binding.root, adapter)
        // A search requested before the list was set up runs now
        if (pendingSearch) {
            pendingSearch = false
            search()
        }
    }

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun loadData() {
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return SearchTabs.buildErrorPage(::search)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }


    override fun search() {
        // If any of the three lateinit fields is unset, the view is not built yet. The request is
        // remembered instead of throwing.
        if (!this::dataSource.isInitialized || !this::adapter.isInitialized || !this::listRvHelper.isInitialized) {
            pendingSearch = true
            return
        }
        multiStateView2.showLoading()
        dataSource.addRequestParams("keyword", keyword)
        // Old rows are cleared before loading so the previous keyword's results do not linger
        // under the new one.
        if (adapter.data.size > 0) {
            adapter.setNewData(null)
        }
        listRvHelper.load()
    }

    companion object {
        /**
         * Stores the view's first text as the default, so a later blank feedbackText restores it.
         * For example, a result with text "X" followed by a blank result shows the original text
         * again. A blank feedbackScheme clears the click listener; otherwise a click action is
         * set.
         */
        fun bindFeedbackView(fragment: SearchGoodsFragment, view: View) {
            val tvFeedBackText = view.findViewById<TextView?>(R.id.tv_feedback_desc)
            tvFeedBackText?.let {
                if (fragment.defaultFeedbackText == null) {
                    fragment.defaultFeedbackText = it.text
                }
                it.text = if (fragment.feedbackText.isBlank()) {
                    fragment.defaultFeedbackText ?: it.text
                } else {
                    fragment.feedbackText
                }
                if (fragment.feedbackScheme.isBlank()) {
                    it.setOnClickListener(null)
                } else {
                    AppUtils.setClickAction(it, ActionClickListener(fragment, 21))
                }
            }
        }
    }
}
