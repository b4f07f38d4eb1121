/*
 * Binds a Feed to the img-c1-ad layout. It hides or fills the title, shows the first image or
 * hides the image view, and opens the feed link when the root view is tapped. getLayoutId goes
 * through FeedBrvUtils's mapping, so dispatchBind's layout-id match finds this binder.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed.item_binder

import android.text.TextUtils
import android.view.View
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.databinding.HomepageV3FeedImgC1AdLayoutBinding
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils
import com.bumptech.glide.setOnSingleClickListener
import com.quatenix.modulebase.paging2.ItemBinder

class FeedImgC1AdItemBinder : ItemBinder {
    override fun getLayoutId(): Int {
        // Passing the same literal keeps this id equal to the layout FeedBrvUtils.getLayoutId
        // picks for that tpl_type.
        return FeedBrvUtils.getLayoutId("img-c1-ad")
    }

    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding = viewHolder.getBinding<HomepageV3FeedImgC1AdLayoutBinding>()
        val feed: Feed = viewHolder.getModel<Feed>()

        // Visibility is set in both branches because a recycled holder may still show the previous
        // item's state.
        if (feed.title.isEmpty()) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.setData(feed)
        }

        val simpleDraweeView = binding.itemImg1
        val imageUrl = FeedUtils.getFirstImageUrl(0, feed.imgs)

        // TextUtils.isEmpty treats both null and "" as empty, so either result hides the image
        // view.
        if (TextUtils.isEmpty(imageUrl)) {
            simpleDraweeView.visibility = View.GONE
        } else {
            simpleDraweeView.visibility = View.VISIBLE
            simpleDraweeView.setImageURI(imageUrl)
        }

        val root = binding.getRoot()
        // The listener is replaced on every bind, so it captures this item's feed rather than that
        // of an earlier item using the same view.
        root.setOnSingleClickListener {
            FeedUtils.openFeedLink(feed)
        }
    }

    // FeedBrvUtils.addTypes registers Feed with its layout by tpl_type for every feed binder.
    override fun onSetup(bindingAdapter: BindingAdapter) {
    }
}
