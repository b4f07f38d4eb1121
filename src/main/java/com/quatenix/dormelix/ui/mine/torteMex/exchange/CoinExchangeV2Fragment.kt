/*
 * Shows a coin-gift exchange screen. On creation it reads the user's coin balance and the gift id
 * from the arguments, fetches the exchange order, and builds the view from the parsed model. The
 * quantity picker is capped by both the balance and the gift's exchange limit, and each change
 * recomputes the remaining coins. Non-coupon gifts need an address, picked on a separate screen
 * whose result arrives through the event bus and replaces the model's address. Submitting posts
 * the gift id, quantity and address id, then may open a returned URL. initView depends on the
 * fetched model, so it runs only from the load callback.
 */
package com.quatenix.dormelix.ui.mine.torteMex.exchange

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.allen.library.shape.ShapeTextView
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
import com.quatenix.dormelix.base.AppBaseSupportFragment
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.ui.mine.torteMex.TorteMexActivity
import com.quatenix.dormelix.ui.mine.torteMex.exchange.model.CoinExchangeModel
import com.quatenix.dormelix.ui.mine.torteMex.giftList.GiftItem
import com.quatenix.modulebase.http.HttpResultCallback as BaseObserver
import com.quatenix.modulebase.http.HttpRequest as RouteClient
import com.welrinix.widget.PlusMinusView
import com.ruffian.library.widget.RTextView

import java.util.HashMap

import org.greenrobot.eventbus.Subscribe

/**
 * 金币商城-礼品兑换
 */
class CoinExchangeV2Fragment : AppBaseSupportFragment() {
    /**
     * Null until the exchangeorder request succeeds. initView, submit and the address event all
     * read it. While it is null they skip the gift part and treat the gift as not a coupon.
     */
    private var mCoinExchangeModel: CoinExchangeModel? = null
    /**
     * Set once in onCreateViewInit from the user's coin string. It is both the cap for the
     * quantity and the base for the remaining-coin text.
     */
    private var totalCoin = 0//拥有总金币
    /**
     * Filled from the "giftItem" argument, then replaced by a "giftId" string argument if one is
     * present. It stays empty if neither is given.
     */
    private var mGiftId: String = ""

    private fun initView() {
        mCoinExchangeModel?.gift?.let { gift ->
            Glide.with(this)
                .load(gift.thumb)
                .D0(R.drawable.f3f3f3)
                .x(R.drawable.f3f3f3).h().into(findViewById<ImageView>(R.id.riv_exchange_thumb))
            findViewById<TextView>(R.id.rtv_exchange_name).text = gift.title
            // Shows the remaining balance for the starting quantity of 1, which matches the picker
            // number set below.
            updatePrice(1)
            // only_svip "2" shows the SVIP-only badge. It hides the rebate label with INVISIBLE,
            // so the label keeps its space in the layout.
            if (gift.only_svip == "2") {
                findViewById<ImageView>(R.id.iv_svip_only).visibility = View.VISIBLE
                findViewById<ShapeTextView>(R.id.rtv_exchange_rebate).visibility =
                    View.INVISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_svip_only).visibility = View.GONE
                //member_price_text	str		会员价格说明
                findViewById<ShapeTextView>(R.id.rtv_exchange_rebate).text =
                    gift.member_price_text
            }
            //补充价格
            SpanUtils.with(findViewById<TextView>(R.id.tv_exchange_price))
                .append(gift.coin.toString() + "金币").setForegroundColor(Color.parseColor("#FF6D00"))
                .setFontSize(16, true).appendSpace(10).append(
                gift.original_coin.toString() + "金币"
            )
                .setForegroundColor(Color.parseColor("#999999")).setFontSize(12, true).setStrikethrough().create()

            //价格处理
            val getMaxNum = totalCoin / gift.coin

            // getMaxNum uses integer division, so 250 coins and a 100-coin gift give 2. A limit of
            // "0" means the balance alone sets the maximum. Otherwise the smaller of the two wins,
            // so a limit of 5 with getMaxNum 2 gives 2.
            if ("0" == gift.exchange_limit) {
                findViewById<PlusMinusView>(R.id.plus_minus_view).maxNum = getMaxNum
            } else {
                val exchangeLimit = gift.exchange_limit.toInt()
                findViewById<PlusMinusView>(R.id.plus_minus_view).maxNum =
                    if (exchangeLimit <= getMaxNum) exchangeLimit else getMaxNum
            }

            findViewById<PlusMinusView>(R.id.plus_minus_view).number = 1
            //数字加减事件处理
            findViewById<PlusMinusView>(R.id.plus_minus_view).setPlusMinusOnClickListener(
                object : PlusMinusView.OnPlusMinusClickListener {
                    override fun onPlusClick(view: View?): Boolean {
                        // The price is recomputed from the picker's own number after a 200 ms
                        // delay, not from the click itself. The same happens for minus.
                        ThreadUtils.runOnUiThreadDelayed({
                            updatePrice(findViewById<PlusMinusView>(R.id.plus_minus_view).number)
                        }, 200)
                        return true
                    }

                    override fun onMinusClick(view: View?): Boolean {
                        ThreadUtils.runOnUiThreadDelayed({
                            updatePrice(findViewById<PlusMinusView>(R.id.plus_minus_view).number)
                        }, 200)
                        return true
                    }
                })
        }

