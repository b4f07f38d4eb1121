// Stand-in for Tooltip (com.github.liangjingkanji:Tooltip), which the registry does not serve: a small loading dialog,
// a spinner over a title, built in code.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class BubbleDialog @JvmOverloads constructor(
    context: Context,
    var title: String = "加载中..."
) : Dialog(context) {

    private lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
        }
        content.addView(ProgressBar(context))
        titleView = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = title
            setPadding(0, padding / 2, 0, 0)
        }
        content.addView(titleView)
        setContentView(content)
        window?.setBackgroundDrawable(GradientDrawable().apply { setColor(Color.TRANSPARENT) })
    }

    fun updateTitle(title: String) {
        this.title = title
        if (this::titleView.isInitialized) titleView.text = title
    }
}
