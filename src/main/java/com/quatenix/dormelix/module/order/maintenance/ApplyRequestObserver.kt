/*
 * Drives the maintenance-apply screen's two requests: one observer type serves both, picked by
 * `type`. With `defaultCode` it handles the page load: it shows the loading state on subscribe,
 * stores the result in `activity.pageData` and fills the views, or shows the error state on
 * failure. With any other `type` it handles the submission: it toasts the server message and, if
 * `code` is above zero, may open `success_url` and then closes the activity.
 */
package com.quatenix.dormelix.module.order.maintenance

import android.graphics.Color

import androidx.recyclerview.widget.RequestObserver

import com.quatenix.modulebase.util.ExceptionUtils
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.modulebase.network.HttpResult

import io.reactivex.rxjava3.disposables.Disposable
import com.allen.library.helper.ShapeBuilder
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils
import utils.ToastUtils

class ApplyRequestObserver : RequestObserver {
    /**
     * Screen whose `pageData`, `binding` and `multiStateView` each callback writes to directly.
     */
    val activity:MaintenanceApplyActivity
    /**
     * Mode switch that every override checks: `defaultCode` (0) means load, and any other value
     * means submit.
     */
    val type:Int

    // observer for loading the page data
    constructor(activity:MaintenanceApplyActivity) : super(0) {
        this.activity = activity
        this.type = MaintenanceApplyActivity.defaultCode
    }

    // observer for submitting the application
    constructor(activity:MaintenanceApplyActivity, type:Int) : super(activity, 1) {
        // Used with `codeIsSubmit` (1) from the apply button. Because that value differs from
        // `defaultCode`, the `else` branches run.
        this.activity = activity
        this.type = type
    }

    override fun onSubscribe(d: Disposable) {
        when(type){
            MaintenanceApplyActivity.defaultCode ->{
                super.onSubscribe(d)
                activity.multiStateView?.applyState(ViewState.LOADING)
            }
            else ->{
                super.onSubscribe(d)
            }
        }

    }

    override fun onResult(value: Any?) {
        when(type){
            MaintenanceApplyActivity.defaultCode->{
                val data = value as GoodsMaintenanceInfo
                activity.pageData = data
                activity.binding?.goodsThumb?.setImageURI(activity.pageData.thumb)
                activity.binding?.goodsNameText?.text = activity.pageData.name
                activity.binding?.goodsModelText?.text = activity.pageData.desc
                //数量增减
                activity.binding?.quantityView?.let {
                    // Evaluates to 1, so the lower bound is always one item. The upper bound is
                    // `max_num` clamped at 0: `max_num` -2 gives 0 and 5 gives 5.
                    it.minNum = 0.coerceAtLeast(1)
                    it.maxNum = 0.coerceAtLeast(activity.pageData.max_num)
                    it.updateButtons()
                }
                activity.binding?.quantityView?.number = activity.pageData.num


                // Gives the reason box a 3dp-radius rounded background with a grey fill and a
                // 0.6dp stroke.
                ShapeBuilder().apply {
                    setShapeCornersRadius(AppUtils.dpToPx(3f).toFloat())
                    setShapeSolidColor(Color.parseColor("#DFDFDF"))
                    setShapeStrokeWidth(AppUtils.dpToPx(0.6f))
                }.into(activity.binding?.descEditText)

                activity.updateAddressView(activity.pageData.address)
                activity.multiStateView?.applyState(ViewState.CONTENT)
            }
            else ->{
                val result = value as HttpResult
                ToastUtils.show(result.message)
                // Only a positive `code` counts as success. Zero or a negative code leaves the
                // screen open after the toast so the user can resubmit.
                if(result.code> 0){
                    // A returned `success_url` is opened through `bannerClick` before the activity
                    // finishes. Without one the screen just closes.
                    if (result.data.has("success_url")){
                        FishCommLinkUtil.getInstance(activity).bannerClick(result.data["success_url"].asString)
                    }
                    activity.finish()
                }
            }
        }
    }

    override fun onFailure(e: Throwable) {
        when(type){
            // A load failure also swaps the page to the error state. A submit failure only toasts
            // and keeps the form as entered.
            MaintenanceApplyActivity.defaultCode->{
                ToastUtils.show(ExceptionUtils.getErrorMessage(e))
                activity.multiStateView?.applyState(ViewState.ERROR)
            }
            else ->{
                ToastUtils.show(ExceptionUtils.getErrorMessage(e))
            }
        }

    }
}
