package com.quatenix.dormelix.Classes.UserInfo

import android.content.Context
import android.net.Uri
import com.quatenix.dormelix.Classes.Html5.Html5ContentAct

/** Routes to the user pages: each builds a Route, and start() opens it. */
object RouteFactory2 {

    /** An H5 page ready to open in Html5ContentAct. */
    class Route(private val context: Context, private val path: String, private val title: String) {
        fun start() = Html5ContentAct.newInstance(context, path, title)
    }

    /** The private-letter settings with one user (H5 page, its path inferred beside h5/message/lists). */
    @JvmStatic
    fun private_letter_setting(context: Context, userId: String?) =
        Route(context, "h5/message/letterSetting?user_id=" + Uri.encode(userId ?: ""), "私信设置")
}
