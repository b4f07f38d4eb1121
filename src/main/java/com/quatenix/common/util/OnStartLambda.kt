/*
 * Calls the optional start callback when invoked, ignoring the collector it receives.
 */
package com.quatenix.common.util

import kotlinx.coroutines.flow.FlowCollector

class OnStartLambda(
    private val onStart: (() -> Unit)?
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        onStart?.invoke()
    }
}
