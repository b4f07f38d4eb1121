/*
 * A FrameLayout that inflates its fixed layout resource into itself on construction; the
 * JvmOverloads constructor allows creation from code or XML.
 */
package com.quatenix.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quatenix.dormelix.R
import kotlin.jvm.JvmOverloads

class SplashAdActionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.customview_splash_ad_action_view, this)
    }

}
