// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a response whose body the converter could not turn into the asked type.
package com.drake.net.exception

import okhttp3.Response

open class ConvertException(
    open val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)
