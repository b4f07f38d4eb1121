/*
 * Builds a request to the errorReport endpoint from the given form fields, sends it in the
 * caller's scope and finishes the closed-pond activity only if it succeeds.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.errorreport

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

internal class ClosedReportSubmitCoroutine(
    private val params: HashMap<String, String>,
    private val activity: ReportFishingPondClosedActivity
) {

    suspend fun submit(scope: CoroutineScope) {

        val request = ApiRequestBuilder.create("appv3/pond/errorReport").apply {
            httpMethod = 2

            // Qualified so the constructor map is used rather than any same-named member of the
            // builder receiver.
            addParams(this@ClosedReportSubmitCoroutine.params)

            cacheFlag = true
            cacheFlagSet = true

        }.build()

        val result = NetRequests.requestData(request, scope, null)
        result.onSuccess {
            activity.finish()
        }
    }

}
