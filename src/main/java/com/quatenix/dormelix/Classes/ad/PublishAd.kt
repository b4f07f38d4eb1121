/*
 * Plain data holder for an ad's description, icon and target fields.
 */
package com.quatenix.dormelix.Classes.ad

import androidx.annotation.Keep

@Keep
data class PublishAd(
    val desc: String,
    val icon: String,
    val target: String,
    val target_val: String
)
