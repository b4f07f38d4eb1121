/*
 * Binds the "app_banner_ad_01" card: a gallery-style Banner of the card's sub_data images, plus a
 * background view shown only on the last row. The Banner's adapter is created on the first bind of
 * each item view, together with the gallery effect. Later binds reuse that adapter and only swap
 * its data with setDatas. ItemBannerAdapter inflates one image page per SubData and gives it a
 * debounced SubDataClickListener.
 */
package com.quatenix.dormelix.ui.homepage3.card.providers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library3.adapter.base.provider.BaseItemProvider
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.homepage3.bean.Card
import com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver
import com.quatenix.dormelix.ui.homepage3.card.SubDataClickListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.quatenix.dormelix.Const.Const as ScreenMetrics

class HomeCardBannerAd01ItemProvider : BaseItemProvider<Card>() {
    override fun getItemViewType(): Int = CardTypeResolver.getViewType("app_banner_ad_01")
    override fun getLayoutId(): Int = R.layout.homepage_v3_card_banner_ad_01_layout

    override fun convert(helper: BaseViewHolder, item: Card) {
        val adapter = getAdapter()
        adapter?.let {
            // adapterPosition counts header rows, so subtracting headerLayoutCount gives the index
            // into data. For example, with one header and 5 cards, adapter position 5 gives 4,
            // which equals size - 1, so item_bg is shown. With no adapter attached, item_bg keeps
            // its previous visibility.
            val position = helper.adapterPosition - it.headerLayoutCount
            helper.getView<View>(R.id.item_bg).visibility =
                if (position == it.data.size - 1) View.VISIBLE else View.GONE
        }

        val mBanner = helper.getView<Banner<Card.SubData, ItemBannerAdapter>>(R.id.banner)
        mBanner.setIntercept(false)
        // Item views are recycled, so a Banner may already carry an adapter from an earlier card.
        // In that case only its data changes, and the gallery effect is not applied again.
        if (mBanner.adapter != null) {
            val adapter = (mBanner.adapter as ItemBannerAdapter)
            adapter.setDatas(item.sub_data)
        } else {
            // Gallery margins scale with screen width: on a 1080 px screen that is about 46 px for
            // each side page and 35 px between pages, passed through SizeUtils.px2dp, with side pages
            // scaled to 0.85.
            mBanner.setBannerGalleryEffect(
                SizeUtils.px2dp((ScreenMetrics.screenWidth * 0.043).toFloat()), SizeUtils.px2dp((ScreenMetrics.screenWidth * 0.043).toFloat()),
                SizeUtils.px2dp((ScreenMetrics.screenWidth * 0.032).toFloat()), 0.85f
            )
            mBanner.setAdapter(ItemBannerAdapter(item.sub_data))
        }
    }

    class ItemBannerAdapter(dataList: List<Card.SubData>) :
        BannerAdapter<Card.SubData, ItemBannerAdapter.BannerViewHolder>(dataList) {
        inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The !! makes holder creation throw if the page layout has no item_image view.
             */
            val imageView: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.item_image)!!
        }

        /**
         * Both the image and the click listener are set on every bind. A recycled page therefore
         * always loads and opens the SubData at its current position.
         */
        override fun onBindView(holder: BannerViewHolder, data: Card.SubData, position: Int, size: Int) {
            holder.imageView.setImageURI(data.bg_img)
            ClickUtils.applyGlobalDebouncing(holder.imageView, SubDataClickListener(data))
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            // Inflated with attachToRoot false; the banner's pager adds the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.homepage_v3_card_banner_ad_01_item_layout, parent, false)
            return BannerViewHolder(view)
        }
    }
}
