// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a POST request; parameters go into a form body.
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.Request

open class BodyRequest : BaseRequest() {
    private val form = linkedMapOf<String, String>()

    override fun param(name: String, value: String?) {
        if (value == null) form.remove(name) else form[name] = value
    }

    override fun buildRequest(): Request {
        okHttpRequest.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        return super.buildRequest()
    }
}
