package com.quatenix.utils

/**
 * Runs an action that a tap hands on (the main tabs' handlers).
 */
object ActionRunner {
    @JvmStatic
    fun run(action: () -> Unit) {
        action()
    }
}
