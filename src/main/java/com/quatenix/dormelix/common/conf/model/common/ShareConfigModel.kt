/*
 * Share content settings: title, text, link and image, plus a default image; every field starts
 * empty.
 */
package com.quatenix.dormelix.common.conf.model.common

import androidx.annotation.Keep

@Keep
class ShareConfigModel {
    @JvmField
    var share_title: String = ""

    @JvmField
    var share_text: String = ""

    @JvmField
    var share_url: String = ""

    @JvmField
    var share_img: String = ""

    @JvmField
    var default_img: String = ""
}
