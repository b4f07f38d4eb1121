package com.quatenix.dormelix.Classes.FishFarm.album

import android.view.View
import androidx.core.view.updatePadding
import com.quatenix.dormelix.R
import utils.AppUtils

/**
 * Sets the top padding to a fixed 6dp plus the given inset, e.g. an inset of 72px becomes 72px
 * plus 6dp; other padding is left as is.
 * Kind 8 is instead the row layout of the feed item (the "ads" entry) in the pond and shop lists.
 */
class AlbumPreviewBinder(@JvmField val kind: Int = -1) : Function2<Any?, Int, Any> {
    override fun invoke(v: Any?, p1: Int): Any {
        if (kind == 8) return R.layout.homepage_v3_feed_img_c1_ad_layout
        (v as View).updatePadding(top = AppUtils.dp2px(6f) + p1)
        return Unit
    }
}
