/*
 * Runs the refund application screen for an order or one of its goods. start() packs the two ids
 * into an intent extra, loadData() fetches refund info for them into the view model's LiveData,
 * and two observers fill the goods list and the rest of the form. The goods, reason and
 * return-method clicks all read that loaded info. The goods and return-method branches
 * force-unwrap it, so they need it to be present. Applying merges the intent ids with the chosen
 * reason id, description, shipInfo, goods and type, and uploads them with the picked photos.
 */
package com.quatenix.dormelix.module.order.refund


import app.download.NavigationUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import adapter.GoodsAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefundFragmentBinding
import app.dispatch.AvatarPickParams
import com.kongzue.dialogx.dialogs.BottomMenu
import com.quatenix.common.request.UploadViewModel
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback
import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsPopup
import com.quatenix.dormelix.module.order.refund.selectgoods.SelectRefundGoodsPopup
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.ixvatec.scaffold.stateview.ViewState
import com.allen.library.helper.ShapeBuilder
import app.net.api.HttpResultMapper
import app.layout2.BaseHelper
import app.lambda.DispatchingLambda
import app.common.ui.RightTextViewStyler
import app.util.ScaffoldLayout

class OrderRefundActivity : BaseV3Activity<RefundFragmentBinding>(), View.OnClickListener {
    /**
     * Its refundInfoLiveData is the one shared record: loadData fills it, the observers render it,
     * and every click branch reads it.
     */
    val viewModel by viewModels<OrderRefundViewModel>()

    /**
     * Sent as the JSON ship_info field on apply; while empty it serializes as {}.
     */
    val shipInfo = HashMap<String, String>()

    private val requestModel by viewModels<UploadViewModel>()

    /**
     * Starts empty; the first observer fills it from order_goods, and on apply its current
     * contents become user_refund_data.
     */
    val goodsAdapter = GoodsAdapter(null)


    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun start(orderId: String?, orderGoodsId: String?) {
            // Rejects the call only when both ids are empty, so one id is enough; a null id is
            // sent as an empty string.
            if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(orderGoodsId)) {
                utils.ToastUtils.showShort("参数异常")
                return
            }
            val params = HashMap<String, String>()
            params["order_id"] = orderId.orEmpty()
            params["order_goods_id"] = orderGoodsId.orEmpty()
            // Launches from whatever activity is on top, which is why callers pass no Context.
            val topActivity: Activity = ActivityUtils.getTopActivity()
            val intent = Intent(topActivity, OrderRefundActivity::class.java)
            // The HashMap goes in as a Serializable extra and is read back by requestParams.
            intent.putExtra("requestParams", params)
            topActivity.startActivity(intent)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("退款")

        ScaffoldLayout.recordEvent("applyfor_return")

        RightTextViewStyler.styleRightText(binding.stvReason)
        RightTextViewStyler.styleRightText(binding.stvType)

        binding.stvType.rightTextView.setPadding(SizeUtils.dp2px(80.0f), 0, 0, 0)

