/*
 * Runs a keyword search and shows the results as a paged feed inside a fragment. onPageViewCreated
 * builds a mode-0 SubjectHeaderParser as the data source, using the subclass's API path and
 * params. It also builds a FeedMultiTypeAdapter and a ListRVHelper2 that drives loading. search()
 * can arrive before that setup; it then only raises pendingSearch, and the search runs once setup
 * ends. The keyword is written into the request params when set, if the data source exists, and
 * again before every load.
 */
package app.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import multistate.MultiStateView3
import com.ixvatec.scaffold.stateview.ViewState
import com.quatenix.dormelix.Classes.search.MultiStateViewFactory
import com.quatenix.dormelix.Classes.search.PageStateController
import com.quatenix.dormelix.Classes.search.Searchable

abstract class SearchPage<VB : ViewBinding> : BaseV3Fragment<VB>(), Searchable {
    lateinit var feedAdapter: FeedMultiTypeAdapter
    /**
     * Stays null until onPageViewCreated, so search() checks it to tell whether the list is built
     * yet.
     */
    private var listHelper: ListRVHelper2<*>? = null
    lateinit var dataSource: SubjectHeaderParser
    /**
     * Raised by an early search() and cleared once the deferred search runs at the end of
     * onPageViewCreated.
     */
    private var pendingSearch = false
    private var keyword = ""
    /**
     * Lazy, so multiStateView is read only on first use; checkNotNull throws IllegalStateException
     * if it is still null then, and the retry callback re-runs search().
     */
    private val stateView by lazy { PageStateController(checkNotNull(multiStateView), this::search) }

    abstract fun getApiPath(): String

    abstract fun getApiParams(): String

    abstract fun getContentView(): View

    /**
     * Loading happens only through search(), called directly or deferred through pendingSearch.
     */
    override fun loadData() {
        // 视图创建时不加载数据。
    }

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
        // dataSource is lateinit and throws if read before onPageViewCreated; the keyword stays
        // stored and search() applies it later.
        if (::dataSource.isInitialized) {
            dataSource.addRequestParams("keyword", keyword)
        }
    }

    override fun search() {
        val helper = listHelper
        if (helper == null) {
            // 列表尚未创建，创建完成后再搜索
            pendingSearch = true
            return
        }
        stateView.showLoading()
        // Set again on every search, so a keyword stored before dataSource existed still reaches
        // the request.
        dataSource.addRequestParams("keyword", keyword)
        helper.load()
    }

    abstract fun getRecyclerView(): RecyclerView

    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView(): MultiStateView3 = MultiStateViewFactory.create(this::search)

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A keyword set earlier through setKeyword is kept; otherwise the "keyWord" argument is
        // used, falling back to an empty string when absent.
        keyword = keyword.ifEmpty { arguments?.getString("keyWord") ?: "" }
        // Mode 0 makes the parser hand each object result back to onParseResult.
        dataSource = SubjectHeaderParser(this, 0).apply {
            moduleName = getApiPath()
            memberName = getApiParams()
        }
        multiStateView?.apply {
            (this as StateLayoutManager).setStateLayoutRes(ViewState.EMPTY, R.layout.page_empty_view_search)
        }
        // One pool is shared by the adapter and the RecyclerView below, so view holders are
        // recycled between them.
        val pool = RecyclerView.RecycledViewPool()
        feedAdapter = FeedMultiTypeAdapter(pool, false)

        val helper = ListRVHelper2(this, dataSource).apply {
            setPageMultiStateView(stateView)
            setEnableItemDecoration(false)
        }
        listHelper = helper
        helper.build(getContentView(), feedAdapter)
        getRecyclerView().apply {
            setRecycledViewPool(pool)
        }
        getRecyclerView()
        // Runs after listHelper is assigned, so this search() loads instead of deferring again.
        if (pendingSearch) {
            pendingSearch = false
            search()
        }
    }

    /**
     * Called by SubjectHeaderParser in mode 0 with each JsonObject result, after the base parsing;
     * the default does nothing.
     */
    open fun onParseResult(root: JsonObject) {}
}
