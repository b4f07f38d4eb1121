package com.quatenix.dormelix.ui.local

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import utils.AppUtils

/**
 * Width the local page's tab titles take: the first (selected) title at 24dp bold, the others at 16dp, plus 8dp;
 * 216dp when no title has text. Local3Fragment spreads the rest of the screen over the gaps between them.
 */
class TabWidthCalculator {

    fun getTabsWidth(tabs: List<Tab>): Float {
        var total = 0f
        for (index in tabs.indices) {
            val name = tabs[index].name
            if (TextUtils.isEmpty(name)) continue
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.textSize = AppUtils.dpToPx(if (index == 0) 24f else 16f).toFloat()
            paint.typeface = if (index == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            total += paint.measureText(name)
        }
        return if (total <= 0) AppUtils.dpToPx(216f).toFloat() else total + AppUtils.dpToPx(8f).toFloat()
    }

    companion object {
        @JvmField
        val instance = TabWidthCalculator()
    }
}
