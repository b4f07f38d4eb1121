/*
 * Holds the share payload for a published item; @Keep stops these field names from being renamed
 * during shrinking.
 */
package com.quatenix.dormelix.ui.mine.mypublish.share

import androidx.annotation.Keep

@Keep
data class PublishShareInfo(
    val copy_link: String,
    val shareText: String,
    val share_img: String,
    val share_url: String,
    val title: String
)
