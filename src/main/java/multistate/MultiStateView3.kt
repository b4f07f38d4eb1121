package multistate

import android.view.View
import com.ixvatec.scaffold.stateview.ViewState

/**
 * A page's state view: wraps the page's content view and shows it, or a loading, empty or error layout in its place.
 */
interface MultiStateView3 {

    /** Wraps the content view; the returned view goes into the page in its place. */
    fun createContentView(contentView: View): View

    /** The view that createContentView returned, or null before it ran. */
    fun getMultiStateView(): View?

    fun getState(): ViewState

    fun showState(state: ViewState)

    /** The layout shown for the given state. */
    fun setStateLayout(state: ViewState, layoutResId: Int)

    /** Sets the click listener of the views with the given ids in the given state's layout. */
    fun addClickListener(state: ViewState, resId: IntArray, clickListener: View.OnClickListener?)

    fun setListener(listener: MultiStateListener)

    fun showViewState(state: ViewState) = showState(state)

    fun setViewState(state: ViewState) = showState(state)

    /** The name the pages call (StateLayoutManager's own). */
    fun applyState(state: ViewState) = showState(state)

    fun setOnStateChangedListener(listener: MultiStateListener) = setListener(listener)

    fun setStateChangedListener(listener: MultiStateListener) = setListener(listener)

    fun setStateViewListener(listener: MultiStateListener) = setListener(listener)
}
