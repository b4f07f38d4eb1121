// Stand-in for UltimateBarX (com.zackratos.ultimatebarx:ultimatebarx), which the registry does not serve:
// the settings that statusBarOnly applies to the status bar.
package com.zackratos.ultimatebarx.ultimatebarx.bean

import android.graphics.Color

class BarConfig {
    /** True keeps the content below the bar; false lays it under the bar. */
    var fitWindow: Boolean = false
    /** Dark icons and text on the bar. */
    @set:JvmName("light")
    var light: Boolean = false
    var color: Int = Color.TRANSPARENT
    var colorResId: Int = 0
    internal var isTransparent: Boolean = false

    fun setLight(light: Boolean): BarConfig {
        this.light = light
        return this
    }

    fun transparent(): BarConfig {
        isTransparent = true
        return this
    }
}
