package com.quatenix.modulebase.common

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a repeat tap on the same view within 500 ms.
 */
object ClickHelper {

    private const val INTERVAL = 500L

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= INTERVAL) {
                lastClick = now
                block(it)
            }
        }
    }
}
