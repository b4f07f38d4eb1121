package com.quatenix.modulebase.network

import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.BaseRequest

/** 按 RequestData 发出请求并解析为 HttpResult */
suspend fun requestHttpResult(request: RequestData, scope: CoroutineScope, block: ((BaseRequest) -> Unit)?): Result<HttpResult> =
    request.requestHttpResult(scope, block)
