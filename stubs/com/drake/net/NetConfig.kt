// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// the global settings: host that relative paths resolve against, the OkHttpClient, and the converter and
// dialog factory that requests and dialog scopes use. n() is initialize() and h() is okHttpClient's getter
// under the names callers use; a is the instance as Java callers reach it.
package com.drake.net

import android.app.Dialog
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    @JvmField
    val a: NetConfig = this

    @JvmStatic
    var host: String = ""

    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()

    @JvmStatic
    var converter: NetConverter = NetConverter.DEFAULT

    @JvmStatic
    var dialogFactory: (FragmentActivity) -> Dialog = { activity ->
        ProgressDialog(activity).apply { setMessage("Loading...") }
    }

    fun h(): OkHttpClient = okHttpClient

    fun n(host: String = "", config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
