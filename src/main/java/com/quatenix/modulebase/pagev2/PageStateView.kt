/*
 * Implements MultiStateView3 on top of a StateLayout that wraps the page content with loading,
 * empty and error layouts. createContentView must run first, because it creates and stores the
 * StateLayout; until then showState and setStateLayout do nothing and getState reports CONTENT.
 * showState switches the layout and then attaches the click listeners registered through
 * addClickListener for that state. StateLayout's own callbacks go to a single MultiStateListener.
 * They are delayed by 50 ms on the view tree's lifecycle scope when setListener found one, and are
 * called directly otherwise.
 */
package com.quatenix.modulebase.pagev2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drake.statelayout.StateChangedHandler
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.quatenix.modulebase.R
import com.ixvatec.scaffold.stateview.ViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import multistate.MultiStateListener
import multistate.MultiStateView3

class PageStateView : MultiStateView3 {

    /**
     * Assigned only in createContentView and null before it.
     */
    private var stateLayout: StateLayout? = null
    private var listener: MultiStateListener? = null
    /**
     * Looked up in setListener from the view tree's lifecycle owner; it stays null when the layout
     * has no owner yet, which makes notifications synchronous.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * Holds state, view id and listener entries; addClickListener keeps at most one entry per
     * state and id pair.
     */
    private var clickListeners: MutableList<Triple<ViewState, Int, View.OnClickListener?>> = mutableListOf()

    private fun notifyStateChanged(state: ViewState, v: View, obj: Any?) {
        val theLifecycleScope = lifecycleScope
        // Without a scope the listener runs at once on the calling thread. With a scope the
        // delayed call is tied to the owner's lifecycle, so it is dropped once that scope is
        // cancelled.
        if (theLifecycleScope == null) {
            listener?.onStateChanged(state, v, obj)
        } else {
            theLifecycleScope.launch {
                // 稍作延迟后再通知监听器
                delay(50)
                listener?.onStateChanged(state, v, obj)
            }
        }
    }

    override fun addClickListener(
        state: ViewState,
        resId: IntArray,
        clickListener: View.OnClickListener?,
    ) {
        for (id in resId) {
            // Drops an earlier registration for the same pair; for example, adding id 7 for ERROR
            // twice keeps only the second listener. A null listener is stored as well and clears
            // the click handler when applied.
            clickListeners.removeAll { it.first == state && it.second == id }
            clickListeners.add(Triple(state, id, clickListener))
        }
    }

    override fun createContentView(contentView: View): View {
        val theStateLayout = StateLayout(contentView.context).apply {
            id = R.id.state_layout
            stateLayout = this

            // The content fills the state layout.
            addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setContent(contentView)
            // Each callback below maps the layout's status to the matching ViewState and reports
            // the StateLayout itself as the view.
            setStateChangedHandler(StateChangedHandler())
            setEmptyLayout(R.layout.state_layout_empty)
            setLoadingLayout(R.layout.state_layout_loading)
            setErrorLayout(R.layout.state_layout_error)
            onLoading { obj: Any? ->
                notifyStateChanged(
                    ViewState.LOADING,
                    this,
                    obj
                )
            }
            onEmpty { obj: Any? ->
                notifyStateChanged(
                    ViewState.EMPTY,
                    this,
                    obj
                )
            }
            onError { obj: Any? ->
                notifyStateChanged(
                    ViewState.ERROR,
                    this,
                    obj
                )
            }
            onContent { obj: Any? ->
                notifyStateChanged(
                    ViewState.CONTENT,
                    this,
                    obj
                )
            }
        }
        return theStateLayout
    }

    override fun setListener(listener: MultiStateListener) {
        // Retried on each call while still null, so a listener set before createContentView or
        // before attachment keeps synchronous delivery until a later call finds an owner.
        if (lifecycleScope == null) {
            lifecycleScope =
                stateLayout?.let { th -> ViewTreeLifecycleOwner.get(th)?.lifecycleScope }
        }
        this.listener = listener
    }

    override fun setStateLayout(state: ViewState, layoutResId: Int) {
        // CONTENT and other states have no layout to replace and are ignored.
        when (state) {
            ViewState.LOADING -> {
                stateLayout?.setLoadingLayout(layoutResId)
            }

            ViewState.EMPTY -> {
                stateLayout?.setEmptyLayout(layoutResId)
            }

            ViewState.ERROR -> {
                stateLayout?.setErrorLayout(layoutResId)
            }

            else -> {}
        }
    }

    override fun showState(state: ViewState) {
        when (state) {
            ViewState.CONTENT -> {
                stateLayout?.showContent()
            }

            ViewState.LOADING -> {
                stateLayout?.showLoading(null, false, false)
            }

            ViewState.EMPTY -> {
                stateLayout?.showEmpty()
            }

            ViewState.ERROR -> {
                stateLayout?.showError()
            }

            else -> {}
        }
        // Listeners are reapplied on every showState, so the views of the shown state pick them
        // up; ids not found in the layout are skipped.
        for (triple in clickListeners) {
            if (state == triple.first) {
                stateLayout?.findViewById<View>(triple.second)?.setOnClickListener(triple.third)
            }
        }
    }

    override fun getMultiStateView(): View? = stateLayout

    override fun getState(): ViewState {
        // A missing layout, or any status other than loading, empty or error, reads as CONTENT.
        return when (stateLayout?.status) {
            Status.LOADING -> {
                ViewState.LOADING
            }

            Status.EMPTY -> {
                ViewState.EMPTY
            }

            Status.ERROR -> {
                ViewState.ERROR
            }

            else -> {
                ViewState.CONTENT
            }
        }
    }


}
