/*
 * Shows one gift's exchange page and submits the coin exchange for it. A companion launcher puts
 * either a GiftItem or a gift id into the intent, and onPageViewCreated reads that id along with
 * the user's coin balance. loadData must run after that, because it fetches the exchange order for
 * the id and stores the parsed CoinExchangeModel. It then calls initView, which binds the gift,
 * the quantity control, the address section and the exchange button. A chosen address arrives
 * through an EventBus event, and submitExchange posts the gift, quantity and address before
 * returning to TorteMexActivity.
 */
package com.quatenix.dormelix.ui.mine.torteMex.exchange

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.Classes.TempContainerActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListFragment
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.databinding.CoinExchangeFragmentLayoutBinding
import com.quatenix.dormelix.ui.mine.torteMex.TorteMexActivity
import com.quatenix.dormelix.ui.mine.torteMex.exchange.model.CoinExchangeModel
import com.quatenix.dormelix.ui.mine.torteMex.giftList.GiftItem
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback as HttpResultSubscriber
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.welrinix.widget.PlusMinusView
import com.ixvatec.scaffold.stateview.ViewState
import io.reactivex.rxjava3.functions.Function
import java.util.HashMap
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe

class CoinExchangeV2Activity : BaseV3Activity<CoinExchangeFragmentLayoutBinding>() {

    /**
     * The balance is read once when the page is created and is not refreshed, so the
     * remaining-coin text and the maximum quantity are both computed from this snapshot.
     */
    private var userCoin = 0
    /**
     * This stays empty until the intent is read, and it is sent as gift_id by both the load
     * request and the exchange request.
     */
    private var giftId = ""
    /**
     * This is null until loadData succeeds, which is why every reader goes through safe calls.
     */
    private var exchangeModel: CoinExchangeModel? = null

