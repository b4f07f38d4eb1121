/*
 * Renders a mixed list of Feed items by registering one item provider per row layout and choosing
 * the provider for each row from the item's tpl_type. The caller's RecycledViewPool is handed to
 * the horizontal-list and goods-list providers, so the lists nested inside those rows draw
 * recycled views from one shared pool. getItemType is asked once per position and converts the
 * server's template value through FeedTypeMapper; debug builds log any value that comes back as
 * 3404.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library3.adapter.base.BaseProviderMultiAdapter
import com.chad.library3.adapter.base.module.LoadMoreModule
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.AdFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.ArticleFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.BannerFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.GoodsListFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.HorizontalListFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.LargeImageFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.MultiImageFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.SingleImageFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.TextFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.TopicFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.UserFeedProvider
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.VideoFeedProvider
import com.quatenix.modulebase.common.DebugConfig

class FeedListAdapter @JvmOverloads constructor(
    val viewPool: RecyclerView.RecycledViewPool,
    var optionFlag: Boolean? = false
) : BaseProviderMultiAdapter<Feed>(), LoadMoreModule {

    /**
     * Providers are registered once, at construction, before any data is bound, so every item type
     * a row can report already has a provider waiting for it.
     */
    init {
        addItemProvider(TextFeedProvider())
        addItemProvider(SingleImageFeedProvider())
        addItemProvider(LargeImageFeedProvider())
        addItemProvider(VideoFeedProvider())
        addItemProvider(ArticleFeedProvider())
        addItemProvider(HorizontalListFeedProvider(viewPool))
        addItemProvider(BannerFeedProvider())
        addItemProvider(TopicFeedProvider())
        addItemProvider(UserFeedProvider())
        addItemProvider(MultiImageFeedProvider())
        addItemProvider(AdFeedProvider())
        addItemProvider(GoodsListFeedProvider(viewPool))
    }

    override fun getItemType(data: List<Feed>, position: Int): Int {
        // The raw tpl_type of the item at position is converted by FeedTypeMapper, and the raw
        // value is kept for the log below so an unmapped server value can be identified.
        val itemType = FeedTypeMapper.toItemType(data[position].tpl_type)
        // 3404 为未适配的列表类型
        if (DebugConfig.isDebug() && itemType == 3404) {
            LogUtils.e("未适配列表类型 -> ${data[position].tpl_type}")
        }
        return itemType
    }
}
