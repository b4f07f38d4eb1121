package com.dbflow5.runtime

import actions.ChangeAction
import com.dbflow5.adapter.c_2

/**
 * Description: The default in-memory notifier interface implementation that
 * stores [OnModelStateChangedListener] instances and informs them when
 * events occur in DBFlow.
 */
class DirectModelNotifier : f_2 {

    /**
     * Keyed by table class; each set holds the listeners told about single-model changes.
     */
    @JvmField
    val modelListeners =
        LinkedHashMap<Class<*>, MutableSet<OnModelStateChangedListener<*>>>()
    /**
     * Keyed by table class; each set holds the listeners told that a whole table changed.
     */
    @JvmField
    val tableListeners = LinkedHashMap<Class<*>, MutableSet<OnTableChangedListener>>()

    init {
        // Only one notifier may exist; a second construction throws even if the first became
        // unreachable.
        if (instanceCount > 0) {
            throw IllegalStateException("Cannot instantiate more than one DirectNotifier. Use DirectNotifier.get()")
        }
        instanceCount++
    }

    override fun <T : Any> a(
        model: T,
        adapter: c_2,
        action: ChangeAction
    ) {
        // The cast is unchecked, so a listener registered under the wrong table class fails with
        // ClassCastException here.
        modelListeners[adapter.table]?.also { listeners ->
            listeners.forEach { listener ->
                (listener as OnModelStateChangedListener<T>).onModelStateChanged(model, action)
            }
        }
        // Table listeners run after model listeners, so every change reaches both kinds, in that
        // order.
        tableListeners[adapter.table]?.also { listeners ->
            listeners.forEach { listener ->
                listener.onTableChanged(adapter.table, action)
            }
        }
    }

    /**
     * Only table listeners hear this; no model instance is available to pass to model listeners.
     */
    override fun b(modelClass: Class<*>, action: ChangeAction) {
        tableListeners[modelClass]?.also { listeners ->
            listeners.forEach { listener ->
                listener.onTableChanged(modelClass, action)
            }
        }
    }

    /**
     * Receives state changes of single models.
     */
    interface OnModelStateChangedListener<in T> {
        fun onModelStateChanged(model: T, action: ChangeAction)
    }

    companion object {
        @JvmField
        var instanceCount = 0

        /**
         * Built once through DirectModelNotifierFactory, so instanceCount is 1 after the first
         * access.
         */
        @JvmStatic
        /**
         * The shared instance through out the app.
         */
        val instance: DirectModelNotifier by lazy(DirectModelNotifierFactory)
    }
}
