package multistate

/** Told the state a MultiStateView2 switched to (1 loading, 2 empty, 3 error, 4 content, 5 custom). */
fun interface StateChangedListener {
    fun onStateChanged(state: Int)
}
