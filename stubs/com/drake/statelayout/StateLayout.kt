// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout), which the registry does not serve: a frame that
// shows its content or a loading, empty or error view (layouts given with setLoadingLayout / setEmptyLayout /
// setErrorLayout), calling the onLoading / onEmpty / onError / onContent block of the state it enters.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val statusContainer = HashMap<Status, View>()
    private var contentView: View? = null
    private var stateChangedHandler = StateChangedHandler()
    private var loadingLayout = 0
    private var emptyLayout = 0
    private var errorLayout = 0
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null

    /** The state shown. */
    var status: Status = Status.CONTENT
        private set

    /** Whether content has been shown once. */
    var loaded = false

    fun setContent(view: View) {
        contentView = view
        statusContainer[Status.CONTENT] = view
    }

    fun setStateChangedHandler(handler: StateChangedHandler) {
        stateChangedHandler = handler
    }

    fun setLoadingLayout(layout: Int) {
        if (loadingLayout != layout) statusContainer.remove(Status.LOADING)?.let { removeView(it) }
        loadingLayout = layout
    }

    fun setEmptyLayout(layout: Int) {
        if (emptyLayout != layout) statusContainer.remove(Status.EMPTY)?.let { removeView(it) }
        emptyLayout = layout
    }

    fun setErrorLayout(layout: Int) {
        if (errorLayout != layout) statusContainer.remove(Status.ERROR)?.let { removeView(it) }
        errorLayout = layout
    }

    fun onLoading(block: View.(tag: Any?) -> Unit): StateLayout {
        onLoading = block
        return this
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout {
        onEmpty = block
        return this
    }

    fun onError(block: View.(tag: Any?) -> Unit): StateLayout {
        onError = block
        return this
    }

    fun onContent(block: View.(tag: Any?) -> Unit): StateLayout {
        onContent = block
        return this
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        // Here a silent call returns without doing anything and the refresh argument is ignored,
        // whereas in StateLayout these two flags control its refresh callback, which this stub
        // does not have.
        if (silent) return
        show(Status.LOADING, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        show(Status.EMPTY, tag)
    }

    @JvmOverloads
    fun showError(tag: Any? = null) {
        show(Status.ERROR, tag)
    }

    @JvmOverloads
    fun showContent(tag: Any? = null) {
        show(Status.CONTENT, tag)
        loaded = true
    }

    private fun statusView(status: Status): View? {
        statusContainer[status]?.let { return it }
        val layout = when (status) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.CONTENT -> return null
        }
        if (layout == 0) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        statusContainer[status] = view
        return view
    }

    private fun show(status: Status, tag: Any?) {
        this.status = status
        for ((s, view) in statusContainer) {
            if (s != status && view.visibility == View.VISIBLE) stateChangedHandler.onRemove(this, view, s, tag)
        }
        val view = statusView(status) ?: return
        stateChangedHandler.onAdd(this, view, status, tag)
        when (status) {
            Status.LOADING -> onLoading
            Status.EMPTY -> onEmpty
            Status.ERROR -> onError
            Status.CONTENT -> onContent
        }?.invoke(view, tag)
    }
}
