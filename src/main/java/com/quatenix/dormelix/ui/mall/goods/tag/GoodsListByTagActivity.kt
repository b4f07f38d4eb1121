/*
 * Shows the goods for one tag in a two-column grid under a sortable title bar. onPageViewCreated
 * reads tag_id and cate_name from the intent, creates the data source, sets its tag and order
 * parameters and builds the list helper around the grid; loadData later reapplies those parameters
 * and asks the helper to load. The lifecycle overrides wrap their super calls in LaunchManager and
 * PageManger trace calls, and onResume also sends a Umeng event for the tag.
 */
package com.quatenix.dormelix.ui.mall.goods.tag

import app.adapter2.MultiTypeAdapter
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.GoodsListByTagBinding
import app.dormelix.click.ActionClickListener
import com.efs.sdk.launch.LaunchManager
import com.kongzue.dialogx.dialogs.WaitDialog
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.widget.MallSelTitleBar
import androidx.appcompat.widget.r_2 as StateChangeCallback
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import app.goods2.GoodsListResultHandler as GoodsTagDataSource
import decoration.GridItemDecoration
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils

class GoodsListByTagActivity : BaseV3Activity<GoodsListByTagBinding>() {
    /**
     * Set only in onPageViewCreated; loadData checks isInitialized, so an earlier call just shows
     * the loading state.
     */
    lateinit var rvHelper: ListRVHelper<*>
    lateinit var dataSource: GoodsTagDataSource
    lateinit var adapter: MultiTypeAdapter
    lateinit var selTitleBar: MallSelTitleBar
    var tagId: String? = null
    /**
     * Passed to resetWithMode on build and on every reload; nothing in this class changes it from
     * DEFAULT_TAB.
     */
    var selectedIndex = DEFAULT_TAB
    /**
     * Set true in loadData; nothing in this class sets it back to false.
     */
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Begin and end calls bracket super.onCreate, so the traced span covers the base class's
        // setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // The event is sent only for a non-empty tag, named per tag; tag "15" gives "mall_tag_15".
        if (tagId?.length?:0 > 0) {
            MobclickAgent.onEvent(AppUtils.getAppContext(), "mall_tag_${tagId}")
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    /**
     * The loading state is applied even when the helper is not built yet.
     */
    override fun loadData() {
        isLoading = true
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)
        if (::rvHelper.isInitialized) {
            selTitleBar.resetWithMode(selectedIndex)
            isLoading = true
            applyRequestParams()
            rvHelper.load()
        }
    }

    fun applyRequestParams() {
        dataSource.addRequestParams("tag_id", tagId)
        // The order parameter is always the first sort key, whatever selectedIndex holds.
        dataSource.addRequestParams("order_type", MallSelTitleBar.SORT_KEYS[0])
    }

    override fun onDestroy() {
        // The wait dialog is dismissed before the base class tears the activity down.
        WaitDialog.dismiss(this)
        super.onDestroy()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.run {
            delegate?.apply {
                setTitle(intent.getStringExtra("cate_name"))
                setRightImage(R.drawable.sys_search_bg)
            }
        }
        appBarView?.setOnRightImage1ClickListener(ActionClickListener(this,13))
        // Read before applyRequestParams so the first request carries the tag; null when the extra
        // is absent.
        tagId = intent.getStringExtra("tag_id")
        dataSource = GoodsTagDataSource(this)
        applyRequestParams()
        adapter = MultiTypeAdapter(1)
        adapter.setOnItemClickListener(CallbackDispatcher(this,14))

        rvHelper = ListRVHelper(this,dataSource).apply {
            setRecyclerLayoutManager(GridLayoutManager(this@GoodsListByTagActivity, 2))
            setRecyclerViewItemDecoration(GridItemDecoration(2, 2, 2, 0, false))
            setPageStateChangeListener(StateChangeCallback(this@GoodsListByTagActivity,25))
        }
        // Asserts the binding exists by the time this callback runs.
        rvHelper.build(binding!!.rootView, adapter)

        selTitleBar = binding!!.titleBar
        selTitleBar.setListerner(SharePopup(this,17))
        // Puts the title bar in the same mode that loadData restores on every reload.
        selTitleBar.resetWithMode(selectedIndex)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
