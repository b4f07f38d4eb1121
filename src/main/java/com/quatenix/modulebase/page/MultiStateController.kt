package com.quatenix.modulebase.page

import multistate.MultiStateCallback

/** A page's state view (loading, empty, error or content) and the state it shows. */
interface MultiStateController<V> : MultiStateCallback {
    val multiStateView: V

    fun getState(): Int
}
