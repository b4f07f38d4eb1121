/*
 * Posts the other-problem report fields to the same errorReport endpoint as the closed-pond flow
 * and finishes its activity once the request succeeds.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.errorreport

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

internal class OtherReportSubmitCoroutine(
    private val params: Map<String, String>,
    private val activity: ReportFishingPondOtherActivity
) {

    suspend fun submit(scope: CoroutineScope) {

        val request = ApiRequestBuilder.create("appv3/pond/errorReport").apply {
            httpMethod = 2

            addParams(this@OtherReportSubmitCoroutine.params)

            cacheFlag = true
            cacheFlagSet = true

        }.build()

        val result = NetRequests.requestData(request, scope, null)
        // On failure nothing happens here, so the screen stays open for another try.
        result.onSuccess {
            activity.finish()
        }
    }

}
