/*
 * Suspends until a POST to path, started in scope with the optional tag and body config block,
 * yields the raw OkHttp Response.
 */
package com.quatenix.modulebase.network

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

suspend fun postRequestCoroutine(scope: CoroutineScope, path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): Response {
    return scope.Post<Response>(path, tag, block).await()
}
