/*
 * Turns a RequestModel into a network call, then into successively narrower Result values.
 * asResponse sends the request, asHttpResult parses the raw Response into an HttpResult, and
 * asDataJsonObject keeps only the data of a non-negative code. Toasts are shown at the HttpResult
 * stage according to the model's isShowErrorTip and isShowSuccessTip flags. The public show
 * helpers let callers display outcomes themselves.
 */
package com.quatenix.modulebase.network

import android.text.TextUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.TipUtils
import com.drake.net.utils.withIO
import com.google.gson.JsonObject
import com.quatenix.modulebase.network.excetpion.DYException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

suspend fun RequestModel.asDataJsonObject(scope: CoroutineScope, block: (BaseRequest.() -> Unit)? = null): Result<JsonObject> {
  val httpResult = asHttpResult(scope, block)
  if (httpResult.isFailure) {
    return Result.Companion.failure(httpResult.exceptionOrNull()!!)
  }
  val result = httpResult.getOrThrow()
  // A negative code counts as a rejection: code -1 with message "x" yields failure
  // DYException("x"), while code 0 or above returns data.
  return if (result.code < 0) {
    Result.failure(DYException(result.message))
  } else Result.success(result.data)
}

suspend fun RequestModel.asHttpResult(scope: CoroutineScope, block: (BaseRequest.() -> Unit)? = null): Result<HttpResult> {
  val response = asResponse(scope, block)
  if (response.isFailure) {
    if (this.isShowErrorTip) {
      showErrorTip(response.exceptionOrNull())
    }
    return Result.failure(response.exceptionOrNull()!!)
  }
  val httpResult = kotlin.runCatching {
    withIO {
      HttpResult().apply {
        parseWithoutTryCatch(response.getOrThrow())
      }
    }
  }
  if (httpResult.isFailure) {
    // The original parse exception is dropped and replaced by a DYException with a fixed message.
    val failure = Result.failure<HttpResult>(DYException("数据解析异常"))
    if (isShowErrorTip) {
      showErrorTip(failure.exceptionOrNull())
    }
    return failure
  } else {
    if (isShowSuccessTip) {
      // Toasts the parsed message on success; an empty message shows nothing.
      showErrorTip(httpResult.getOrThrow().message)
    }
    return httpResult
  }
}

suspend fun RequestModel.asResponse(scope: CoroutineScope, block: (BaseRequest.() -> Unit)? = null): Result<Response> {
  // method 1 sends a GET, anything else a POST
  val response = if (method == 1) {
    scope.Get<Response>(requestUrl) {
      applyGetHeaders(block, this)
    }
  } else {
    scope.Post<Response>(requestUrl) {
      applyPostParams(block, this)
    }
  }
  // Exceptions thrown by await, such as network errors, become Result.failure instead of
  // propagating.
  return kotlin.runCatching {
    Result.success(response.await())
  }.getOrElse {
    Result.failure<Response>(it)
  }
}

private fun RequestModel.applyGetHeaders(block: (BaseRequest.() -> Unit)?, request: UrlRequest) {
  request.setHeader("User-Agent", userAgent)
  // Runs after the default header, so the caller's block can override User-Agent.
  block?.invoke(request)
}

private fun RequestModel.applyPostParams(block: (BaseRequest.() -> Unit)?, request: BodyRequest) {
  request.setHeader("User-Agent", userAgent)
  requestParams.forEach {
    request.param(it.key, it.value)
  }
  block?.invoke(request)
}


/**
 * Throwables get one fixed text, non-empty strings are shown as they are, and anything else is
 * ignored.
 */
private fun showErrorTip(any: Any?) {
  if (any is Throwable) {
    TipUtils.toast("服务或网络异常")
  } else if (any is String && !TextUtils.isEmpty(any)) {
    TipUtils.toast(any)
  }
}

fun showException(throwable: Throwable?) {
  if (throwable != null) {
    // Only a DYException's own message is shown; any other error gets the fixed text.
    when (throwable) {
      is DYException -> TipUtils.toast(throwable.message)
      else -> TipUtils.toast("服务或网络异常")
    }
  }
}
fun showResultTip(result: Result<HttpResult>?) {
  if (result != null) {
    if (result.isSuccess) {
      TipUtils.toast(result.getOrThrow().message)
    } else {
      val throwable = result.exceptionOrNull()
      // Falls back to the fixed text when the exception is missing or has no message.
      TipUtils.toast(throwable?.message ?: "服务或网络异常")
    }
  }
}
