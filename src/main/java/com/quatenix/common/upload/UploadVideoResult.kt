/*
 * Mutable holder for an uploaded video's URL, size, direction and thumbnail strings.
 */
package com.quatenix.common.upload

import androidx.annotation.Keep

@Keep
data class UploadVideoResult(
    var videoUrl: String = "",
    var width: String = "",
    var height: String = "",
    var direction: String = "",
    var thumb: String = ""
)
