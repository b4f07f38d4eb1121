/*
 * Calls the optional end callback only when invoked with a null throwable; the collector is
 * unused.
 */
package com.quatenix.common.util

import kotlinx.coroutines.flow.FlowCollector

class OnEndLambda(
    private val onEnd: (() -> Unit)?
) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable?) {
        if (e == null) {
            onEnd?.invoke()
        }
    }
}
