/*
 * Holds the three remote notification states; a value of 2 means on.
 */
package com.quatenix.dormelix.Classes.Mine.messagenotify

import androidx.annotation.Keep

@Keep
data class MessageSwitch(
    val system: Int,
    val active: Int,
    val interact: Int
)