    companion object {
        @JvmStatic
        fun launchWithGift(giftItem: GiftItem) {
            // The top activity serves as both the Intent context and the starter; only gift_id is
            // taken from the GiftItem later.
            val activity = ActivityUtils.getTopActivity()
            val intent = Intent(activity, CoinExchangeV2Activity::class.java)
            intent.putExtra("giftItem", giftItem)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun launchWithGiftId(giftId: String) {
            val activity = ActivityUtils.getTopActivity()
            val intent = Intent(activity, CoinExchangeV2Activity::class.java)
            intent.putExtra("giftId", giftId)
            activity.startActivity(intent)
        }
    }

    // The server may send "address" as an empty JSON array; drop it so Gson can parse the model.
    private object CoinExchangeMapper : Function<JsonObject, CoinExchangeModel> {
        /**
         * The incoming JsonObject is changed in place. An address given in any form other than an
         * array is kept for Gson to map.
         */
        override fun apply(result: JsonObject): CoinExchangeModel {
            if (result.has("address") && result.get("address").isJsonArray) {
                result.remove("address")
            }
            return GsonUtils.getGson().fromJson(result, CoinExchangeModel::class.java)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        getTitleBarHolder()?.delegate?.setTitle("礼品兑换")
        getTitleBarHolder()?.delegate?.setRightViewVisibility(View.GONE)

        userCoin = UserInfoHelper.getUser().coin.toInt()

        intent.getSerializableExtra("giftItem")?.let {
            val giftItem = it as GiftItem
            giftId = giftItem.gift_id
        }

        // This runs after the GiftItem branch, so if both extras are present, the plain giftId
        // extra wins.
        intent?.getStringExtra("giftId")?.let {
            giftId = it
        }
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Gifts of type "3" hide the address UI, skip the empty-address check and send no address_id.
     */
    private fun isSpecialGift(): Boolean {
        return "3" == exchangeModel?.gift?.type
    }

    override fun loadData() {
        // The loading state stays until the callback switches to ERROR or CONTENT.
        getStateViewHelper()?.showState(ViewState.LOADING)

        HttpRequestBuilder.create("/appv3/gift/exchangeorder")
            .method(1)
            .param("gift_id", giftId)
            .asJsonObject()
            .map(CoinExchangeMapper)
            .subscribe(object : HttpResultSubscriber<CoinExchangeModel?>() {
                override fun _onError(message: String) {
                    getStateViewHelper()?.showState(ViewState.ERROR)
                    getStateViewHelper()?.multiStateView?.findViewById<TextView>(R.id.tv_msv_error_message)?.text =
                        message
                }

                override fun _onNext(result: CoinExchangeModel?) {
                    // The model is stored before initView runs, because initView and isSpecialGift
                    // both read it from the field.
                    this@CoinExchangeV2Activity.exchangeModel = result
                    initView()
                    getStateViewHelper()?.showState(ViewState.CONTENT)
                }
            })
    }

    private fun initView() {
        exchangeModel?.gift?.let { gift ->
            Glide.with(this)
                .load(gift.thumb)
                .x0(R.drawable.f3f3f3)
                .x(R.drawable.f3f3f3)
                .h()
                .into(binding.giftThumb)
            binding.giftTitle.text = gift.title

            // The text starts at quantity 1, matching setNumber(1) below.
            updatePriceText(1)

            // For only_svip "2" the member price becomes INVISIBLE rather than GONE, so it still
            // takes its space.
            if (gift.only_svip == "2") {
                binding.svipOnlyTag.visibility = View.VISIBLE
                binding.memberPrice.visibility = View.INVISIBLE
            } else {
                binding.svipOnlyTag.visibility = View.GONE
                binding.memberPrice.text = gift.member_price_text
            }

            SpanUtils.with(binding.giftPrice)
                .append(gift.coin.toString() + "金币").setForegroundColor(Color.parseColor("#FF6D00"))
                .setFontSize(16, true)
                .appendSpace(10)
                .append(gift.original_coin.toString() + "金币")
                .setForegroundColor(Color.parseColor("#999999"))
                .setFontSize(12, true)
                .setStrikethrough()
                .create()

            // This is integer division. For example, a balance of 250 and a price of 100 give at
            // most 2.
            val giftMaxNum = userCoin / gift.coin
            // An exchange_limit of "0" caps the quantity only by what the user can afford.
            // Otherwise the smaller value is used, so a limit of 5 with 2 affordable gives a
            // maximum of 2.
            if ("0" == gift.exchange_limit) {
                binding.plusMinusView.setMaxNum(giftMaxNum)
            } else {
                val limit = gift.exchange_limit.toInt()
                binding.plusMinusView.setMaxNum(if (limit <= giftMaxNum) limit else giftMaxNum)
            }

            binding.plusMinusView.setNumber(1)
            binding.plusMinusView.setPlusMinusOnClickListener(object : PlusMinusView.OnPlusMinusClickListener {
                override fun onPlusClick(v: View?): Boolean {
                    // The number is read 200 ms after the click instead of inside the callback, so
                    // the price reflects whatever value the view holds by then.
                    ThreadUtils.runOnUiThreadDelayed({ refreshAfterPlus() }, 200)
                    return true
                }

                override fun onMinusClick(v: View?): Boolean {
                    ThreadUtils.runOnUiThreadDelayed({ refreshAfterMinus() }, 200)
                    return true
                }

                private fun refreshAfterPlus() {
                    updatePriceText(binding.plusMinusView.getNumber())
                }

                private fun refreshAfterMinus() {
                    updatePriceText(binding.plusMinusView.getNumber())
                }
            })
        }

        if (isSpecialGift()) {
            binding.addressLayout.visibility = View.GONE
            binding.addressInfo.visibility = View.GONE
        } else {
            binding.addressLayout.setOnClickListener { v: View? -> onAddressClick(v) }
        }

        // An address whose text is empty counts as no address and hides the info view.
        exchangeModel?.address?.let {
            if (!TextUtils.isEmpty(it.address)) {
                binding.addressInfo.visibility = View.VISIBLE
                showAddress(it)
            } else {
                binding.addressInfo.visibility = View.GONE
            }
        }

        binding.exchangeButton.setOnClickListener { v: View? -> onExchangeClick(v) }
    }

    private fun onAddressClick(view: View?) {
        val bundle = Bundle()
        exchangeModel?.address?.let {
            bundle.putSerializable("orderAddrModel", it)
        }
        // The current address, if any, is passed along. The page learns of a new choice only
        // through onEventAddNewAddr.
        TempContainerActivity.startContainer(this, OrderAddrListFragment::class.java, bundle)
    }

    private fun onExchangeClick(v: View?) {
        submitExchange()
    }

    @Subscribe
    fun onEventAddNewAddr(addrModel: OrderAddrModel) {
        exchangeModel?.address = addrModel
        binding.addressInfo.visibility = View.VISIBLE
        showAddress(addrModel)
    }

    private fun showAddress(orderAddrModel: OrderAddrModel) {
        // This builds two lines: consignee and mobile in bold, then province, city, area and
        // street joined without separators.
        SpanUtils.with(binding.addressInfo)
            .append(orderAddrModel.consignee)
            .setLineHeight(SizeUtils.dp2px(24f), 3)
            .setBold()
            .setForegroundColor(Color.parseColor("#666666"))
            .setFontSize(14, true)
            .appendSpace(10)
            .append(orderAddrModel.mobile)
            .setLineHeight(SizeUtils.dp2px(24f), 3)
            .setForegroundColor(Color.parseColor("#666666"))
            .setFontSize(14, true)
            .setBold()
            .appendLine()
            .append(orderAddrModel.province_name + orderAddrModel.city_name + orderAddrModel.area_name + orderAddrModel.address)
            .setForegroundColor(Color.parseColor("#666666"))
            .setFontSize(13, true)
            .create()
    }

    private fun submitExchange() {
        // This check follows the same special-gift rule that initView uses to hide the address
        // section.
        if (!isSpecialGift() && TextUtils.isEmpty(exchangeModel?.address?.address)) {
            ToastUtils.showLong("请选择收货地址")
            return
        }

        val data: MutableMap<String, String> = HashMap()
        data["gift_id"] = giftId
        // The quantity is read from the control when the exchange is submitted.
        data["num"] = binding.plusMinusView.getNumber().toString()

        if (!isSpecialGift()) {
            // For non-special gifts, address_id is sent only if an address is held. The check
            // above has already rejected an empty address text.
            exchangeModel?.address?.let {
                data["address_id"] = it.address_id
            }
        }

        HttpRequestBuilder.create("/appv3/gift/exchange")
            .method(1)
            .params(data)
            .request()
            .subscribe(object : HttpResultSubscriber<JsonObject>(this) {
                override fun _onError(message: String) {
                    ToastUtils.showLong(message)
                }

                override fun _onNext(result: JsonObject) {
                    // When the response has a url, it is opened in the web page with the gift type
                    // added as the "type" parameter, or an empty type if the model is missing.
                    if (result.has("url")) {
                        WebAgentActivity.start(
                            this@CoinExchangeV2Activity, HttpRequestBuilder.create(
                                result.get("url").asString
                            ).param("type", exchangeModel?.gift?.type ?: "").method(1).build().getUrl()
                        )
                    }
                    // This runs whether or not a url was returned. It closes the activities above
                    // TorteMexActivity, including this one, and keeps TorteMexActivity open.
                    ActivityUtils.finishToActivity(TorteMexActivity::class.java, false)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceText(exchangeNum: Int) {
        // The price falls back to 0 when the model is missing. For example, a balance of 500, a
        // price of 120 and a quantity of 3 show 140金币.
        val coin = exchangeModel?.gift?.coin ?: 0
        binding.remainCoin.text = (userCoin - coin * exchangeNum).toString() + "金币"
    }
}
