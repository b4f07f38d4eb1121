package com.quatenix.dormelix.ui.fishingpond.detail.errorreport

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.launch
import utils.ToastUtils

/**
 * Submits the "other problem" report of [activity]: the problem and a contact must both be filled in (the problem is
 * checked first); they go to the server with type 5 and the pond id the screen was opened with ("fishfarmsId"
 * extra), and the screen closes once the server accepts it.
 */
internal class ReportFishingPondOtherPresenter(
    private val activity: ReportFishingPondOtherActivity,
    private val pageName: String
) {

    fun onSubmitClick() {
        val content = activity.binding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.show("请输入您发现的问题")
            return
        }
        val contact = activity.binding.etContact.text.toString().trim()
        if (contact.isEmpty()) {
            ToastUtils.show("请输入您的联系方式")
            return
        }
        KeyboardUtils.hideSoftInput(activity.binding.etContent)
        val params = HashMap<String, String>()
        params["pond_id"] = activity.intent.getStringExtra("fishfarmsId") ?: ""
        params["type"] = "5"
        params["content"] = content
        params["contact"] = contact
        activity.lifecycleScope.launch {
            OtherReportSubmitCoroutine(params, activity).submit(this)
        }
    }
}
