// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve: the interceptor that
// Net's client carries. The stand-in's requests do their own conversion and progress, so this one only logs each
// call under NetConfig.tag while NetConfig.debug is on, and passes it on.
package com.drake.net.interceptor

import android.util.Log
import com.drake.net.NetConfig
import okhttp3.Interceptor
import okhttp3.Response

object NetOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (NetConfig.debug) Log.d(NetConfig.tag, "${request.method} ${request.url}")
        return chain.proceed(request)
    }
}
