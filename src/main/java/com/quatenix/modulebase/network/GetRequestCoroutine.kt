/*
 * Suspends until a GET to path, started in scope with the optional tag and config block, yields
 * the raw OkHttp Response.
 */
package com.quatenix.modulebase.network

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

suspend fun getRequestCoroutine(scope: CoroutineScope, path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): Response {
    return scope.Get<Response>(path, tag, block).await()
}
