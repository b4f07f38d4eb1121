/*
 * Shows a paged feed list by reusing the favorite-post data source, pointed at a different module
 * path and response member, and handing it to ListRVHelper2 with a FeedMultiTypeAdapter.
 * onPageViewCreated builds the data source, adapter and helper, and loadData then asks the helper
 * to load; before the helper is assigned, loadData does nothing. The adapter and the RecyclerView
 * share one RecycledViewPool. Each lifecycle override wraps its super call with tracing calls, and
 * some of them also record a page trace.
 */
package com.quatenix.dormelix.Classes.discover

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.binding.PullToRefreshBinding2
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.dormelix.ui.mine.mycollect.post.FavoritePostDataSource
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

class WorthBuyActivity : BaseV3Activity<PullToRefreshBinding2>() {
    /**
     * Assigned in onPageViewCreated; loadData checks isInitialized because reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var listRvHelper: ListRVHelper2<*>
    lateinit var dataSource: FavoritePostDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val action = appBarView?.delegate
        // The title comes from the "title" intent extra and is null if the caller did not pass
        // one.
        action?.setTitle(intent.getStringExtra("title"))
        val stype = 1
        dataSource = FavoritePostDataSource(stype).apply {
            // These overrides redirect the favorite-post source to this screen's endpoint and to
            // the "feeds" array in its response.
            moduleName = "/app/recommend/worthbuying"
            memberName = "feeds"
        }
        // The same pool goes to the adapter here and to the RecyclerView below, so both draw views
        // from one cache.
        val pool = RecyclerView.RecycledViewPool()
        val adapter = FeedMultiTypeAdapter(pool, false)
        val helper = ListRVHelper2(this, dataSource).apply {
            setEnableItemDecoration(false)
            setPageStateChangeListener(SharePopup(this@WorthBuyActivity, 4))
        }
        listRvHelper = helper
        helper.build(binding.root, adapter)
        // Set after build so the pool is attached to the RecyclerView the helper has just set up.
        binding.recyclerView.setRecycledViewPool(pool)
    }

    override fun loadData() {
        if (::listRvHelper.isInitialized) {
            listRvHelper.load()
        }
    }
    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true);
    }


    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike the other page traces, the resume trace is recorded after super and passes false.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true);
    }


    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop()
    }

    companion object {
        const val SOURCE_TYPE = 0
    }
}
