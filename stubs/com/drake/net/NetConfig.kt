// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// the global settings: host that relative paths resolve against, the OkHttpClient, the converter and
// dialog factory that requests and dialog scopes use, the log switch and tag, and the forced cache; initialize() sets
// the host and builds the client.
package com.drake.net

import android.app.Dialog
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import java.io.Closeable
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    @JvmStatic
    var host: String = ""

    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Whether the client's interceptor logs each call, under tag. */
    @JvmStatic
    var debug: Boolean = true

    @JvmStatic
    var tag: String = "Net"

    /** The forced cache (the app's app.httpcache.HttpDiskCache) over the client's disk cache; null while it has none. */
    @JvmStatic
    var diskCache: Closeable? = null

    @JvmStatic
    var converter: NetConverter = NetConverter.DEFAULT

    @JvmStatic
    var dialogFactory: (FragmentActivity) -> Dialog = { activity ->
        ProgressDialog(activity).apply { setMessage("Loading...") }
    }

    fun initialize(host: String = "", config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
