/*
 * A gift-exchange screen: it takes a gift id from the intent, loads the exchange order for it, and
 * shows the delivery address and remaining coins. onPageViewCreated reads the user's coin balance
 * and the gift id. loadData shows the loading state and posts gift_id to
 * "/appv3/gift/exchangeorder", mapping the reply through AddressResponseMapper into
 * CoinExchangeSubscriber. A newly added address arrives as an EventBus OrderAddrModel and is
 * rendered by showAddress. isVirtualGift and updateTotalCoin read orderInfo and fall back safely
 * when it is null.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.exchange


import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.CoinExchangeFragmentBinding
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinProduct
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import app.net.api.ApiRequest
import app.tortemex.AddressResponseMapper
import app.tortemex.CoinExchangeSubscriber
import mall.order.CoinExchangeInfo
import com.ixvatec.scaffold.stateview.ViewState

class CoinExchangeV2Activity : BaseV3Activity<CoinExchangeFragmentBinding>() {
    /**
     * onEventAddNewAddr depends on this returning true.
     */
    override fun enableEventBus(): Boolean {
        return true
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("礼品兑换")
        appBarView?.delegate?.hideBottomDivider()
        // The balance is read only once here, so later changes to the user's coins don't show up
        // in userCoin.
        userCoin = UserInfoHelper.getUser().coin.toInt()
        var item: Any? = intent.getSerializableExtra("giftItem")
        if (item != null) {
            // Throws a ClassCastException if "giftItem" holds a different type; after the cast,
            // item is smart-cast to CoinProduct.
            item as CoinProduct
            giftId = item.gift_id
        }
        // A "giftId" string extra runs second, so it overrides the id taken from "giftItem".
        intent?.getStringExtra("giftId")?.let {
            giftId = it
        }
    }

    override fun loadData() {
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)
        val request = ApiRequest.forModule("/appv3/gift/exchangeorder").apply {
            method = 1
            putParam("gift_id", giftId)
        }
        request.fetchData()
            .map(AddressResponseMapper.instance)
            .subscribe(CoinExchangeSubscriber(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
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

    fun isVirtualGift(): Boolean {
        val type = orderInfo?.gift?.type
        // Comparing the literal with == stays null-safe, so a missing orderInfo, gift or type
        // gives false.
        return "3" == type
    }

    @Subscribe
    fun onEventAddNewAddr(addr: OrderAddrModel) {
        // If orderInfo is still null, the address is not stored, yet it is still shown.
        orderInfo?.address = addr
        binding.tvAddr.visibility = View.VISIBLE
        showAddress(addr)
    }

    fun showAddress(addr: OrderAddrModel) {
        // SpanUtils styles the segment appended last. The consignee is bold, 14sp and gray.
        // appendSpace adds a 10 px gap, and the second block styles the mobile number.
        val spanText = SpanUtils.with(binding.tvAddr)
        spanText.apply {
            append(addr.consignee)
            setLineHeight(SizeUtils.dp2px(24f), 3)
            setBold()
            setForegroundColor(Color.parseColor("#666666"))
            setFontSize(14, true)
            appendSpace(10)
            append(addr.mobile)
        }
        spanText.apply {
            setLineHeight(SizeUtils.dp2px(24f), 3)
            setForegroundColor(Color.parseColor("#666666"))
            setFontSize(14, true)
            setBold()
            // start a new line for the full address
            appendLine()
            // The parts are joined with no separators, e.g. "A" + "B" + "C" + "No.1" gives
            // "ABCNo.1".
            val addrStr = addr.province_name + addr.city_name + addr.area_name + addr.address
            append(addrStr)
            setForegroundColor(Color.parseColor("#666666"))
            setFontSize(13, true)
            // create() builds the text and applies it to tvAddr, the view passed to
            // SpanUtils.with.
            create()
        }
    }


    fun updateTotalCoin(giftCount: Int) {
        // With no orderInfo the unit price is 0, so the shown balance stays at userCoin.
        val coin = orderInfo?.gift?.coin ?: DEFAULT_VALUE
        // Example: userCoin 500, giftCount 2, coin 120 gives "260金币". With coin 300 it gives
        // "-100金币".
        binding.tvLastCoin.text = (userCoin - giftCount * coin).toString() + "金币"
    }

    @JvmField var orderInfo: CoinExchangeInfo? = null
    var userCoin = DEFAULT_VALUE

    @JvmField var giftId = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
