/*
 * Feeds a banner of community thread cards built from LocalDigestThreads. Each page gets a title
 * through BannerTitleView, a shortened username, the extend_text as a comment line and an image
 * chosen by FeedUtils. A debounced tap on the card hands the thread to onThreadClick, which opens
 * its link and records a tracking event.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads
import com.quatenix.dormelix.ui.local.view.BannerTitleView
import com.quatenix.modulebase.view.SimpleDraweeViewEx
import com.youth.banner.adapter.BannerAdapter
import app.util.ScaffoldLayout

class GoodsThreadBannerAdapter(var context: Context, datas: List<LocalDigestThreads>?) : BannerAdapter<LocalDigestThreads?, GoodsThreadBannerAdapter.BannerViewHolder>(datas) {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: BannerTitleView
        var usernameView: TextView
        var commentView: TextView
        var imageView: SimpleDraweeViewEx

        init {
            titleView = itemView.findViewById(R.id.tv_item_title)
            usernameView = itemView.findViewById(R.id.tv_item_username)
            commentView = itemView.findViewById(R.id.tv_item_comment)
            imageView = itemView.findViewById(R.id.sdv_item_bg)
        }
    }

    override fun onBindView(holder: BannerViewHolder?, model: LocalDigestThreads?, position: Int, size: Int) {
        // If the model or holder is null, binding is skipped and a recycled page keeps its
        // previous content.
        if (model == null || holder == null) return
        holder.titleView.bindData(model, 0)
        if (!TextUtils.isEmpty(model.username)) {
            // Names longer than six characters are cut to six plus "...", e.g. "abcdefgh" becomes
            // "abcdef...". An empty name clears the text.
            holder.usernameView.text = if (model.username.length > 6) model.username.substring(0, 6) + "..." else model.username
        } else {
            holder.usernameView.text = ""
        }
        // Like the username, an empty extend_text clears the comment text.
        if (!TextUtils.isEmpty(model.extend_text)) {
            holder.commentView.text = model.extend_text
        } else {
            holder.commentView.text = ""
        }
        holder.imageView.setImageURI(FeedUtils.getFirstImageUrl(0, model.imgs))
        // The whole card is the click target. Global debouncing makes a quick run of taps trigger
        // only one dispatch, and the listener is replaced each time the page is rebound.
        ClickUtils.applyGlobalDebouncing(holder.itemView) { view ->
            onThreadClick(model, view)
        }
    }

    /**
     * Each page is inflated and then stretched to fill the banner, overriding the params from the
     * layout file.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.mall_goods_detail_item_threads_item, parent, false)
        itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(itemView)
    }

    companion object {
        /**
         * The link is dispatched only when target is non-empty, and it is resolved against the
         * current top activity rather than the adapter's context. The tracking call runs on every
         * tap, even when there is no target.
         */
        private fun onThreadClick(threads: LocalDigestThreads, view: View) {
            if (!TextUtils.isEmpty(threads.target)) {
                FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity()).bannerClick(CommLinkModel(threads.target, threads.target_val,null))
            }
            ScaffoldLayout.track(threads.umeng_stats_param)
        }
    }

}
