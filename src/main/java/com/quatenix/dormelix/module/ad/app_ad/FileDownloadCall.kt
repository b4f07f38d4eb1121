/*
 * Performs a blocking GET for path and turns the response into a File through the converter chosen
 * for the request; failures other than cancellation and network errors are rethrown as
 * ConvertException.
 */
package com.quatenix.dormelix.module.ad.app_ad

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import netkit.ConverterHelper
import okhttp3.Request
import request.Builder
import request.HttpMethod
import app.http.RequestTagHelper
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

/**
 * 以 GET 请求下载文件，并用请求对应的转换器把响应转换为 [File]。
 */
internal class FileDownloadCall(
    private val path: String,
    private val tag: Any? = null,
    private val block: (Builder.() -> Unit)? = null
) {

    suspend operator fun invoke(): File {
        // Stops before building anything if the coroutine is already cancelled.
        currentCoroutineContext().ensureActive()
        val builder = Builder()
        builder.setPath(path)
        builder.setMethod(HttpMethod.GET)
        builder.bindCoroutineElement(currentCoroutineContext()[CoroutineExceptionHandler])
        builder.setTag(tag)
        // The caller's block runs after the defaults are set, so its settings are applied last.
        block?.invoke(builder)
        RequestTagHelper.addTag(builder.requestBuilder, File::class)
        val request: Request = builder.buildRequest()
        // execute blocks the current thread; AdImageDownloader runs this call on Dispatchers.IO.
        val response = builder.okHttpClient.newCall(request).execute()
        try {
            return ConverterHelper.converterOf(
                response.request
            ).convert(typeOf<File>(), response) as File
        } catch (e: Throwable) {
            // The response is closed here only when conversion fails.
            response.close()
            when (e) {
                // 协程取消和网络异常原样抛出，不包装为转换异常
                is CancellationException -> throw e

                is NetException -> throw e

                else -> {
                    throw ConvertException(
                        response,
                        "An unexpected error occurred in the converter",
                        e
                    )
                }
            }
        }
    }
}
