/*
 * Carries a splash ad's display date, timestamp and count as a mutable Parcelable data class.
 */
package com.quatenix.common.ad

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class SplashAdDisplayInfoModel(
    var display_date: String,
    var display_timestamp: Long,
    var display_count: Int
) : Parcelable
