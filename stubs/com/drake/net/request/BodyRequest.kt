// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a POST request; parameters, and fields added to formBody, go into a form body.
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.Request

open class BodyRequest : BaseRequest() {
    private val form = linkedMapOf<String, String>()
    var formBody: FormBody.Builder = FormBody.Builder()

    override fun param(name: String, value: String?) {
        if (value == null) form.remove(name) else form[name] = value
    }

    override fun buildRequest(): Request {
        val added = formBody.build()
        okHttpRequest.post(FormBody.Builder().apply {
            for (i in 0 until added.size) add(added.name(i), added.value(i))
            form.forEach { (k, v) -> add(k, v) }
        }.build())
        return super.buildRequest()
    }
}
