/*
 * Builds the page shown after a successful order payment. It reads a PayOrderModel from the
 * "payOrderModel" argument and sets up a title bar with a 完成 action and no back button. It lays
 * out a two-column grid fed by a MultiTypeAdapter whose single header holds the paid amount, the
 * order buttons and a hidden banner area. Which header views show depends on the model's
 * seckill_id and order_id. For a non-seckill order with an id, the page also posts the id to
 * /app/order/payDownInfo and hands the response to ActionSubscriber.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.HeaderSpanSizeLookup
import com.quatenix.modulebase.pagev2.TitleBarView

import app.adapter.MultiTypeAdapter
import app.binding.MallOrderPaySuccessBinding
import app.mall.checkout.CheckoutData
import app.mall.pay.PaySuccessBannerClickListener
import app.mall.pay.PaySuccessClickListener
import app.mall.pay.PaySuccessRecommendClickListener
import app.net.api.ApiRequest
import app.download.NavigationUtil

import com.flyco.pageindicator.indicator.RoundCornerIndicaor
import com.flyco.roundview.RoundTextView
import com.quatenix.common.customview.SimpleImageBanner
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Fragment

import utils.AppUtils

import decoration.GridItemDecoration

import mainthread.MainScheduler

import schedulers.IoScheduler

class OrderPaySuccessFragment : BaseV3Fragment<MallOrderPaySuccessBinding>() {

    /**
     * This is assigned at the start of onPageViewCreated, so reading it before that point throws.
     */
    lateinit var recyclerView: RecyclerView

    var bannerContainer: RelativeLayout? = null
    var imageBanner: SimpleImageBanner? = null
    var bannerIndicator: RoundCornerIndicaor? = null

    var adapter: MultiTypeAdapter? = null
    @JvmField var payOrderModel: PayOrderModel? = null
    @JvmField var payHelper: CheckoutData? = null
    var payResultListener: PaySuccessBannerClickListener? = null

    override fun loadData() {
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        recyclerView = binding.recyclerView

        payOrderModel = arguments?.getSerializable("payOrderModel") as? PayOrderModel

        val titleBar = appBarView as TitleBarView?
        titleBar?.delegate?.setTitle("订单支付成功")
        titleBar?.delegate?.backButton?.visibility = View.GONE
        titleBar?.delegate?.setRightText("完成")

        titleBar?.setOnRTextClickListener(PaySuccessClickListener(this, 0))

        // The span count of 2 must match the first GridItemDecoration argument below.
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup(1)
        recyclerView.layoutManager = layoutManager

        adapter = MultiTypeAdapter(this)
        adapter?.setOnItemClickListener(PaySuccessRecommendClickListener(this))
        recyclerView.adapter = adapter

        // 添加Item之间的间隔
        val spceX = AppUtils.dp2px(1f)
        val spaceY = AppUtils.dp2px(1f)
        recyclerView.addItemDecoration(
            GridItemDecoration(
                2,
                spceX,
                spaceY,
                1,
                false
            )
        )

        // One listener with code 1 serves both the order-info and order-home buttons.
        val clickListener = PaySuccessClickListener(this, 1)

        val layoutInflater = requireActivity().layoutInflater
        val viewGroup = recyclerView.parent as ViewGroup
        // Passing the parent with attachToRoot false gives the header layout params without
        // attaching it, since the adapter adds it as a header.
        val headerView = layoutInflater.inflate(R.layout.mall_order_pay_success_header, viewGroup, false)

        val orderInfoView = headerView.findViewById<RoundTextView>(R.id.rtv_order_info)
        orderInfoView.setOnClickListener(clickListener)

        val orderHomeView = headerView.findViewById<RoundTextView>(R.id.rtv_order_home)
        // Seckill orders hide the home button. A null or empty seckill_id keeps it visible and
        // clickable.
        if (!payOrderModel?.seckill_id.isNullOrEmpty()) {
            orderHomeView.visibility = View.GONE
        } else {
            orderHomeView.setOnClickListener(clickListener)
        }

        payResultListener = PaySuccessBannerClickListener(this)

        val payAmountView = headerView.findViewById<TextView>(R.id.tv_pay_amount)
        val orderId = payOrderModel?.order_id
        // The order-info button already has its listener, but it is shown only when order_id is
        // non-empty.
        if (orderId.isNullOrEmpty()) {
            orderInfoView.visibility = View.GONE
        } else {
            orderInfoView.visibility = View.VISIBLE
        }

        // A null model hides both the amount and its label, so no empty amount is shown.
        payOrderModel?.let {
            payAmountView.text = it.realPayAmount
        } ?: run {
            payAmountView.visibility = View.GONE
            headerView.findViewById<View>(R.id.tv_ablum_lable).visibility = View.GONE
        }

        bannerContainer = headerView.findViewById<RelativeLayout>(R.id.banner_container)
        imageBanner = headerView.findViewById<SimpleImageBanner>(R.id.imageBanner)
        bannerIndicator = headerView.findViewById<RoundCornerIndicaor>(R.id.indicator_banner)
        // The banner area starts hidden, and nothing in this file makes it visible.
        bannerContainer?.visibility = View.GONE

        adapter?.addHeaderView(headerView)

        // 非秒杀订单且有订单号时加载支付后信息
        if (payOrderModel?.seckill_id.isNullOrEmpty() && !payOrderModel?.order_id.isNullOrEmpty()) {
            val request = ApiRequest.forModule("/app/order/payDownInfo")
            request.method = 2
            request.platform = 1
            val params = HashMap<String, String>()
            // The surrounding check already ensures order_id is non-empty, so the map always gets
            // the key here.
            payOrderModel?.order_id?.let { params["order_id"] = it }
            request.putParams(params)
            // The request runs on the IO scheduler and its result is delivered on the main thread.
            // The subscription is bound to this fragment's lifecycle before ActionSubscriber
            // receives it.
            request.createObservable().subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.get())
                .compose(NavigationUtil.bindLifecycle<Any>(this)).subscribe(ActionSubscriber(this, requireActivity()))
        }
    }
}
