package com.quatenix.dormelix.Classes.search

import com.ixvatec.scaffold.stateview.ViewState
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.StateLayoutManager
import multistate.MultiStateView3

/**
 * The search pages' state view: the page's own state layouts, with the error layout's retry button
 * running the page's search again.
 */
object MultiStateViewFactory {
    fun create(retry: () -> Unit): MultiStateView3 =
        StateLayoutManager().apply {
            bindClickListener(ViewState.ERROR, intArrayOf(R.id.tv_retry)) { retry() }
        }
}
