/*
 * A bottom sheet that lists an order's goods so the user can choose which ones to refund, then
 * asks the server for refund information about that choice. Each row binder is given this popup,
 * and updateSubmitEnabled is public so the confirm button's state can be worked out again after
 * the selection changes. On confirm, the stored request params are copied, the selected goods are
 * added as JSON, and the mapped response goes to an ActionCallback on the main thread.
 */
package com.quatenix.dormelix.module.order.refund.selectgoods

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefundSelectGoodsPopupBinding
import io.reactivex.rxjava3.core.Observable
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.order.refund.OrderGoodsJson
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity
import com.quatenix.dormelix.module.order.refund.OrderRefundInfo
import com.quatenix.dormelix.module.order.refund.OrderRefundJsonMapper
import com.quatenix.modulebase.network.NetRequests
import decoration.DividerItemDecoration
import order.refund2.RefundGoodsBinder
import schedulers.IoScheduler
import mainthread.MainScheduler
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.adapter3.EmptyConsumer
import com.chad.library3.adapter.base.BaseBinderAdapter as ItemTypeAdapter
import com.chad.library3.adapter.base.binder.BaseItemBinder
import utils.AppUtils

class SelectRefundGoodsPopup(
    hostActivity: OrderRefundActivity?,
    private val params: HashMap<String, String>,
    private val goods: ArrayList<OrderRefundInfo.OrderGoods>,
    private val activity: OrderRefundActivity
) : BasePopupWindow(hostActivity), View.OnClickListener {

    private lateinit var binding: RefundSelectGoodsPopupBinding
    /**
     * The adapter starts with no data; it gets its items from setList once the content view
     * exists.
     */
    private val adapter = ItemTypeAdapter(null)

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.refund_select_goods_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        binding = RefundSelectGoodsPopupBinding.bind(contentView)
        binding.apply {
            AppUtils.setOnClickListeners(this@SelectRefundGoodsPopup, closeImage, confirmButton)
            goodsRecyclerView.apply {
                // Limits the list to half the screen height, so on a 2000px screen it stops at
                // 1000px and scrolls after that.
                setMaxHeight((AppUtils.getScreenHeight() * 0.5f).toInt())
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, 0).apply {
                    leadingCount = 0
                    trailingCount = 0
                    setColorDivider(
                        Color.parseColor("#F3F3F3"),
                        1,
                        resources.getDimension(R.dimen.dp_60),
                        0F
                    )
                })
                // The cast to BaseItemBinder<Any, *> fits the adapter's untyped binder registry,
                // which sends each OrderGoods item to this binder by its class.
                this@SelectRefundGoodsPopup.adapter.addItemBinder(OrderRefundInfo.OrderGoods::class.java, RefundGoodsBinder(this@SelectRefundGoodsPopup) as BaseItemBinder<Any, *>)
                this.adapter = this@SelectRefundGoodsPopup.adapter
                // toList copies the list but keeps the same item objects, so a selected flag
                // changed on an adapter item also shows in goods when it is sent.
                this@SelectRefundGoodsPopup.adapter.setList(goods.toList())
            }
            // Runs after the list is bound, so the button starts in the right state when some
            // items are already selected.
            updateSubmitEnabled()
        }
    }

    fun updateSubmitEnabled() {
        // 选择至少一个商品
        var enable = false
        // Only selected == 2 counts as chosen. With an empty goods list, enable stays false and
        // the button stays disabled.
        goods.forEach { if (it.selected == 2) { enable = true; return@forEach } }
        binding.confirmButton.isEnabled = enable
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onClick(view: View) {
        when (view) {
            binding.closeImage -> {
                dismiss()
            }
            binding.confirmButton -> {
                // The params are copied into a new map, so adding user_refund_data never changes
                // the popup's own params, even on repeated taps.
                val selectedParams = (HashMap<String, Any>().apply { putAll(params) }).apply {
                    // 设置提交的退款商品数据
                    put("user_refund_data", OrderGoodsJson.toJsonString(goods))
                }
                // 请求退款信息
                Observable.wrap(NetRequests.createGetRequest("/app/order/refundshow", 2, selectedParams).toObservable())
                    .map(EmptyConsumer(2))
                    .map(OrderRefundJsonMapper.REFUND_INFO)
                    .subscribeOn(IoScheduler.IO)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(ActionCallback(this, AppUtils.getTopActivity(), 9))
            }
        }
    }
}
