/*
 * Shows a pull-to-refresh list of users mixed with category header rows, filled from
 * GreatUsersViewModel. Each lifecycle override surrounds its super call with page-tracing calls.
 * onPageViewCreated registers the observer, the refresh listener and the adapter, and loadData
 * starts a request. The observer then reads the Result that comes back to stop the refresh, choose
 * the content or error state and set the rows.
 */
package com.quatenix.dormelix.module.community.fishing_master

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.PullToRefreshBinding2
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.community.staruser.GreatUsersModel
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger
import app.common.Pair2
import com.quatenix.common.request.ImageUrlMapper
import com.ixvatec.scaffold.stateview.ViewState
import app.util.ScaffoldLayout

class FishingMasterListActivity : BaseV3Activity<PullToRefreshBinding2>() {

    val viewModel: GreatUsersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end trace calls surround super.onCreate, so their span covers the base
        // class's creation work.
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
        PageManger.onTracePageEnd(this, "onResume", true)
        // Unlike the other lifecycle traces, page_onResume passes false and is sent after super
        // returns.
        LaunchManager.onTracePage(this, "page_onResume", false)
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

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // If the intent has no "title" extra, the fixed default string is used.
        appBarView?.delegate?.setTitle(intent.getStringExtra("title") ?: "明星钓友")

        // Each emission replaces the whole list, so category rows and user rows must arrive
        // together in one list.
        // the view model hands each answer on as a Result (the rows, or the request's failure)
        viewModel.users.observe(this) { data ->
            val result = data as Result<*>
            // The refresh is finished on success and on failure, so the pull indicator stops
            // either way.
            binding.refreshLayout.finishRefresh()
            multiStateView?.let { (it as StateLayoutManager).setViewState(if (result.isSuccess) ViewState.CONTENT else ViewState.ERROR) }
            // On failure getOrNull returns null, so null is passed as the models.
            binding.recyclerView.models = result.getOrNull() as List<Any?>?
        }

        binding.refreshLayout.setOnRefreshListener { loadData() }

        val recyclerView = binding.recyclerView
        recyclerView.linear()
        recyclerView.setup {
            // The row layout is chosen by the model's class: Pair2 items use the category layout
            // and GreatUsersModel items use the user layout.
            addType<Pair2>(R.layout.fishing_master_cate_item)
            addType<GreatUsersModel>(R.layout.fishing_master_user_item)
            onClick(R.id.ll_user_item) {
                val model = getModel<GreatUsersModel>()
                ScaffoldLayout.openUserInfo(this@FishingMasterListActivity, 0, model.uid)
            }

            onBind {
                ImageUrlMapper(12)(this)
            }
        }

    }

    override fun loadData() {
        // The loading state set here stays until the observer switches it to content or error.
        multiStateView?.let { (it as StateLayoutManager).setViewState(ViewState.LOADING) }
        viewModel.loadGreatUsers(this)
    }
}
