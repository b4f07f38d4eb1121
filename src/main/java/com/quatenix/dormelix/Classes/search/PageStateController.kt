package com.quatenix.dormelix.Classes.search

import com.ixvatec.scaffold.stateview.ViewState
import com.quatenix.dormelix.R
import multistate.MultiStateCallback
import multistate.MultiStateView3

/**
 * Shows a search page's loading, content, error and empty states on its state view (the states the
 * list helper reports); the error layout's retry button runs the search again.
 */
class PageStateController(
    private val multiStateView: MultiStateView3,
    retry: () -> Unit,
) : MultiStateCallback {

    init {
        multiStateView.addClickListener(ViewState.ERROR, intArrayOf(R.id.tv_retry)) { retry() }
    }

    override fun showLoading() = multiStateView.showState(ViewState.LOADING)

    override fun showContent() = multiStateView.showState(ViewState.CONTENT)

    override fun showError() = multiStateView.showState(ViewState.ERROR)

    override fun showEmpty() = multiStateView.showState(ViewState.EMPTY)
}
