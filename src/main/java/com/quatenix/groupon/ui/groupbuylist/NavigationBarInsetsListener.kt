package com.quatenix.groupon.ui.groupbuylist

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Kind 17 of the R8-merged [CallbackDispatcher], on its own: keeps a window's content above the navigation
 * bar (ProjectApplication sets it on every activity's decor view).
 */
class NavigationBarInsetsListener(@JvmField val window: Window) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Reads the bottom inset for inset type mask 2 and applies it as the content's
        // bottom padding.
        val bottom = insets.getInsets(2).bottom
        // Keep the content above the navigation bar
        val content: ViewGroup? = window.findViewById(android.R.id.content)
        // Padding is set only when it differs, which avoids extra layout passes on
        // repeated inset dispatches.
        if (content != null && content.paddingBottom != bottom) {
            content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bottom)
        }
        return insets
    }
}
