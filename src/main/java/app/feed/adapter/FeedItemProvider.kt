/*
 * Base provider for feed rows. A row click opens the feed's link unless CommonUtils reports a fast
 * click. Subclasses can call buildPayload to get a CardViewHolder tied to the owning adapter.
 */
package app.feed.adapter

import android.view.View
import app.log.CardViewHolder
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils
import com.chad.library3.adapter.base.provider.BaseItemProvider

abstract class FeedItemProvider : BaseItemProvider<Feed>() {
    override fun onClick(helper: BaseViewHolder, view: View?, data: Feed) {
        if (!CommonUtils.isFastClick()) {
            FeedUtils.openFeedLink(data)
        }
    }

    /**
     * Returns null when the adapter is not a FeedMultiTypeAdapter or when its flag is false or
     * null, because the == true check treats null as false.
     */
    fun buildPayload(helper: BaseViewHolder): CardViewHolder? {
        getAdapter().let {
            // Only adapters that have a header get a payload
            if (it is FeedMultiTypeAdapter && it.mNeedSetFeedRelationEntity == true) {
                return CardViewHolder(24, helper, it)
            }
        }
        return null
    }
}
