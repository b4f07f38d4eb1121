package app.common

import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * Makes this listener the click listener of each given view; a null view is skipped.
 */
fun View.OnClickListener.setOnClickListener(vararg views: View?) {
    for (view in views) {
        view?.setOnClickListener(this)
    }
}

fun View.bindClickListener(listener: View.OnClickListener) {
    setOnClickListener(listener)
}

fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)

/**
 * Whether the whole text matches regex.
 */
fun String.isReg(regex: String): Boolean = Regex(regex).matches(this)
