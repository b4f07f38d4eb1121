package multistate

import android.view.View
import com.ixvatec.scaffold.stateview.ViewState

/** Told each time a state view shows a state, with the state's view and the value it was shown with. */
fun interface MultiStateListener {
    fun onStateChanged(state: ViewState, view: View, obj: Any?)
}
