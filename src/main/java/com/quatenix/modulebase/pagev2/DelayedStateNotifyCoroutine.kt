/*
 * Waits 50 ms, then passes the state and view to the manager's state listener, if one is set.
 */
package com.quatenix.modulebase.pagev2

import android.view.View
import kotlinx.coroutines.delay
import com.ixvatec.scaffold.stateview.ViewState

/**
 * 延迟 50ms 后通知状态 View 变更
 */
suspend fun StateLayoutManager.delayedStateNotify(viewState: ViewState, stateView: View) {
    delay(50)
    this.stateListener?.onStateChanged(viewState, stateView, null)
}
