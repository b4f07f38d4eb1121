// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a request that failed (network error or an unsuccessful HTTP status).
package com.drake.net.exception

import okhttp3.Request
import java.io.IOException

open class NetException(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
