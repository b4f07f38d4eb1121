/*
 * Binds one feed row that shows a title, an optional "more" link and a horizontal list of
 * short-video items. Each bind fills the header views first. It then reuses the nested
 * RecyclerView's SvideoRo1Adapter or, on that view's first bind, builds it with the shared view
 * pool, a horizontal layout manager and an 8dp transparent divider. Finally the nested adapter's
 * list is cleared and refilled from feed.svideos.feeds, so a row recycled from another feed does
 * not keep the old items.
 */
package app.feed.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.BundleAdapter
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.provider.SvideoRo1Adapter
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.module.homepage.HomeFeeds
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import divider.DividerBuilder
import app.layout2.ApiRequestHelper
import utils.AppUtils

/**
 * Every nested list set up here gets this recycledViewPool, so item views can move between rows.
 */
class SvideoFeedProvider(val recycledViewPool: RecyclerView.RecycledViewPool) : FeedItemProvider() {
    override fun getItemViewType(): Int {
        return ApiRequestHelper.feedViewType("svideo_ro1")
    }

    override fun getLayoutId() = R.layout.home_feed_item_svideo_ro1

    override fun convert(helper: BaseViewHolder, data: Feed) {
        val feed = data
        helper.apply {
            getView<TextView>(R.id.feed_svideo_title).text = feed.title
            // The more text is hidden when null or empty, but the rl_more click listener below is
            // still set.
            getView<View>(R.id.tv_more).visibility = if (!android.text.TextUtils.isEmpty(feed.more_text)) View.VISIBLE else View.GONE
            setText(R.id.tv_more, feed.more_text)

            val model = TargetModel()
            model.target = feed.target
            val clickListener = TargetModelClickListener(model)
            getView<View>(R.id.rl_more).setOnClickListener(clickListener)

            val svideoRv = getView<RecyclerView>(R.id.svideo_horizonRv)
            var adapter: SvideoRo1Adapter? = null
            // This setup runs only once per RecyclerView. Repeating it on rebind would add another
            // divider decoration each time.
            if (svideoRv.adapter != null) {
                adapter = svideoRv.adapter as SvideoRo1Adapter
            } else {
                adapter = SvideoRo1Adapter()
                svideoRv.setRecycledViewPool(recycledViewPool)
                svideoRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val DB_svideoDivider = DividerBuilder(context, 1).setDividerSize(AppUtils.dp2px(8f)).setColor(Color.TRANSPARENT).build()
                svideoRv.addItemDecoration(DB_svideoDivider)
                svideoRv.setNestedScrollingEnabled(false);
                svideoRv.adapter = adapter
            }
            // Set on every bind, so a recycled row's clicks go with the feed it now shows.
            adapter.setOnItemClickListener(BundleAdapter(this@SvideoFeedProvider, feed))

            val feedModels: MutableList<HomeFeeds> = adapter.data
            feedModels.clear()

            val svideos = feed.svideos
            if (svideos != null) {
                val feeds = svideos.feeds
                if (feeds != null) {
                    feedModels.addAll(feeds)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
