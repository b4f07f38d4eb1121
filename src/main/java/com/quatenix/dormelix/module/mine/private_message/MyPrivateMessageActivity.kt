/*
 * Lists the user's letters. onPageViewCreated wires the adapter, the tap and long-press listeners
 * and pull-to-refresh. loadData fetches the list, fills the adapter and switches the multi-state
 * view to content, empty or error. Both methods reach the same ItemAdapter through lazyAdapter.
 */
package com.quatenix.dormelix.module.mine.private_message

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PullToRefreshBinding2
import app.download.NavigationUtil
import app.mine.privatemessage.DeleteLetterListener
import app.mine.privatemessage.PrivateLetterClickListener
import app.net.api.ApiRequest
import app.net.api.HttpResultMapper
import com.google.gson.JsonArray
import com.ixvatec.scaffold.stateview.ViewState
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import listadapter.ItemAdapter
import mainthread.MainScheduler
import schedulers.IoScheduler
import utils.GsonUtils

/**
 * The user's private-letter conversations (/app/privatemessage/index, as the legacy letter list loads them): a tap
 * opens the conversation (PrivateLetterClickListener), a long press asks to delete it (DeleteLetterListener, which
 * removes the row), a pull reloads the list.
 */
class MyPrivateMessageActivity : BaseV3Activity<PullToRefreshBinding2>() {

    companion object {
        const val INITIAL_PAGE = 1
    }

    /**
     * Exposed as a plain public field; value creates the ItemAdapter on first read and returns
     * that same instance afterwards.
     */
    @JvmField
    val lazyAdapter: Lazy<ItemAdapter> = lazy { ItemAdapter() }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("私信")
        val adapter = lazyAdapter.value
        adapter.setOnItemClickListener(PrivateLetterClickListener(this))
        // The item and position are read when the dialog is built, and DeleteLetterListener
        // receives both at that moment.
        adapter.setOnItemLongClickListener { _, _, position ->
            AlertDialog.Builder(this).setMessage("确认要删除吗？").setNegativeButton("取消", null)
                .setPositiveButton("确定", DeleteLetterListener(this, adapter.getItem(position), position)).create().show()
            // Returning true consumes the long press, so the tap listener does not also fire.
            true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A pull reruns loadData; both result branches call finishRefresh to stop the spinner.
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        val request = ApiRequest.forModule("/app/privatemessage/index")
        request.method = 1
        request.createObservable()
            .map(HttpResultMapper(2))
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe({ data ->
                binding.refreshLayout.finishRefresh()
                // The answer is read as a JSON array of LetterModel; a null or empty list leads to
                // the EMPTY state below, and the adapter is still given that list.
                val letters = GsonUtils.getGson().fromJson<List<LetterModel>>(data as JsonArray, GsonUtils.getListType(LetterModel::class.java))
                lazyAdapter.value.setList(letters)
                (multiStateView as StateLayoutManager?)?.applyState(if (letters.isNullOrEmpty()) ViewState.EMPTY else ViewState.CONTENT)
            }, {
                // On failure the refresh stops and the error state shows; the adapter keeps the
                // rows it already had.
                binding.refreshLayout.finishRefresh()
                (multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
            })
    }
}
