package com.quatenix.dormelix.Classes.publishmsg

import com.quatenix.modulebase.network.HttpResult

/**
 * The outcome of a post or evaluation sent with its images: the server's accepted result, or the
 * message of a rejection or failure.
 */
interface PublishCallback {
    fun onSuccess(result: HttpResult)

    fun onError(error: String)
}
