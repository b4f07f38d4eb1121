/*
 * Holds the three notification switch values parsed from the server's JSON response.
 */
package com.quatenix.dormelix.module.setting.message_notification

import androidx.annotation.Keep

@Keep
class MessageSettingModel(
    val system: Int,
    val active: Int,
    val interact: Int
)
