// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// shows a short toast on the main thread.
package com.drake.net.utils

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object TipUtils {
    @JvmStatic
    fun toast(message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        runMain { Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show() }
    }
}
