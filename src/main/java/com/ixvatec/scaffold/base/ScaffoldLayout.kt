/*
 * Wraps a page's content view for a scaffold page. With neither an app bar nor a state manager the
 * content comes back as is, and with only a state manager its state layout does. Otherwise a
 * full-size ConstraintLayout holds the app bar pinned to the top, with the content (or its state
 * layout) filling the space below. createContentView only forwards to wrapWithAppBar.
 */
package com.ixvatec.scaffold.base

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.StateLayoutManager
import multistate.MultiStateView3

/**
 * Builds a scaffold page's content view: the page's view, wrapped in its state layout and put below its app bar.
 */
class ScaffoldLayout {
    companion object {

        fun createContentView(
            activity: FragmentActivity,
            content: View,
            appBarLayout: View?,
            stateViewManager: MultiStateView3?
        ): View = wrapWithAppBar(activity, content, appBarLayout, stateViewManager)

        fun wrapWithAppBar(
            activity: FragmentActivity,
            content: View,
            appBarLayout: View?,
            stateViewManager: MultiStateView3?
        ): View {
            if (appBarLayout == null && stateViewManager == null) {
                return content
            }
            if (appBarLayout == null) {
                // stateViewManager must also be a StateLayoutManager, or this cast throws.
                return (stateViewManager as StateLayoutManager).createStateLayout(content)
            }
            val container = ConstraintLayout(activity)
            container.id = R.id.scaffold_container
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // 1. 添加 AppBarLayout
            val appBarId = if (appBarLayout != null) {
                // The state layout is constrained to the app bar by id, so an app bar without an
                // id gets scaffold_appbar, and an id it already has is kept.
                if (appBarLayout.id == View.NO_ID) {
                    appBarLayout.id = R.id.scaffold_appbar
                }
                // The app bar keeps its own height, and its top is on the parent's top.
                container.addView(
                    appBarLayout, ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // 0 = parent
                        topToTop = 0
                    }
                )
                appBarLayout.id
            } else {
                View.NO_ID
            }

            // 2. 添加 State Layout
            var stateLayout: View? = content
            if (stateViewManager != null) {
                stateLayout = (stateViewManager as StateLayoutManager).createStateLayout(content)
            }
            // A height of 0 means match constraints. With its top under the app bar and its bottom
            // on the parent's bottom, the content takes all the height the app bar leaves.
            container.addView(
                stateLayout, ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    // 如果有 AppBarLayout，放在它下方
                    if (appBarId != View.NO_ID) {
                        topToBottom = appBarId
                    } else {
                        topToTop = 0
                    }
                    bottomToBottom = 0
                }
            )
            return container
        }
    }
}
