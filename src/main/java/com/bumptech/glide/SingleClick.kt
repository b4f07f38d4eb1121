package com.bumptech.glide

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/**
 * The project's own click helper, imported by its callers from this package: taps that follow
 * one another too quickly are dropped, so an action bound here runs once per tap.
 */
fun View.setOnSingleClickListener(block: (View) -> Unit) {
    ClickUtils.applySingleDebouncing(this) { block(it) }
}
