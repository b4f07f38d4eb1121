package com.quatenix.dormelix.Classes.FishFarm.album

import android.view.View
import androidx.core.view.updatePadding
import utils.AppUtils

/**
 * Sets the top padding to a fixed 6dp plus the given inset, e.g. an inset of 72px becomes 72px
 * plus 6dp; other padding is left as is.
 */
class AlbumPreviewBinder : Function2<View, Int, Unit> {
    override fun invoke(v: View, p1: Int) {
        v.updatePadding(top = AppUtils.dp2px(6f) + p1)
    }
}
