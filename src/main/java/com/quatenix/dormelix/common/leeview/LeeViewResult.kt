/*
 * Holds a status code, a reason and an optional message describing whether details may be shown;
 * @Keep stops shrinking from removing or renaming its members.
 */
package com.quatenix.dormelix.common.leeview

import androidx.annotation.Keep

@Keep
class LeeViewResult {

    var status = 0

    var reason = 0

    val canView: Boolean
        get() = status == STATUS_CAN_VIEW

    var message: String? = null

    /**
     * Status 0 counts as neither viewable nor protected; 2, 3, 4 and any other nonzero value
     * except 1 are protected.
     */
    val isProtected: Boolean
        get() = status != 0 && status != STATUS_CAN_VIEW

    companion object {
        const val STATUS_CAN_VIEW = 1

        const val STATUS_NEED_LOGIN = 2

        const val STATUS_OVER_LIMIT = 3

        const val STATUS_EMPTY = 4
    }
}
