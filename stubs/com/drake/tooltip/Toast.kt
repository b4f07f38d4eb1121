// Stand-in for Tooltip (com.github.liangjingkanji:Tooltip), which the registry does not serve: toast(), which shows a
// short toast from any thread, replacing the one still showing; ToastConfig holds that toast and the context it uses.
package com.drake.tooltip

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastConfig {
    /** The toast last shown, cancelled when the next one comes. */
    @JvmField
    var toast: Toast? = null

    /** The running application, as the library reaches it without being handed a context. */
    @JvmStatic
    val context: Application
        @SuppressLint("PrivateApi")
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}

@JvmOverloads
fun toast(msg: CharSequence?, tag: Any? = null) {
    if (msg == null) return
    val show = Runnable {
        ToastConfig.toast?.cancel()
        ToastConfig.toast = Toast.makeText(ToastConfig.context, msg, Toast.LENGTH_SHORT).also { it.show() }
    }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
