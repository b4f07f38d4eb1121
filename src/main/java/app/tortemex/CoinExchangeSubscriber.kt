/*
 * Receives the result of one of two coin exchange requests, chosen by type. Type 0 carries the
 * gift details: it stores them in activity.orderInfo, fills the gift, price, quantity and address
 * views, wires the address and submit clicks, then switches the state layout to content. Any other
 * type is the submit result: it may open a web page and then closes TorteMexActivity, reading the
 * gift type from the orderInfo that type 0 stored. Errors go to the state layout for type 0 and to
 * a toast otherwise.
 */
package app.tortemex

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import app.net.api.ApiRequest
import app.net.api.ProgressSubscriber
import app.picker.IndicatorListener

import mall.order.CoinExchangeInfo

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.mine.coin_mall.TorteMexActivity
import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager

import com.ixvatec.scaffold.stateview.ViewState

import utils.AppUtils
import util.SpanTextBuilder
import utils.ToastUtils

class CoinExchangeSubscriber(private val activity: CoinExchangeV2Activity, val type: Int) :
    ProgressSubscriber<Any?>(if (type == 1) activity else null) {

    override fun _onNext(value: Any?) {
        when (type) {
            0 -> {
                val info = value as CoinExchangeInfo?
                activity.orderInfo = info
                // The gift views are filled only when both info and its gift are non-null; a null
                // value still clears orderInfo.
                info?.gift?.let {
                    Glide.get(activity).getRequestManagerRetriever()
                        .get(activity)
                        .load(it.thumb)
                        .placeholder(R.drawable.f3f3f3)
                        .error(R.drawable.f3f3f3)
                        .centerCrop()
                        .into(activity.binding.rivExchangeThumb)
                    activity.binding.rtvExchangeName.text = it.title
                    activity.updateTotalCoin(1)
                    // only_svip is compared as the string "2"; any other value shows the member
                    // price text instead.
                    if ("2" == it.only_svip) {
                        //svip专属
                        activity.binding.ivSvipOnly.visibility = View.VISIBLE
                        activity.binding.rtvExchangeRebate.visibility = View.INVISIBLE
                    } else {
                        activity.binding.ivSvipOnly.visibility = View.GONE
                        activity.binding.rtvExchangeRebate.text = it.member_price_text
                    }
                    // Price line: current coin amount in orange at size 16, a space, then the
                    // original amount in grey at size 12 with a line through it.
                    SpanTextBuilder.with(activity.binding.tvExchangePrice).apply {
                        append("${it.coin}" + "金币")
                        foregroundColor = Color.parseColor("#FF6D00")
                        setFontSize(16)
                        appendSpace(10)
                        append("${it.original_coin}" + "金币")
                        foregroundColor = Color.parseColor("#999999")
                        setFontSize(12)
                        setLineThrough()
                        create()
                    }

                    // Integer division gives how many the user can afford, e.g. userCoin 250 and
                    // coin 100 give 2.
                    val totalNum: Int = activity.userCoin / it.coin
                    // "0" means no limit beyond what is affordable; otherwise the max is the
                    // smaller of the two, e.g. limit "1" with totalNum 2 gives 1. A non-numeric
                    // limit makes toInt throw.
                    if ("0" == it.exchange_limit) {
                        //可以无限制兑换
                        activity.binding.plusMinusView.setMaxNum(totalNum)
                    } else {
                        val limitNum: Int = it.exchange_limit!!.toInt()
                        activity.binding.plusMinusView.setMaxNum(if (limitNum <= totalNum) limitNum else totalNum)
                    }
                    activity.binding.plusMinusView.setNumber(1)
                    activity.binding.plusMinusView.setPlusMinusOnClickListener(IndicatorListener(activity, 15))
                }
                // Virtual gifts hide the address row and text; other gifts make the row clickable
                // to pick an address.
                if (activity.isVirtualGift()) {
                    activity.binding.rlSelectAddr.visibility = View.GONE
                    activity.binding.tvAddr.visibility = View.GONE
                } else {
                    activity.binding.rlSelectAddr.setOnClickListener(
                        CoinExchangeClickListener(activity, 0)
                    )
                }
                // When orderInfo or its address is null, tvAddr keeps its current visibility.
                if (activity.orderInfo != null && activity.orderInfo!!.address != null) {
                    if (!TextUtils.isEmpty(activity.orderInfo!!.address!!.address)) {
                        activity.binding.tvAddr.visibility = View.VISIBLE
                        activity.showAddress(activity.orderInfo!!.address!!)
                    } else {
                        activity.binding.tvAddr.visibility = View.GONE
                    }
                }
                // The submit click is wired only after the details load successfully.
                activity.binding.rtvSubmit.setOnClickListener(
                    CoinExchangeClickListener(activity, 1)
                )
                activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.CONTENT) }
            }
            else -> {
                // Non-zero types expect a JsonObject; any other value fails the cast.
                val data = value as JsonObject
                if (data.has("url")) {
                    // The returned url gets the gift type ("" without order info) and method 1
                    // before being opened in WebAgentActivity.
                    val request = ApiRequest.forModule(data.get("url").asString)
                    val giftType = activity.orderInfo?.gift?.type ?: ""
                    request.putParam("type", giftType)
                    request.method = 1
                    val url = request.buildRequest().url
                    WebAgentActivity.start(activity, url)
                }
                // Runs whether or not a url came back.
                AppUtils.finishActivity(TorteMexActivity::class.java)
            }
        }
    }

    override fun _onError(msg: String) {
        when (type) {
            0 -> {
                // The message is written into the error view only if the state layout and that
                // view both exist.
                activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.ERROR) }
                (activity.multiStateView as StateLayoutManager?)?.stateLayout
                    ?.findViewById<TextView>(R.id.tv_msv_error_message)?.text = msg
            }
            else -> {
                // Other types only show the message; the screen state is left unchanged.
                ToastUtils.show(msg)
            }
        }
    }
}
