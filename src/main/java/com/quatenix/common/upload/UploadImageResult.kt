/*
 * Mutable holder for an uploaded image's id, path, URL and size fields.
 */
package com.quatenix.common.upload

import androidx.annotation.Keep

@Keep
data class UploadImageResult(
    var fileId: String = "",
    var filePath: String = "",
    var fileUrl: String = "",
    var height: Int = 0,
    var width: String = ""
)
