/*
 * Shows a list of LocalDigestThreads as banner pages for the youth Banner library. onCreateHolder
 * inflates one full-size page, and BannerViewHolder looks up its four views once. onBindView fills
 * those views from one thread each time a page is bound and attaches a debounced click. On a tap,
 * the thread's target opens through FishCommLinkUtil when it is set, and then umeng_stats_param
 * goes to ScaffoldLayout.track. The list may be null, because the constructor passes it straight
 * to BannerAdapter.
 */
package com.quatenix.dormelix.ui.local.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads
import com.quatenix.dormelix.ui.local.view.BannerTitleView
import com.quatenix.modulebase.view.SimpleDraweeViewEx
import com.youth.banner.adapter.BannerAdapter
import app.util.ScaffoldLayout

class LocalBannerAdapter(var context: Context, list: List<LocalDigestThreads>?) :
    BannerAdapter<LocalDigestThreads, LocalBannerAdapter.BannerViewHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.local_page_viewpager_item, parent, false
        )
        // Each page fills the banner regardless of
        // the inflated root's own params.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?, threads: LocalDigestThreads?, position: Int, size: Int
    ) {
        // A null holder or item returns before anything is written, so the holder keeps whatever
        // it showed before.
        if (threads == null || holder == null) {
            return
        }

        holder.titleView.bindData(threads, SizeUtils.dp2px(44F));

        // Empty usernames clear the view's text. Names over 6 chars are cut, e.g.
        // "abcdefgh" becomes "abcdef...".
        if (!TextUtils.isEmpty(threads.username)) {
            holder.username.text =
                if (threads.username.length > 6) (threads.username.substring(0, 6) + "...") else threads.username
        } else {
            holder.username.text = ""
        }

        // Empty extend_text clears the view's text, so a recycled holder does not
        // show a previous item's text.
        if (!TextUtils.isEmpty(threads.extend_text)) {
            holder.comment.text = threads.extend_text
        } else {
            holder.comment.text = ""
        }

        // Like the text fields, the background is set on every bind, so a recycled holder never
        // keeps another thread's image.
        holder.background.setImageURI(FeedUtils.getFirstImageUrl(0, threads.imgs))

        // The listener is replaced on each bind and captures the current thread, so a recycled
        // holder opens the item it shows now. Global debouncing shares one time window with every
        // other globally debounced view.
        ClickUtils.applyGlobalDebouncing(holder.itemView) { view -> onBannerClicked(threads, view) }
    }

    /**
     * Tracking runs on every click, even when target is empty, so a banner with no link still
     * reports its stats parameter.
     */
    private fun onBannerClicked(threads: LocalDigestThreads, view: View) {
        if (!TextUtils.isEmpty(threads.target)) {
            // The link opens from the top activity rather than the adapter's context.
            FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity()).bannerClick(
                CommLinkModel(
                    threads.target, threads.target_val, null
                )
            )
        }

        ScaffoldLayout.track(threads.umeng_stats_param)
    }

    /**
     * The holder resolves its views once at creation, so onBindView only assigns values and never
     * searches the layout.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: BannerTitleView = itemView.findViewById(R.id.tv_item_title)
        var username: TextView
        var comment: TextView
        var background: SimpleDraweeViewEx

        init {
            username = itemView.findViewById(R.id.tv_item_username)
            comment = itemView.findViewById(R.id.tv_item_comment)
            background = itemView.findViewById(R.id.sdv_item_bg)
        }
    }
}
