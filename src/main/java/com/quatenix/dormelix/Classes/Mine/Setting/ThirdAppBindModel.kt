/*
 * Holds one third-party account binding: whether it is bound, its name, type and connect_id, each
 * with a default when absent.
 */
package com.quatenix.dormelix.Classes.Mine.Setting

import androidx.annotation.Keep

@Keep
data class ThirdAppBindModel(
    val bind: Boolean = false,
    val name: String = "",
    val type: Int = 0,
    val connect_id: Int = 0
) {
    override fun toString(): String {
        return "ThirdAppBindModel(bind=$bind, name=$name, type=$type, connect_id=$connect_id)"
    }
}
