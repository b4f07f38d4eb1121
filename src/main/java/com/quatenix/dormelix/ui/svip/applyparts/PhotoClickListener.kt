/*
 * Handles taps on a photo tile. TYPE_DELETE removes that path from the activity's photo list; any
 * other type opens the gallery at that photo. The activity is reached by casting the adapter's
 * selectedItem, so the adapter must be the one ApplyPartsActivity configured.
 */
package com.quatenix.dormelix.ui.svip.applyparts

import android.view.View
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishedPondAdapter

class PhotoClickListener(
    private val adapter: PublishedPondAdapter,
    private val photoPath: String,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            TYPE_DELETE -> {
                val activity = adapter.selectedItem as ApplyPartsActivity
                val paths = activity.photoPaths
                // Acts only when the path is still present, so a repeated tap on a removed photo
                // does nothing.
                if (paths.contains(photoPath)) {
                    paths.remove(photoPath)
                    // 删除后剩两张时重新挂上底部视图
                    if (paths.size == 2) {
                        activity.mAdapter.setFooterView(activity.mFooterView)
                    }
                    // Refreshes the whole list because an item was removed and the footer may have
                    // changed.
                    activity.mAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                val activity = adapter.selectedItem as ApplyPartsActivity
                activity.showPreview(photoPath)
            }
        }
    }

    companion object {
        const val TYPE_DELETE: Int = 0
    }
}
