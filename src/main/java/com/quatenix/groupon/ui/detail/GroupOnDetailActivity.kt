/*
 * Shows the detail page of a group-buy item. loadData reads the goods id and posts it to the goods
 * show endpoint. The result is mapped on the IO scheduler and handed on the main thread to a
 * callback that receives this activity. The page also has an expandable panel that animates
 * between 0 and expandedHeight pixels. onClick, collapse and resetState share the expanded and
 * animating flags that drive it. The chat button builds an OrderMessage from detailModel, and the
 * buy button reads the chosen price and count from a GroupOnPriceFragment. onPageViewCreated must
 * run first, since it sets expandedHeight and registers the click listeners.
 */
package com.quatenix.groupon.ui.detail

import com.quatenix.modulebase.pagev2.StateLayoutManager
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.graphics.toColorInt
import app.binding.GrouponDetailMainBinding
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.kefu.chat.EaseMobLoginActivity
import com.quatenix.groupon.model.GroupOnDetailModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import utils.AppUtils
import utils.ToastUtils
import app.chat.model.OrderMessage
import mainthread.MainScheduler as MainThreadSchedulers
import app.net.api.HttpResultMapper
import app.net.api.ApiRequest
import app.download.NavigationUtil
import com.blankj.utilcode.util.BarUtils
import com.ixvatec.scaffold.stateview.ViewState
import schedulers.IoScheduler as BackgroundSchedulers

/**
 * @FileDescription: 团购商品详情页
 */
