/*
 * Lets the user write a review for an order, or a follow-up review when the intent's "type" extra
 * is not 1. loadData picks one of two endpoints by that type, sends the order_id extra, parses the
 * reply with ORDER_INFO_PARSER and hands it to ActionCallback kind 3, which is built around the
 * view model. onPageViewCreated observes resultLiveData, shows the content and passes each result
 * to DispatchingLambda kind 16. It also styles a publish button that runs ClickHandler kind 15
 * once data and the footer binding exist. Back presses may first show a confirmation taken from
 * the loaded result's config.
 */
package com.quatenix.dormelix.module.order.comment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import adapters.CommentImageAdapter
import app.util.ScaffoldLayout
import app.click.ClickHandler
import app.lambda.DispatchingLambda
import app.binding.OrderCommentBinding
import app.binding.OrderCommentFooterBinding
import com.efs.sdk.launch.LaunchManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger
import app.download.NavigationUtil
import schedulers.IoScheduler
import mainthread.MainScheduler
import com.ixvatec.scaffold.stateview.ViewState
import app.net.api.HttpResultMapper
import com.allen.library.helper.ShapeBuilder
import com.blankj.utilcode.util.KeyboardUtils
import app.layout2.PreloadAdTask
import utils.AppUtils
import utils.ThreadUtils

/**
 * Suppresses lint's NotifyDataSetChanged warning for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class OrderCommentActivity : BaseV3Activity<OrderCommentBinding>(), OrderCommentListener {

    companion object {
        const val defaultFlag = 0

        /** Back past the exit confirmation (the OK button of OrderDialogClickListener type 2). */
        @JvmStatic
        fun callSuperOnBackPressed(activity: OrderCommentActivity) = activity.superOnBackPressed()
    }

    /**
     * Lets the static companion helper reach the base back handling, skipping the confirmation
     * check in onBackPressed below.
     */
    private fun superOnBackPressed() = super.onBackPressed()

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    val viewModel by viewModels<OrderCommentViewModel>()
    @JvmField val imageAdapter = CommentImageAdapter(null)
    /**
     * This is null when the extra is absent, and the request then carries a null order_id.
     */
    val orderId by lazy { intent.getStringExtra("order_id") }
    val viewPool = RecyclerView.RecycledViewPool()
    /**
     * The default is 1 when the extra is missing, which gives the first-review title and endpoint.
     */
    private val commentTypeExtra by lazy { intent.getIntExtra("type", 1) }

    /**
     * While this is null, the publish button does nothing even after data has loaded.
     */
    var helper: OrderCommentFooterBinding? = null

    fun getCommentType() = commentTypeExtra

    override fun loadData() {
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)
        val model = viewModel
        // Only type 1 uses addCommentInfo. Any other value, for example 2 or 0, falls through to
        // addCommentAppendInfo.
        val request = if (getCommentType() == 1) {
            val params = hashMapOf<String, Any?>(
                "order_id" to orderId,
            )
            NetRequests.createGetRequest("/appv2/goodscomment/addCommentInfo", 2, params as HashMap<String, Any>).build()
        } else {
            val params = hashMapOf<String, Any?>(
                "order_id" to orderId,
            )
            NetRequests.createGetRequest("/appv2/goodscomment/addCommentAppendInfo", 2, params as HashMap<String, Any>)
                .build()
        }
        // The thread hops are declared before compose, so the lifecycle binding wraps a stream
        // that already delivers on the main thread.
        io.reactivex.rxjava3.core.Observable.wrap(request)
            .map(HttpResultMapper(0))
            .map(GsonResponseParser.ORDER_INFO_PARSER)
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.mainThread())
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribe(ActionCallback(model, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Every type other than 1 gets the follow-up title. For example, type 3 gets the follow-up
        // title but no analytics event, because the event below fires only for exactly 2.
        appBarView?.delegate?.setTitle(if (getCommentType() == 1) "发表评价" else "发表追评")

        if (getCommentType() == 2) ScaffoldLayout.onEvent("additional_evaluation")
        // Each emitted result first switches the page from loading to content, then goes to the
        // dispatcher.
        viewModel.resultLiveData.observe(this) {
            (multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
            DispatchingLambda(this, 16)(it)
        }

        val delegate = appBarView?.delegate
        // If the app bar, its delegate or its right text view is missing, the publish styling is
        // skipped silently.
        if (delegate != null) {
            delegate.setRightText("发布")
            val rightText = delegate.rightTextView
            if (rightText != null) {
                rightText.setTextColor(Color.WHITE)
                // The padding is 12dp on the left and right and 4dp on the top and bottom.
                rightText.setPadding(
                    AppUtils.dp2px(12f),
                    AppUtils.dp2px(4f),
                    AppUtils.dp2px(12f),
                    AppUtils.dp2px(4f)
                )
                // This cast assumes the right text view sits in a LinearLayout. Any other parent
                // throws ClassCastException.
                val params = rightText.layoutParams as LinearLayout.LayoutParams
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                params.marginEnd = AppUtils.dp2px(16f)
                // The button has no visible stroke, 3dp corners and a solid blue fill.
                ShapeBuilder().apply {
                    setShapeStrokeWidth(0)
                    setShapeStrokeColor(Color.TRANSPARENT)
                    setShapeCornersRadius(AppUtils.dp2px(3f).toFloat())
                    setShapeSolidColor(Color.parseColor("#3997FF"))
                }.into(rightText)
            }
        }

        appBarView?.setOnRTextClickListener {
            // Publishing is ignored until the server result holds the goods to review, so the
            // footer is never asked to submit without loaded data.
            if (viewModel.resultLiveData.value?.goods_list == null) {
                return@setOnRTextClickListener
            }

            // Both the loaded goods list and a footer binding are required before ClickHandler
            // kind 15 runs.
            if (helper != null) ClickHandler(this, 15).onClick(it)
        }

        // 清除 ADJUST_RESIZE，底部留白由布局监听处理 (utilcodex's fix for the keyboard covering the content)
        KeyboardUtils.fixAndroidBug5497(this.window)
    }

    override fun onBackPressed() {
        // The dialog appears only when a result, its config and a non-empty exit_confirm_pop_text
        // all exist. A null result, a null config, or a null or empty text goes straight to the
        // default back handling.
        viewModel.resultLiveData.value?.config?.run {
            if (exit_confirm_pop_text?.isNotEmpty() == true) {
                MessageDialog.show(
                    "确定放弃发布吗？",
                    viewModel.resultLiveData.value?.config?.exit_confirm_pop_text,
                    "确定",
                    "取消"
                )
                    .setOkButtonClickListener { _, _ ->
                        super.onBackPressed()
                        false
                    }
                // Returning here keeps the activity open until the user confirms in the dialog.
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The PreloadAdTask is posted only after the base teardown has finished.
        ThreadUtils.post(PreloadAdTask())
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
        // Unlike the other trace calls, this one is logged after super and passes false.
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
}
