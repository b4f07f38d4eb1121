// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout), which the registry does not serve: how a
// StateLayout swaps state views: the view of the state left is hidden, the view of the state entered is added (once)
// and shown.
package com.drake.statelayout

import android.view.View

open class StateChangedHandler {
    open fun onRemove(container: StateLayout, state: View, status: Status, tag: Any?) {
        state.visibility = View.GONE
    }

    open fun onAdd(container: StateLayout, state: View, status: Status, tag: Any?) {
        if (state.parent == null) {
            container.addView(state)
        }
        state.visibility = View.VISIBLE
    }
}