        ShapeBuilder().apply {
            setShapeCornersRadius(SizeUtils.dp2px(3.0f).toFloat())
            setShapeStrokeColor(Color.parseColor("#DFDFDF"))
            setShapeStrokeWidth(SizeUtils.dp2px(0.6f))
            into(binding.etDesc)
        }
        // Sends taps on these four views to onClick and drops repeat taps that fall within 200 ms.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(binding.btnSelectGoods, binding.stvReason, binding.stvType, binding.btnApply),
            200L, this
        )

        viewModel.refundInfoLiveData.observe(this) {
            // The loading state ends with the info, or with null after a failed request.
            multiStateView?.let { state -> (state as StateLayoutManager).applyState(if (it == null) ViewState.ERROR else ViewState.CONTENT) }
            // With no goods the section stays hidden, and apply then skips both the goods check
            // and user_refund_data.
            if (it != null && it.order_goods.isNotEmpty()) {
                binding.llRefundGoods.visibility = View.VISIBLE
                goodsAdapter.setList(it.order_goods)
            }
        }
        // Registered after the one above, which shows the goods section: the notice, the chosen goods in place of
        // all the order's, the amount and the picture limit (DispatchingLambda kind 19).
        viewModel.refundInfoLiveData.observe(this) { DispatchingLambda(this, 19)(it) }
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = goodsAdapter
        binding.photoPickerView.ensureRecyclerView()
        binding.photoPickerView.setImageChangedListener(OrderRefundReasonListener(this))
    }

    override fun loadData() {
        // The first refundInfoLiveData observer later replaces this with the content or error
        // state.
        multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.LOADING) }
        // Sends order_id and order_goods_id as a GET and maps the result on an io thread. The
        // result is delivered on the main thread to an ActionCallback built on the view model, and
        // the subscription is tied to this activity's lifecycle.
        io.reactivex.rxjava3.core.Observable.wrap(NetRequests.createGetRequest("/app/order/refundshow", 2, requestParams as HashMap<String, Any>).toObservable())
            .map(HttpResultMapper(0))
            .map(OrderRefundJsonMapper.REFUND_INFO)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(ActionCallback(viewModel, 5))
    }

    /**
     * Read from the intent once, on first use; it relies on the extra that start() puts, and the
     * cast fails if the activity is opened without it.
     */
    private val requestParams by lazy {
        @Suppress("UNCHECKED_CAST")
        intent.getSerializableExtra("requestParams") as HashMap<String, String>
    }

    override fun onClick(v: View) {
        if (v == binding.btnSelectGoods) {
            val list = ArrayList<OrderRefundInfo.OrderGoods>()
            val orderRefundInfo = viewModel.refundInfoLiveData.value!!
            orderRefundInfo.order_goods.forEach {
                // Copies each item, so selection changes in the popup act on copies rather than on
                // the loaded list.
                list.add(it.copy())
            }
            SelectRefundGoodsPopup(
                this,
                requestParams,
                list,
                this
            ).showPopupWindow()
        } else if (v == binding.stvReason) {
            val reasonList = ArrayList<CharSequence>()
            viewModel.refundInfoLiveData.value?.reason_type?.forEach {
                reasonList.add(it.name)
            }
            // When no reasons were loaded, no menu opens.
            if (reasonList.isNotEmpty()) {
                BottomMenu.build()
                    .setMenuList(reasonList)
                    .setOnMenuItemClickListener(
                        OrderRefundReasonListener(this)
                    )
                    .show()
            }
        } else if (v == binding.stvType) {
            BaseHelper.showReturnMethods(
                viewModel.refundInfoLiveData.value!!.sendbackway_pop as HashMap<String, Any>, AvatarPickParams(this, 22)
            )
        } else if (v == binding.btnApply) {
            // Goods are required only while the goods section is shown; an empty adapter then
            // stops the submit.
            if (binding.llRefundGoods.isVisible && goodsAdapter.itemCount == 0) {
                utils.ToastUtils.showShort("请勾选商品")
                return
            }
            val reasonType = binding.stvReason.rightString
            val desc = binding.etDesc.textEx.trim()
            val refundParams = HashMap<String, String>()
            // Starts from order_id and order_goods_id, so the submit carries the same ids as the
            // info request.
            refundParams.putAll(requestParams)
            var id = ""

            // Look up the id of the reason shown in the reason row
            for (it in viewModel.refundInfoLiveData.value!!.reason_type) {
                // Matches on the displayed name: with reasons A(id 1) and B(id 2) and "B" shown,
                // id becomes "2". With no match id stays "", and with duplicate names the first
                // match wins.
                if (it.name == reasonType) {
                    id = it.id
                    break
                }
            }
            refundParams["reason_type"] = id
            refundParams["buyer_desc"] = desc
            refundParams["ship_info"] = GsonUtils.toJson(shipInfo)
            if (binding.llRefundGoods.isVisible) {
                // Serializes the adapter's current items, which the second observer may have
                // replaced with the chosen goods.
                refundParams["user_refund_data"] =
                    GsonUtils.toJson(goodsAdapter.data.map { it as OrderRefundInfo.OrderGoods })
            }
            refundParams["type"] = viewModel.refundInfoLiveData.value!!.type.toString()
            // Uploads the fields together with the picked photo paths; ActionCallback(this, 4)
            // receives the outcome.
            requestModel.submit("/app/order/batchrefund", refundParams,
                binding.photoPickerView.getSelectedPaths(),
                2,
                hashMapOf("type" to "order_refund"),
                null,
                null,
                ActionCallback(this, 4)
            )
        }
    }
}