class GroupOnDetailActivity : BaseV3Activity<GrouponDetailMainBinding>(),
    View.OnClickListener {
    /**
     * Lazy, so the id is worked out once on first access, and every read in loadData sees the same
     * value.
     */
    val groupId: Lazy<String?> = lazy(
        DeferredFeedbackValue(
            this,
            19
        ) as () -> String?
    )
    /**
     * Stays null until the page data is loaded; while it is null, the chat branch of onClick and
     * confirmOrder both do nothing.
     */
    @JvmField var detailModel: GroupOnDetailModel? = null

    //设置最大动画高度
    var expandedHeight = 0

    //动画状态
    @JvmField var animating = false

    //商品展开状态
    var expanded = false
    override fun loadData() {
        // The loading state is applied first, so a missing id swaps it for the error state instead
        // of leaving the spinner showing.
        multiStateView?.applyState(ViewState.LOADING)
        // A null id and an empty id are both stopped here with a message and a toast, and no
        // request is sent.
        if (groupId.value == null || groupId.value!!.isEmpty()) {
            showError("not found groupId")
            ToastUtils.showShort("not found groupId")
            return
        }
        val request = ApiRequest.forModule("/groupon/goods/show")
        request.putParam("goods_id", groupId.value!!)
        request.method = 1
        request.platform = 2
        // The network call and both map steps run on the IO scheduler, and only the subscriber
        // runs on the main thread, where it may touch views.
        request.createObservable()
            .map(HttpResultMapper(0))
            .map(GroupOnDetailParser.INSTANCE)
            .subscribeOn(BackgroundSchedulers.IO)
            .observeOn(MainThreadSchedulers.mainThread())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(PricesLoadCallback(this, 1))
    }

    override fun onClick(view: View?) {
        if (view == binding!!.ivKefu) {
            detailModel?.let {
                // Login is checked only after detailModel exists; if the check fails, nothing is
                // built or sent.
                if (!CommonUtils.checkLogin(this)) return

                var imgUrl: String? = null
                val imgs = it.goods.imgs
                // Only the first image is used; a null or empty list leaves imgUrl null, and the
                // message goes out without a picture.
                imgs?.let {
                    imgUrl = imgs.firstOrNull()?.url
                }

                val msg = OrderMessage()

                // 类型
                msg.type = "goods_send"
                msg.title = it.goods.info.name
                msg.desc = msg.title
                // For example, a price_text of "99" gives "￥ 99".
                msg.price = "￥ " + it.goods.info.price_text
                msg.img_url = imgUrl
                msg.ext_msg = it.goods.info.easemob_ext_msg
                msg.item_url = it.goods.info.easemob_item_url

                //环信
                val queueName = if ("order" == msg.type) "售后组" else "商城客服"
                val eseMobStartIntent = Intent(this, EaseMobLoginActivity::class.java)
                eseMobStartIntent.putExtra("queue_name", queueName)
                eseMobStartIntent.putExtra(
                    "chat_message_info",
                    msg
                )
                eseMobStartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this.startActivity(eseMobStartIntent)
            }
        } else if (view == binding!!.rlLootAllRegion) {
            //展开全部商品
            if (expanded) {
                collapse()
            } else {
                //正在动画中点击无效
                if (animating) {
                    return
                }

                expanded = true
                // Animates from 0 to expandedHeight, and the update listener receives each int
                // value in between.
                val value = ValueAnimator.ofInt(0, expandedHeight)
                value.addUpdateListener(HeightAnimatorUpdateListener(this))
                value.addListener(GroupOnAnimatorListener(this, 1))
                value.start()
                // The dimmed frame takes clicks only while the panel is expanded, so a tap outside
                // the panel reaches the rlLootAllFrame branch and collapses it.
                binding!!.rlLootAllFrame.isClickable = true
                binding!!.rlLootAllFrame.setBackgroundColor("#99000000".toColorInt())
                binding!!.llLootAllLayout.setBackgroundColor(Color.WHITE)
                binding!!.rlLootAllRegion.setBackgroundColor(Color.WHITE)
                binding!!.ivLootAllTriangle.setImageResource(R.drawable.groupon_triangle_black_down)
                binding!!.tvLootAllText.setTextColor("#121212".toColorInt())
            }
        } else if (view == binding!!.rlLootAllFrame) {
            // Checked again because the frame could still be clickable before its state is reset.
            if (expanded) {
                collapse()
            }
        } else if (view == binding!!.llGroupBuyGo) {
            //团购确认订单
            confirmOrder()
        } else if (view == binding!!.tbBack) {
            finish()
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(b: Bundle?) {
        val statusBarView = binding!!.statusBarView

        val statusParams = statusBarView.layoutParams
        if (statusParams != null) {
            // Sizes the placeholder view to the status bar height so the content begins below the
            // bar.
            statusParams.height = BarUtils.getStatusBarHeight()
            statusBarView.layoutParams = statusParams

            expandedHeight = AppUtils.dp2px(216f)

            binding!!.ivKefu.setColorFilter("#06a3f9".toColorInt())

            AppUtils.setOnClickListeners(this, binding!!.tbBack, binding!!.ivKefu, binding!!.rlLootAllRegion)
            binding!!.rlLootAllFrame.setOnClickListener(this)
            // The frame is registered for clicks but kept non-clickable until the first expand.
            binding!!.rlLootAllFrame.isClickable = false

            //点击返回键
            this.onBackPressedDispatcher.addCallback(this, onBackPressed = { DetailLambda(this@GroupOnDetailActivity, 0)(this) })
        } else {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
    }

    /**
     * Reverses the expand animation, from expandedHeight down to 0. expanded and frame
     * clickability are cleared right away, before the animation ends, so repeated taps on the
     * frame do nothing.
     */
    fun collapse() {
        if (animating) {
            return
        }

        expanded = false
        binding!!.rlLootAllFrame.isClickable = false
        val value = ValueAnimator.ofInt(expandedHeight, 0)
        value.addUpdateListener(HeightAnimatorUpdateListener(this))
        value.addListener(GroupOnAnimatorListener(this, 1))
        value.addListener(GroupOnAnimatorListener(this, 0))
        value.start()
    }

    /**
     * 重置状态
     */
    fun resetState() {
        // Restores the collapsed look: flags off, transparent backgrounds, the dark translucent
        // region, white text, an up triangle and a zero-height recommended list. Clearing
        // animating here lets later taps on the region start a new animation.
        expanded = false
        animating = false

        binding!!.rlLootAllFrame.isClickable = false
        binding!!.llLootAllLayout.setBackgroundColor(Color.TRANSPARENT)
        binding!!.rlLootAllFrame.setBackgroundColor(Color.TRANSPARENT)
        binding!!.rlLootAllRegion.setBackgroundColor("#A8000000".toColorInt())
        binding!!.tvLootAllText.setTextColor(Color.WHITE)
        binding!!.ivLootAllTriangle.setImageResource(R.drawable.groupon_triangle_white_up)

        val rvParams = binding!!.rvRecommendGoods.layoutParams
        rvParams.height = 0
        binding!!.rvRecommendGoods.setLayoutParams(rvParams)
    }

    /**
     * Cached by confirmOrder after the first successful lookup.
     */
    @JvmField var skuFragment: GroupOnPriceFragment? = null

    /**
     * 确认团购订单
     */
    fun confirmOrder() {
        // Looks up the first attached GroupOnPriceFragment only while the cache is empty. If none
        // is found, confirmOrder returns quietly and tries again on the next tap.
        if (skuFragment == null) {
            val fragments =
                supportFragmentManager.fragments.filterIsInstance<GroupOnPriceFragment>()
            skuFragment =
                fragments.firstOrNull()
        }

        if (skuFragment == null) {
            return
        }

        if (detailModel == null) {
            return
        }

        val price: GNGoodsPriceModel? = skuFragment?.selectedPrice
        val modelId: String? = price?.model_id?.toString()

        // With no selected price, or a price without a model_id, the price popup is opened instead
        // of placing the order.
        if (modelId == null) {
            skuFragment?.showPricePopup()
            return
        }


        // Every value goes as a string; for example, a selectedCount of 2 is sent as "2".
        val req = hashMapOf<String, String?>(
            "goods_id" to detailModel!!.goods.info.goods_id,  //商品id
            "model_id" to modelId,  //参团 价格id
            "buy_num" to skuFragment!!.selectedCount.toString(),  //商品数量
            "groupon_id" to "0"  //拼团id
        )

        val request = ApiRequest.forModule("/groupon/order/confirmOrder")
        request.platform = 2
        request.putParams(req)
        request.method = 1
        // The subscriber receives this activity and the same request map.
        request.fetchData()
            .subscribe(
                MultiTypeSubscriber(this, req, 8)
            )
    }

    /**
     * Always switches to the error state, but writes the text only for a non-blank message. The
     * text step is skipped when the state view, after the cast to StateLayoutManager, or its
     * stateLayout is null.
     */
    fun showError(s: String) {
        multiStateView?.applyState(ViewState.ERROR)

        if (s.isNotBlank()) {
            val stateLayout = (multiStateView as StateLayoutManager?)?.stateLayout ?: return
            val tv_msv_error_message =
                stateLayout.findViewById<TextView>(R.id.tv_msv_error_message)
            tv_msv_error_message?.text = s
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