        //优惠券兑换不需要收货地址
        if (isExchangeCoupons()) {
            // Coupon gifts hide both the address row and the address text, and no click listener
            // is set on the row.
            findViewById<RelativeLayout>(R.id.rl_select_addr).visibility = View.GONE
            findViewById<TextView>(R.id.tv_addr).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_select_addr).setOnClickListener {
                // Passes the current address, if there is one, under "orderAddrModel" to the
                // address list screen. The choice comes back through onEventAddNewAddr, not as an
                // activity result.
                val bundle = Bundle()
                mCoinExchangeModel?.address?.let {
                    bundle.putSerializable("orderAddrModel", it)
                }
                TempContainerActivity.startContainer(
                    _mActivity, OrderAddrListFragment::class.java, bundle
                )
            }
        }

        //地址处理
        mCoinExchangeModel?.address?.let {
            // An address whose street line is empty counts as no address. The text stays hidden
            // and submit will ask for one.
            if (!TextUtils.isEmpty(it.address)) {
                findViewById<TextView>(R.id.tv_addr).visibility = View.VISIBLE
                updateAddress(it)
            } else {
                findViewById<TextView>(R.id.tv_addr).visibility = View.GONE
            }
        }

        findViewById<RTextView>(R.id.rtv_submit).setOnClickListener { onClickSubmit() }
    }

    //优惠券兑换
    private fun isExchangeCoupons(): Boolean {
        // Type "3" is the coupon type. With no model or gift this is false, so the address checks
        // still apply.
        return "3" == mCoinExchangeModel?.gift?.type
    }

    //提交兑换事件
    private fun onClickSubmit() {
        val isExchangeCoupons = isExchangeCoupons()
        if (!isExchangeCoupons) {
            // Non-coupon exchanges stop here with a toast when the street line is empty, before
            // any request is sent.
            if (TextUtils.isEmpty(mCoinExchangeModel?.address?.address)) {
                ToastUtils.showLong("请选择收货地址")
                return
            }
        }

        val map = HashMap<String, String>()
        map["gift_id"] = mGiftId
        map["num"] = findViewById<PlusMinusView>(R.id.plus_minus_view).number.toString()

        if (!isExchangeCoupons) {
            mCoinExchangeModel?.address?.let {
                // address_id is added only for non-coupon gifts, so coupons send only gift_id and
                // num.
                map["address_id"] = it.address_id
            }
        }

        RouteClient.create("/appv3/gift/exchange").method(1).params(map).toObservable()
            .subscribe(object : BaseObserver<JsonObject>(_mActivity) {
                override fun _onError(message: String) {
                    ToastUtils.showLong(message)
                }

                override fun _onNext(result: JsonObject) {
                    // A "url" in the reply opens a web page with the gift type added. After this,
                    // the activity stack is popped back to TorteMexActivity either way.
                    if (result.has("url")) {
                        // The type parameter falls back to an empty string when no gift is loaded.
                        WebAgentActivity.launch(
                            _mActivity,
                            RouteClient.create(result["url"].asString)
                                .param(
                                    "type",
                                    mCoinExchangeModel?.gift?.type ?: ""
                                ).method(1).build().getUrl()
                        )
                    }

                    ActivityUtils.finishToActivity(TorteMexActivity::class.java, false)
                }
            })
    }

    private fun updateAddress(addressModel: OrderAddrModel) {
        // Builds two lines. The first has the consignee and mobile in bold 14sp with a 24dp line
        // height. The second joins province, city, area and street with no separators, in 13sp.
        SpanUtils.with(findViewById<TextView>(R.id.tv_addr)).append(addressModel.consignee)
            .setLineHeight(SizeUtils.dp2px(24f), 3).setBold().setForegroundColor(Color.parseColor("#666666")).setFontSize(14, true).appendSpace(10).append(
                addressModel.mobile
            ).setLineHeight(SizeUtils.dp2px(24f), 3).setForegroundColor(Color.parseColor("#666666")).setFontSize(14, true).setBold().appendLine().append(
                addressModel.province_name + addressModel.city_name + addressModel.area_name + addressModel.address
            ).setForegroundColor(Color.parseColor("#666666")).setFontSize(13, true).create()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePrice(total: Int) {
        // Remaining coins are totalCoin minus the gift's coin times the quantity. With 250 coins,
        // a 100-coin gift and quantity 2 this shows "50金币". A missing gift counts as zero cost.
        findViewById<TextView>(R.id.tv_last_coin).text =
            (totalCoin - (mCoinExchangeModel?.gift?.coin ?: 0) * total).toString() + "金币"
    }

    override fun getLayoutResId() = R.layout.coin_exchange_fragment_layout

    override fun onCreateViewInit(view: View, savedInstanceState: Bundle?) {
        titleBarDelegate.setTitle("礼品兑换")
        titleBarDelegate.setRightVisibility(View.GONE)

        // The balance is read only here and is not refreshed while the screen stays open.
        totalCoin = UserInfoHelper.getUser().coin.toInt()

        arguments?.getSerializable("giftItem")?.let {
            mGiftId = (it as GiftItem).gift_id
        }

        arguments?.getString("giftId")?.let { mGiftId = it }

        // The loading state ends in showContent or showError, from the callbacks below.
        showLoading()

        RouteClient.create("/appv3/gift/exchangeorder").method(1).param("gift_id", mGiftId).toObservable()
            .map { jsonObject: JsonObject ->
                if (jsonObject.has("address") && jsonObject["address"].isJsonArray) {
                    // An "address" sent as a JSON array is dropped before Gson parsing, because
                    // the model holds it as a single OrderAddrModel. The model's address then
                    // stays null.
                    jsonObject.remove("address")
                }
                GsonUtils.getGson()
                    .fromJson(jsonObject, CoinExchangeModel::class.java)
            }
            .subscribe(object : BaseObserver<CoinExchangeModel?>() {
                override fun _onError(message: String) {
                    // On load failure the error page shows the server's message, and initView
                    // never runs.
                    setPageErrorHintText(message)
                    showError()
                }

                // Stores the model before initView, because initView and every later handler read
                // mCoinExchangeModel.
                override fun _onNext(result: CoinExchangeModel?) {
                    mCoinExchangeModel = result
                    initView()
                    showContent()
                }
            })
    }

    /**
     * This receives an address chosen or added on the address screen. It replaces the model's
     * address, so the next submit uses it. It also makes tv_addr visible.
     */
    @Subscribe
    fun onEventAddNewAddr(model: OrderAddrModel) {
        mCoinExchangeModel?.address = model
        findViewById<TextView>(R.id.tv_addr).visibility = View.VISIBLE
        updateAddress(model)
    }

    override fun enableEventBus(): Boolean {
        return true
    }


}
