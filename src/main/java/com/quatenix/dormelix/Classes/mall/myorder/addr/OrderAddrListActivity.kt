/*
 * Shows the user's order addresses in a list and keeps the list in step with address events from
 * EventBus. Intent extras can supply the current order address, a selected address ID and a
 * readOnly flag, and readOnly changes the title. loadData shows the loading state and starts the
 * request through ApiRequestHelper. onEventAddNewAddr merges added or edited addresses into
 * addressList and gives the adapter a fresh copy. Pressing back posts the incoming orderAddr with
 * operate set to "CLICK" before the page closes.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.binding.OrderAddrList
import com.efs.sdk.launch.LaunchManager
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import app.click.ClickHandler as ClickHandlers
import app.layout2.ApiRequestHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils

class OrderAddrListActivity : BaseV3Activity<OrderAddrList>() {

    /**
     * Address passed in under orderAddrModel; when present, it is posted back on back press.
     */
    var orderAddr: OrderAddrModel? = null
    var readOnly = false
    var selectedAddressId: String? = null
    /**
     * Working list of addresses; onEventAddNewAddr passes the adapter a new ArrayList built from
     * it rather than this list itself.
     */
    val addressList: ArrayList<OrderAddrModel?>

    init {
        addressList = ArrayList()
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    override fun loadData() {
        // The loading state is shown before the request, and loadOrderAddrList replaces it when
        // addresses arrive.
        multiStateView?.showState(ViewState.LOADING)
        ApiRequestHelper.launch(
            this, null,
            { loadOrderAddrList(this@OrderAddrListActivity) }, 3
        )
    }

    override fun onBackPressed() {
        if (orderAddr != null) {
            // The operate flag is set on the same object that arrived through the intent, and that
            // object is then posted.
            orderAddr!!.operate = "CLICK"
            EventBus.getDefault().post(orderAddr)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * An is_default of "2" makes the incoming address the only default by setting every other
     * entry to "1". The entry with the same address_id is then replaced in place, or the event is
     * appended if no entry matches. For example, with A as default and B, an event for B with "2"
     * sets A to "1" and replaces B at index 1.
     */
    @Subscribe
    fun onEventAddNewAddr(eventMsg: OrderAddrModel) {
        var changed = false
        var changedIndex = 0
        if ("2" == eventMsg.is_default) {
            for (addrItem in addressList) {
                if (addrItem!!.address_id != eventMsg.address_id) {
                    addrItem.is_default = "1"
                }
            }
        }
        for (i in addressList.indices) {
            if (addressList[i]!!.address_id == eventMsg.address_id) {
                changed = true
                changedIndex = i
                break
            }
        }
        if (!changed) {
            addressList.add(eventMsg)
        } else {
            addressList[changedIndex] = eventMsg
        }
        binding.addrList.bindingAdapter
            .models = ArrayList(addressList)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val data = intent.extras
        if (data != null) {
            val value = data.getSerializable("orderAddrModel")
            if (value is OrderAddrModel) {
                orderAddr = value
            }
            // readOnly stays false unless its key is present in the extras.
            selectedAddressId = data.getString("mSelectedAddressId")
            if (data.containsKey("readOnly")) {
                readOnly = data.getBoolean("readOnly")
            }
        }
        MobclickAgent.onEvent(this, "order_address_click")
        appBarView?.delegate?.setTitle(if (readOnly) "地址管理" else "收货地址")

        val addrList = binding.addrList

        addrList.linear()
        // Item clicks go to OrderAddrAdapterClickHandler, created with 0.
        addrList.setup(
            OrderAddrAdapterClickHandler(
                this, 0
            )
        )
        // The add button is handled by ClickHandlers, created with 10.
        AppUtils.setClickListener(
            binding.addAddrButton,
            ClickHandlers(this, 10)
        )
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
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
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

    companion object {
        /** Opens the address list; extras (may be null) carry the preselected orderAddrModel. */
        @JvmStatic
        fun start(activity: Activity, extras: Bundle?) {
            val intent = Intent(activity, OrderAddrListActivity::class.java)
            // The extras are copied into the intent unchanged, so callers must use the keys that
            // onPageViewCreated reads.
            if (extras != null) {
                intent.putExtras(extras)
            }
            activity.startActivity(intent)
        }
    }
}
