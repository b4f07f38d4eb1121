/*
 * Second stage of the chain. It reports the submit step on the loading observer, then sends the
 * HTTP request and exposes its result as an Observable for flatMap.
 */
package com.quatenix.common.request

import com.quatenix.modulebase.network.HttpRequests
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.LoadingObserver
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Description: 第二步，发送请求
 */
internal class SubmitFunction(
    private val loadingObserver: LoadingObserver<HttpResult?>,
    private val pathUrl: String,
    private val method: Int,
    private val params: HashMap<String?, String?>,
) : Function<HashMap<String?, String?>, ObservableSource<out HttpResult>> {
    override fun apply(t: HashMap<String?, String?>): ObservableSource<out HttpResult> {
        loadingObserver.updateMessage("正在提交数据")

        // Sends the constructor's params, not t; in sendRequest that is the map
        // MediaUploadFunction filled.
        return HttpRequests.build(pathUrl, method, params).toObservable()
    }
}
