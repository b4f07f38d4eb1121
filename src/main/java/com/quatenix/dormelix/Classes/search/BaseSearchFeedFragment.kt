/*
 * Base for search-result feed pages, where subclasses supply the API module, the JSON array key,
 * and the content and recycler views. onPageViewCreated builds a FeedDataSource that also passes
 * object responses to onPreParseResult, a feed adapter that shares a view pool with the recycler,
 * and a ListRVHelper2 driven by pageMultiStateView. Keywords arrive through setKeyword or the
 * "keyWord" argument, and nothing loads until search is called. A search requested before the view
 * is built is remembered and replayed at the end of onPageViewCreated.
 */
package com.quatenix.dormelix.Classes.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.plaza.fragment.FeedDataSource
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter as FeedListAdapter
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.ixvatec.scaffold.stateview.ViewState
import multistate.MultiStateView3

abstract class BaseSearchFeedFragment<VB : ViewBinding> : BaseV3Fragment<VB>(), Searchable {

  /**
   * Being lazy, this reads multiStateView on first use, which throws IllegalStateException if it
   * is still null. search is passed as the retry action.
   */
  protected val pageMultiStateView: PageStateController by lazy {
    PageStateController(checkNotNull(multiStateView), ::search)
  }
  protected lateinit var feedAdapter: FeedListAdapter
  protected lateinit var dataSource: FeedDataSource
  protected lateinit var listRvHelper: ListRVHelper2<Feed>

  /**
   * This is set when search runs before listRvHelper exists, and cleared once the deferred search
   * has run.
   */
  private var pendingSearch: Boolean = false
  protected var currentKeyword: String = ""

  protected abstract val apiModule: String

  protected abstract val arrayKey: String

  protected abstract fun getContentView(): View

  protected abstract fun getRecyclerView(): RecyclerView

  protected open fun onRecyclerReady(recyclerView: RecyclerView) {
    // no-op
  }

  protected open fun enableItemDecoration(): Boolean {
    return false
  }

  protected open fun onPreParseResult(result: JsonObject) {
    // no-op
  }

  /**
   * Left empty on purpose, so the page does not auto-load and requests start only from search.
   */
  override fun loadData() {}

  public override fun onCreateMultiStateView(): MultiStateView3 {
    return MultiStateViewFactory.create(::search)
  }

  override fun onCreateAppBarView(): View? {
    return null
  }

  override fun onPageViewCreated(bundle: Bundle?) {
    // A keyword set earlier through setKeyword wins. The "keyWord" argument is used only when no
    // keyword is set yet, and a missing argument gives "".
    currentKeyword = currentKeyword.ifEmpty { arguments?.getString("keyWord").orEmpty() }

    dataSource =
        object : FeedDataSource() {

          // The default parsing runs first, then the hook sees the raw object. Responses that are
          // not JSON objects skip the hook.
          override fun parseResultData(jsonElement: JsonElement) {
            super.parseResultData(jsonElement)
            if (jsonElement is JsonObject) {
              onPreParseResult(jsonElement)
            }
          }
        }
    dataSource.setModuleName(apiModule)
    dataSource.setArrayKey(arrayKey)

    // Replaces the generic empty layout with the search-specific one.
    multiStateView?.setStateLayout(ViewState.EMPTY, R.layout.page_empty_view_search)

    // The same pool goes to the adapter and, below, to the recycler view, so both use one set of
    // recycled item views.
    val pool = RecyclerView.RecycledViewPool()
    feedAdapter = FeedListAdapter(pool, false)
    listRvHelper = ListRVHelper2(this, dataSource)
    listRvHelper.setPageMultiStateView(pageMultiStateView)
    listRvHelper.setEnableItemDecoration(enableItemDecoration())
    listRvHelper.build(getContentView(), feedAdapter)

    getRecyclerView().setRecycledViewPool(pool)
    onRecyclerReady(getRecyclerView())

    // Replays a search requested before setup, now that the data source and helper exist.
    if (pendingSearch) {
      pendingSearch = false
      search()
    }
  }

  override fun search() {
    // Checking listRvHelper also covers dataSource, since onPageViewCreated assigns dataSource
    // first.
    if (!::listRvHelper.isInitialized) {
      pendingSearch = true
      return
    }
    pageMultiStateView.showLoading()
    // The keyword is written into the request on every search, so each load sends the latest
    // currentKeyword.
    dataSource.addRequestParams("keyword", currentKeyword)
    listRvHelper.load()
  }

  override fun setKeyword(keyword: String) {
    // Only stores the keyword and updates the request parameter. The caller must still call search
    // to load results.
    currentKeyword = keyword
    if (::dataSource.isInitialized) {
      dataSource.addRequestParams("keyword", keyword)
    }
  }
}
