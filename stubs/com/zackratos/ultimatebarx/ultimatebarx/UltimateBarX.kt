// Stand-in for UltimateBarX (com.zackratos.ultimatebarx:ultimatebarx), which the registry does not serve:
// the status bar height and the statusBarOnly call that colours the status bar and lays content under it or below it.
package com.zackratos.ultimatebarx.ultimatebarx

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.startup.Initializer
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

internal object UltimateBarXContext {
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null
}

/** Hands the application context to UltimateBarX, as its startup initializer does. */
class UltimateBarXInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        UltimateBarXContext.context = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

fun getStatusBarHeight(): Int {
    val res = UltimateBarXContext.context?.resources ?: Resources.getSystem()
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    val color = when {
        config.isTransparent -> Color.TRANSPARENT
        config.colorResId != 0 -> ContextCompat.getColor(this, config.colorResId)
        else -> config.color
    }
    window.statusBarColor = color
    WindowCompat.setDecorFitsSystemWindows(window, config.fitWindow)
    ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = config.light
}
