/*
 * Acts as a function object for the second-hand publish screen, with behavior chosen by
 * `actionId`. Action 0 checks the form in a fixed order and stops at the first failure with a
 * toast. When everything passes, it hides the keyboard and sends an `addConfirm` request on the IO
 * scheduler, delivering the result on the main thread to `PublishSubscriber`. Any other action
 * treats its argument as a Kotlin `Result` of an `HttpResult`: it toasts the outcome, removes a
 * matching draft, and closes the screen on a positive code.
 */
package app.secondhand.publish

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import app.binding.SecondhandPublishBinding
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import com.quatenix.modulebase.network.HttpResult
import app.util2.ImageLoader
import app.util2.ImageLoader.showToast
import mainthread.MainScheduler
import app.net.api.ApiRequest
import schedulers.IoScheduler
import utils.ToastUtils

class PublishClickHandler(
    @JvmField val activity: SecondHandPublishActivity,
    @JvmField val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (actionId) {
            0 -> run {
                val binding = activity.binding as SecondhandPublishBinding
                // Only the final branch, reached after every other check passes, sets this to
                // true.
                var isCheckOK = false
                // True only when the tag stored under this id is Boolean `true`; a null or other
                // tag counts as unchecked.
                val btnClick =
                    binding.priceSwapText.getTag(R.id.secondhand_publish_price_checked_status) == true
                val priceNoBargainChecked =
                    binding.priceNoBargainText.getTag(R.id.secondhand_publish_price_checked_status) == true
                val sellPriceStr = binding.sellPriceEdit.text.toString()
                // Each UiHelper.toastIfEmpty call on a field is treated as having already reported its own
                // failure, so those branches are left empty.
                if (com.google.common.util.concurrent.UiHelper.toastIfEmpty(
                        binding.titleEdit,
                        "请输入标题"
                    ) || com.google.common.util.concurrent.UiHelper.toastIfEmpty(binding.descEdit, "请输入描述")
                ) {
                } else if (activity.publishType == 11
                    && activity.imageAdapter != null && activity.imageAdapter!!.data.size == 1
                ) {
                    ToastUtils.showShort("请添加图片")
                } else if (!btnClick && !priceNoBargainChecked && TextUtils.isEmpty(sellPriceStr)) {
                    ToastUtils.showShort("请输入价格")
                } else if (sellPriceStr.trim().toBigDecimalOrNull()?.signum() == 0) {
                    ToastUtils.showShort("价格需大于0元")
                } else if (binding.freightGroup.checkedRadioButtonId == -1 && binding.freightLayout.visibility == View.VISIBLE
                ) {
                    ToastUtils.showShort("请选择运费")
                } else if (com.google.common.util.concurrent.UiHelper.toastIfEmpty(
                        binding.cateText,
                        "请选择分类"
                    ) || com.google.common.util.concurrent.UiHelper.toastIfEmpty(binding.qualityText, "请选择新旧程度")
                ) {
                } else {
                    // 至少选择一个
                    var num = 0
                    // Counts checked trade options. Every child must be a `CheckBox`, or the cast
                    // throws.
                    for (i in 0 until binding.transTypeLayout.childCount) {
                        val checkBox = binding.transTypeLayout.getChildAt(i) as CheckBox
                        if (checkBox.isChecked) {
                            num++
                        }
                    }
                    if (num == 0) {
                        ToastUtils.showShort("请选择交易方式")
                    } else {
                        isCheckOK = true
                    }
                }

                if (isCheckOK) {
                    // Hides the soft keyboard before the network call.
                    if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity)) {
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity)
                    }
                    val request = ApiRequest.forModule("appv3/secondhand/addConfirm")
                    request.method = 1
                    request.createObservable()
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(PublishSubscriber(activity, 1))
                }
            }

            else -> run {
                // The argument must be a `Result`, or the cast throws `ClassCastException`; its
                // success value must be a non-null `HttpResult`.
                val s = result as Result<*>
                if (s.isSuccess) {
                    val httpResult = s.getOrNull() as HttpResult
                    httpResult.message.showToast()

                    val params = activity.extraParams
                    // The draft keyed by `upload_pid` is deleted on any successful result,
                    // whatever the response code.
                    if (params != null && params.containsKey("upload_pid")) {
                        com.quatenix.dormelix.Classes.draft.DraftUtils.delete(
                            params["upload_pid"] as String?
                        )
                    }

                    // A code of 0 or below leaves the screen open after the toast.
                    if (httpResult.code > 0) {
                        activity.finish()
                    }
                }

                // A failed `Result` shows the message derived from its exception.
                val exception = s.exceptionOrNull()
                if (exception != null) {
                    com.quatenix.modulebase.util.ExceptionUtils.getErrorMessage(exception).showToast()
                }
            }
        }
    }
}
