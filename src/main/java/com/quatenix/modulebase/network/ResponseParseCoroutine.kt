/*
 * runCatching turns any exception thrown by parseWithoutTryCatch into a failed Result instead of
 * letting it propagate, and that includes cancellation.
 */
package com.quatenix.modulebase.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

/**
 * 在IO线程中将响应解析为HttpResult
 */
suspend fun responseParseCoroutine(response: Response): Result<HttpResult> {
    return kotlin.runCatching {
        withContext(Dispatchers.IO) {
            HttpResult().apply { parseWithoutTryCatch(response) }
        }
    }
}
