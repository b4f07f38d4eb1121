/*
 * Shows the message centre as a pull-to-refresh list with a banner header type and message-type
 * rows, both bound through MineMessageItemDelegate with a different argument. loadData runs
 * loadMessages through ApiRequestHelper; the response's data array replaces the list's models and
 * switches the state view from loading to content, while a failure shows the error state. Pulling
 * to refresh calls loadData again, and the refresh indicator is finished after every attempt. Row
 * clicks go to AddressSelectHandler for the private-letter target and to DispatchFunction for
 * other message types.
 */
package com.quatenix.dormelix.module.mine.message

import android.os.Bundle
import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quatenix.dormelix.Classes.Mine.MyInfo.DispatchFunction
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressSelectHandler
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView
import app.binding.PullToRefreshBinding2
import app.layout2.ApiRequestHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.excetpion.DYException
import kotlinx.coroutines.CoroutineScope
import com.ixvatec.scaffold.stateview.ViewState

class UserMessageCenterFragment : BaseV3Fragment<PullToRefreshBinding2>(), OnRefreshListener {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        (appBarView as TitleBarView?)?.delegate?.setTitle("我的消息")
        // Outside the message centre activity the fragment is embedded elsewhere, so its back
        // button is hidden.
        if (requireActivity() !is UserMessageCenterActivity) {
            (appBarView as TitleBarView?)?.delegate?.backButton?.visibility = View.GONE
        }
        binding.recyclerView.linear()
        binding.recyclerView.setup {
            // Both binders are built once per setup; onBind picks one by itemViewType, which in
            // this adapter is the layout id each type was registered with.
            val bindBanner: BindingAdapter.BindingViewHolder.() -> Unit = { MineMessageItemDelegate(0).bindItem(this) }
            addType<MsgBannerModel>(R.layout.user_message_center_header_layout)
            val bindMessage: BindingAdapter.BindingViewHolder.() -> Unit = { MineMessageItemDelegate(1).bindItem(this) }
            addType<MsgTypeModel>(R.layout.mine_message_item)
            onBind {
                when (itemViewType) {
                    R.layout.user_message_center_header_layout -> bindBanner()
                    else -> bindMessage()
                }
            }
            // The model is cast with as?, so a banner row yields null, falls to onMsgItemClick and
            // is ignored there.
            onClick(R.id.rl_msg_item) {
                // The letters row goes through the message centre's row handler: the common link dispatch has no private-letter target.
                if ((getModel<Any>() as? MsgTypeModel)?.target == "myprivatemessage") AddressSelectHandler(this@UserMessageCenterFragment, 3).invoke(this, it)
                else onMsgItemClick(adapter, modelPosition)
            }
        }
        binding.refreshLayout.setOnRefreshListener(this)
        // The loading state stays until loadMessages switches it to content or error.
        multiStateView?.applyState(ViewState.LOADING)
    }

    override fun loadData() {
        ApiRequestHelper.request(this) { loadMessages() }
    }

    /**
     * item 点击
     */
    private fun onMsgItemClick(adapter: BindingAdapter, position: Int) {
        // Only MsgTypeModel rows are dispatched; any other model type does nothing.
        when (adapter.getModel<Any>(position)) {
            is MsgTypeModel -> {
                DispatchFunction.dispatchUserMessagesFunction(requireActivity(), adapter, position)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /** The message types (the data array of app/user/messages, as MsgListFragment reads it) fill the list; a failure shows the error state. */
    private suspend fun CoroutineScope.loadMessages() {
        // A negative code is thrown as DYException inside mapCatching, turning the result into a
        // failure so onFailure shows the error state.
        NetRequests.requestHttpResult(ApiRequestBuilder.create("app/user/messages").build(), this, null).mapCatching {
            if (it.code < 0) throw DYException(it.message)
            it.dataJsonArray
        }.onSuccess {
            // The TypeToken keeps the element type, so Gson builds MsgTypeModel items; assigning
            // models replaces the whole list, so a refresh does not append duplicates.
            binding.recyclerView.models = Gson().fromJson<List<MsgTypeModel>>(it, object : TypeToken<List<MsgTypeModel>>() {}.type)
            multiStateView?.applyState(ViewState.CONTENT)
        }.onFailure {
            multiStateView?.applyState(ViewState.ERROR)
        }
        // Runs after either outcome, so the pull-to-refresh indicator stops on success and on
        // failure alike.
        binding.refreshLayout.finishRefresh()
    }
}
