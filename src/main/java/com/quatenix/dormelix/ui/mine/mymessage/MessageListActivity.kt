/*
 * Lists the user's messages in a pull-to-refresh recycler page. onCreateInit wires a
 * MultiTypeListDataSource into a ListRVHelper, gives it a 16dp divider and a MultiTypeAdapter with
 * a click listener, then builds it into the core content view. Every resume reloads the list
 * through onPageErrorRetry. Both the content state and the empty state go through showContent,
 * which adds a centered grey text footer when the adapter holds no items.
 */
package com.quatenix.dormelix.ui.mine.mymessage

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.click.MultiListener
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.base.AppBaseActivity
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.umeng.pagesdk.PageManger
import app.clicks.MultiTypeListDataSource
import divider.DividerBuilder
import app.adapter.MultiTypeAdapter
import utils.AppUtils

class MessageListActivity : AppBaseActivity() {

    @JvmField
    var listHelper: ListRVHelper<Any>? = null
    @JvmField
    var adapter: MultiTypeAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.layout_pulltorefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        setTitle("我的消息")
        if (titlebarDelegate != null) {
            titlebarDelegate.hideBottomDivider()
        }

        val dataSource = MultiTypeListDataSource(this, 0)

        // The non-null assertions below hold because listHelper is assigned here.
        listHelper = ListRVHelper(this, dataSource)

        listHelper!!.setPageMultiStateView(this)

        val dividerBuilder = DividerBuilder(this, 0)
        dividerBuilder.setSize(AppUtils.dp2px(16f))
        val itemDecoration = dividerBuilder.build()
        listHelper!!.setRecyclerViewItemDecoration(itemDecoration)

        adapter = MultiTypeAdapter(R.layout.mine_messagelist_item_layout, 1, null)
        adapter!!.setOnItemClickListener(MultiListener(this, 1))

        // Runs after the multi-state view, the divider and the adapter have all been handed to the
        // helper.
        listHelper!!.build(mCoreContentView, adapter)
    }

    override fun onPageErrorRetry() {
        super.onPageErrorRetry()
        if (listHelper != null) {
            listHelper!!.load()
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Reloads the list on every resume, including the first one after creation, so the
        // messages are fetched again when the user returns.
        onPageErrorRetry()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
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

    /**
     * With at least one item, all footers are removed. With none, a grey 14sp text is set as the
     * footer, so the empty message appears inside the list.
     */
    override fun showContent() {
        super.showContent()
        if (adapter != null) {
            if (adapter!!.data.size > 0) {
                adapter!!.removeAllFooterView()
            } else {
                if (adapter != null) {
                    val tv = TextView(this)
                    tv.textSize = 14f
                    tv.setTextColor(Color.parseColor("#999999"))
                    tv.setText("暂无消息")
                    val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    // Places the text roughly mid-screen. For example, with a screen height of
                    // 1920 and dp2px giving 288 for 96 and 168 for 56, the margin is 960 - 288 -
                    // 168 = 504 pixels.
                    params.topMargin = AppUtils.getScreenHeight() / 2 - AppUtils.dp2px(96f) - AppUtils.dp2px(56f)
                    tv.layoutParams = params
                    adapter!!.setFooterView(tv)
                }
            }
        }
    }

    /**
     * Routes the empty state to showContent, so an empty result shows the list with its text
     * footer.
     */
    override fun showEmpty() {
        showContent()
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

}
