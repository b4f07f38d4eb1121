package com.quatenix.dormelix.ui.fishingpond.detail.errorreport

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import utils.ToastUtils

/**
 * Submits the "pond closed" report of [activity]: the reason typed in must not be blank; it goes to the server with
 * type 1 and the pond id the screen was opened with ("id" extra), and the screen closes once the server accepts it.
 */
internal class ReportFishingPondClosedPresenter(
    private val activity: ReportFishingPondClosedActivity,
    private val pageName: String
) {

    fun onSubmitClick() {
        val reason = activity.binding.etContent.text.toString().trim()
        if (reason.isEmpty()) {
            ToastUtils.show("关闭原因不能为空!")
            return
        }
        val params = HashMap<String, String>()
        params["message"] = reason
        params["type"] = "1"
        params["pond_id"] = activity.intent.getStringExtra("id") ?: ""
        activity.lifecycleScope.launch {
            ClosedReportSubmitCoroutine(params, activity).submit(this)
        }
    }
}
