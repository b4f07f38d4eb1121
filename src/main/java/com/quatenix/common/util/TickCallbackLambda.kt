/*
 * Forwards each tick value unchanged to the wrapped callback from a suspend invocation.
 */
package com.quatenix.common.util

class TickCallbackLambda(
    private val onTick: (Int) -> Unit
) {
    suspend operator fun invoke(tick: Int) {
        onTick.invoke(tick)
    }
}
