package com.quatenix.common

/**
 * The state of an SDK's start: Idle until it is started, then Success with what the SDK reports, or Error with why it failed.
 */
sealed class SdkState<out T> {
    object Idle : SdkState<Nothing>()

    data class Success<out T>(val data: T) : SdkState<T>()

    data class Error(val throwable: Throwable) : SdkState<Nothing>()
}
