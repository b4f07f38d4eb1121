/*
 * Parcelable list of HomeFeeds with a nextPage number and a referer string, defaulting to empty or
 * zero.
 */
package com.quatenix.smallvideo.model

import android.os.Parcelable
import com.quatenix.dormelix.module.homepage.HomeFeeds
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedVideosModel(
    val feeds: List<HomeFeeds> = emptyList(),
    val nextPage: Int = 0,
    val referer: String = ""
) : Parcelable
