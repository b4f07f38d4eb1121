// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a GET request; parameters go into the query string.
package com.drake.net.request

open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) {
        if (value == null) url?.removeAllQueryParameters(name) else url?.setQueryParameter(name, value)
    }

    override fun buildRequest() = run {
        okHttpRequest.get()
        super.buildRequest()
    }
}
