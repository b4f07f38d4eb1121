// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a POST request; parameters, and fields added to formBody, go into a form body; with a file parameter the body
// is multipart (the fields as text parts, each file as a part named by its parameter).
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

open class BodyRequest : BaseRequest() {
    private val form = linkedMapOf<String, String>()
    var formBody: FormBody.Builder = FormBody.Builder()

    private val files = linkedMapOf<String, File>()

    override fun param(name: String, value: String?) {
        if (value == null) form.remove(name) else form[name] = value
    }

    /** A file part. */
    fun param(name: String, value: File) {
        files[name] = value
    }

    override fun buildRequest(): Request {
        val added = formBody.build()
        if (files.isNotEmpty()) {
            okHttpRequest.post(MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                for (i in 0 until added.size) addFormDataPart(added.name(i), added.value(i))
                form.forEach { (k, v) -> addFormDataPart(k, v) }
                files.forEach { (k, file) ->
                    val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
                    addFormDataPart(k, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
                }
            }.build())
            return super.buildRequest()
        }
        okHttpRequest.post(FormBody.Builder().apply {
            for (i in 0 until added.size) add(added.name(i), added.value(i))
            form.forEach { (k, v) -> add(k, v) }
        }.build())
        return super.buildRequest()
    }
}
