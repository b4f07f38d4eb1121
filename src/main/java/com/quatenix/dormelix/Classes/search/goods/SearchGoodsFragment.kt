/*
 * Shows goods search results for one keyword in a pull-to-refresh list, and when the final result
 * page carries feedback fields it adds a clickable feedback footer and shows the same text on the
 * empty-state page. onPageViewCreated builds the adapter, a data source whose parseEndResultData
 * stores feedback text, title and scheme in shared fields, and a ListRVHelper that drives loading;
 * search() then hands the keyword to the data source and loads. A search requested before those
 * three exist is remembered in pendingSearch and replayed at the end of onPageViewCreated.
 * updateEmptyStateView reads the shared feedback fields, so it runs both when the empty state
 * appears and whenever parseEndResultData changes them.
 */
package com.quatenix.dormelix.Classes.search.goods

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.google.gson.JsonElement
import com.quatenix.common.util.ItemDecorationUtils as DecorationUtils
import com.quatenix.dormelix.Classes.mall.category.SyvaTecV3Adapter
import app.download.GoodsNavigator
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.Classes.search.MultiStateViewFactory
import com.quatenix.dormelix.Classes.search.PageStateController
import com.quatenix.dormelix.Classes.search.Searchable
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.ixvatec.scaffold.stateview.ViewState
import multistate.MultiStateListener
import multistate.MultiStateView3

class SearchGoodsFragment :
    BaseV3Fragment<LayoutPulltorefreshBinding>(),
    Searchable {
    companion object {
        @JvmStatic
        fun newInstance(keyword: String): SearchGoodsFragment =
            SearchGoodsFragment().apply {
                // The "keyWord" key must match the one read back in onPageViewCreated.
                arguments = Bundle().apply { putString("keyWord", keyword) }
            }
    }

    private lateinit var adapter: SyvaTecV3Adapter
    private lateinit var dataSource: SearchGoodsDataSource
    /**
     * Captured once from the empty layout, so that blank feedback can put the layout's own text
     * back.
     */
    private var defaultEmptyFeedbackText: CharSequence? = null
    /**
     * Holds the last view shown for the EMPTY state, so later results can refresh it even if the
     * state does not change again.
     */
    private var emptyStateView: View? = null

    private lateinit var listRvHelper: ListRVHelper<Goods>

    // Set when search() is called before the views are ready
    private var pendingSearch: Boolean = false
    /**
     * Lazy because multiStateView only exists after the page is created; first use throws if it is
     * still null. Its retry action reruns search().
     */
    private val pageMultiStateView: PageStateController by lazy {
        PageStateController(multiStateView ?: error("Required value was null.")) { search() }
    }
    private var keyword: String = ""
    private var feedbackText: String = ""
    private var feedbackTitle: String = ""
    private var feedbackScheme: String = ""

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView3 {
        return MultiStateViewFactory.create { search() }
    }

    override fun loadData() {
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A keyword already set through setKeyword before the view exists takes precedence over
        // the argument.
        keyword = keyword.ifEmpty { arguments?.getString("keyWord").orEmpty() }
        initStateView()
        adapter = SyvaTecV3Adapter()
        val footerView =
            LayoutInflater.from(context).inflate(R.layout.search_no_goods_footer, null, false)
        val tv_feedback_desc = footerView.findViewById<TextView>(R.id.tv_feedback_desc)
        dataSource = object : SearchGoodsDataSource() {
            // Only an object with a non-null feedback_text turns feedback on; any other result
            // clears all three fields, the footer and its click.
            override fun parseEndResultData(jsonElement: JsonElement) {
                val `object` = jsonElement.asJsonObject
                if (`object`.has("feedback_text") && !`object`["feedback_text"].isJsonNull) {
                    feedbackText = `object`["feedback_text"].asString
                    feedbackTitle = `object`["feedback_title"].asString
                    feedbackScheme = `object`["feedback_scheme"].asString
                    tv_feedback_desc.text = feedbackText
                    adapter.setFooterView(footerView)
                    emptyStateView?.let { updateEmptyStateView(it) }
                    if (!TextUtils.isEmpty(feedbackScheme)) {
                        footerView.setOnClickListener {
                            // The scheme is read from the captured JSON object, while the title is
                            // read from the field when the click happens.
                            FishCommLinkUtil.getInstance(this@SearchGoodsFragment.activity).bannerClick(
                                `object`["feedback_scheme"].asString, this@SearchGoodsFragment.feedbackTitle
                            )
                        }
                    } else {
                        footerView.setOnClickListener(null)
                    }
                } else {
                    feedbackText = ""
                    feedbackTitle = ""
                    feedbackScheme = ""
                    footerView.setOnClickListener(null)
                    // Removing the footer and its listener keeps stale feedback from an earlier
                    // keyword off the list.
                    adapter.removeFooterView(footerView)
                    emptyStateView?.let { updateEmptyStateView(it) }
                }
            }
        }
        adapter.setLayoutType(2)
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as? Goods ?: return@setOnItemClickListener
            GoodsNavigator.openGoodsDetail(requireActivity(), entity.goods_id)
        }
        listRvHelper = ListRVHelper(this@SearchGoodsFragment, dataSource)
        listRvHelper.setRecyclerViewItemDecoration(DecorationUtils.createItemDecoration(requireActivity()))
        listRvHelper.setPageMultiStateView(pageMultiStateView)
        listRvHelper.build(binding.root, adapter)
        if (pendingSearch) {
            pendingSearch = false
            search()
        }
    }

    override fun search() {
        // Until onPageViewCreated has set all three, the request is only flagged and replayed
        // there.
        if (!::dataSource.isInitialized || !::adapter.isInitialized || !::listRvHelper.isInitialized) {
            pendingSearch = true
            return
        }
        pageMultiStateView.showLoading()
        dataSource.addRequestParams("keyword", keyword)
        // Old results are cleared before loading so items from the previous keyword do not stay
        // visible during the new search.
        if (adapter.data.size > 0) {
            adapter.setNewData(null)
        }
        listRvHelper.load()
    }

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    private fun initStateView() {
        multiStateView?.setStateLayout(ViewState.EMPTY, R.layout.page_empty_goods_search)
        multiStateView?.setStateViewListener(object : MultiStateListener {
            override fun onStateChanged(viewState: ViewState, statView: View, o: Any?) {
                if (viewState == ViewState.EMPTY) {
                    emptyStateView = statView
                    updateEmptyStateView(statView)
                }
            }
        })
    }

    private fun updateEmptyStateView(statView: View) {
        val tvFeedbackDesc = statView.findViewById<TextView>(R.id.tv_feedback_desc) ?: return
        // Set only on the first call, so later overwrites with feedback text never replace the
        // saved default.
        if (defaultEmptyFeedbackText == null) {
            defaultEmptyFeedbackText = tvFeedbackDesc.text
        }
        // For example, a blank feedbackText restores the saved layout text, while "Tell us more"
        // replaces it.
        tvFeedbackDesc.text =
            if (feedbackText.isBlank()) defaultEmptyFeedbackText ?: tvFeedbackDesc.text else feedbackText
        if (feedbackScheme.isBlank()) {
            tvFeedbackDesc.setOnClickListener(null)
        } else {
            // The click is debounced, and it reads the fields at click time, so it uses the latest
            // title and scheme.
            ClickUtils.applyGlobalDebouncing(tvFeedbackDesc) {
                FishCommLinkUtil.getInstance(activity).bannerClick(
                    feedbackScheme, feedbackTitle
                )
            }
        }
    }
}
