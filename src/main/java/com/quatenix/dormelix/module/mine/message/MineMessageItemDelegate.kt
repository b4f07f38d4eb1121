/*
 * Picks a layout for a numeric view type and fills a BRV BindingViewHolder's generated view
 * binding from the holder's model. The viewType passed to the constructor is the one piece of
 * state, and getViewType, bindItem and addItemTypes all switch on it. getViewType gives the layout
 * that the adapter inflates, and bindItem then casts the holder's model to the type that index
 * expects before writing fields into the views. Rows with empty fields get hidden views or
 * placeholder text. addItemTypes registers a model class with its layout on the adapter, and
 * updateTextViews fills a row of tag TextViews from a string list.
 */
package com.quatenix.dormelix.module.mine.message

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.quatenix.dormelix.databinding.FishingpondListRecycleItemBinding
import com.quatenix.dormelix.databinding.UserMessageCenterHeaderLayoutBinding
import com.quatenix.dormelix.databinding.HomepageV3SubjectHeaderBinding
import com.quatenix.dormelix.databinding.HomepageV3SubjectItemBinding
import com.quatenix.dormelix.databinding.MineMessageItemBinding
import com.quatenix.dormelix.databinding.SyrinexListRecycleItemBinding
import com.quatenix.dormelix.databinding.FishingPondSearchTotalItemLayoutBinding
import com.quatenix.dormelix.databinding.CoinGiftListItemBinding
import com.quatenix.dormelix.databinding.HomepageV3FeedImgC1AdLayoutBinding
import com.quatenix.dormelix.databinding.TorteMexHeaderLayoutBinding

import app.click.ClickHandler
import app.lambda.DispatchingLambda
import app.pond.model.PondModel
import app.shop.model.ShopModel
import androidx.viewbinding.ViewBinding as BindingBase

import com.blankj.utilcode.util.ClickUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.fishingpond.list.LayoutIdFunctionThree
import com.quatenix.dormelix.ui.fishingpond.list.LayoutIdFunctionFour
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils
import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.Subject
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinGiftBean
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinProduct
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.GiftBannerClickListener
import com.quatenix.dormelix.ui.fishingpond.list.LayoutIdFunctionOne
import com.quatenix.dormelix.ui.fishingpond.list.LayoutIdFunctionTwo
import com.quatenix.dormelix.ui.syrinex.list.HeaderLayoutIdFunction
import com.quatenix.dormelix.ui.syrinex.list.FooterLayoutIdFunction
import com.quatenix.groupon.ui.detail.DetailLambda
import com.quatenix.modulebase.paging2.PagingItem

import com.drake.brv.BindingAdapter

import util.SpanTextBuilder
import utils.AppUtils

import app.download.DensityUtil

/**
 * 各类列表item的布局与绑定
 */
class MineMessageItemDelegate(@JvmField val viewType: Int) : PagingItem {

    /**
     * Indexes 0 to 9 map to fixed layouts, and every other value, negatives included, falls
     * through to the feed ad layout; for example, 7 gives coin_gift_list_item and 12 gives
     * homepage_v3_feed_img_c1_ad_layout.
     */
    override fun getViewType(): Int = when (viewType) {
        0 -> R.layout.user_message_center_header_layout
        1 -> R.layout.mine_message_item
        2 -> R.layout.fishingpond_list_recycle_item
        3 -> R.layout.fishing_pond_search_total_item_layout
        4 -> R.layout.syrinex_list_recycle_item
        5 -> R.layout.homepage_v3_subject_header
        6 -> R.layout.homepage_v3_subject_item
        7 -> R.layout.coin_gift_list_item
        8 -> R.layout.coin_mall_header_layout
        9 -> R.layout.homepage_v3_card_default_layout
        else -> R.layout.homepage_v3_feed_img_c1_ad_layout

    }

    /**
     * Each branch casts holder.getModel() to the type its index expects, so a holder whose model
     * has another type throws ClassCastException here; the else branch handles the same indexes as
     * getViewType's else.
     */
    override fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        when (viewType) {
            0 -> {
                //轮播图
                val binding = getBinding<UserMessageCenterHeaderLayoutBinding>(holder)
                val bannerLayout = binding.banner
                val headerModel = holder.getModel<Any?>() as MsgBannerModel
                // The period has a floor of 3, so a loop time of 1 becomes 3 and a loop time of 5
                // stays 5.
                bannerLayout.bannerView.setPeriod(
                    if (headerModel.banner_loop_time < 3) 3 else headerModel.banner_loop_time)
                bannerLayout.setData(headerModel.banners)
            }
            1 -> {
                val binding = getBinding<MineMessageItemBinding>(holder)
                val typeTipsView = binding.msgDesc
                val typeCountView = binding.tipNum
                val model = holder.getModel<Any?>() as MsgTypeModel

                binding.msgIcon.setImageURI(model.icon_2x)
                binding.msgTitle.text = model.name
                // A null or empty num counts as 0, and any other text goes through toInt, so "5"
                // shows the badge and "0" hides it; text that is not a whole number makes toInt
                // throw NumberFormatException.
                val count = if (TextUtils.isEmpty(model.num)) 0 else model.num.toInt()
                typeCountView.visibility = if (count > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The raw num string is written even when the badge is hidden, so the view stays
                // in step with the model.
                typeCountView.text = model.num
                binding.msgDate.text= model.right_desc
                typeTipsView.visibility = if (TextUtils.isEmpty(model.desc))
                    View.GONE
                else
                    View.VISIBLE
                typeTipsView.text = model.desc

                // This view and msgDesc are set from the same emptiness test, so exactly one of
                // them is visible.
                binding.emptyDescView.visibility =
                    if (TextUtils.isEmpty(model.desc)) View.VISIBLE else View.GONE
            }
            2 -> {
                // 钓场
                val binding =
                    getBinding<FishingpondListRecycleItemBinding>(holder)
                val pondPrice = binding.tvPondFishs
                val pondDistance = binding.tvPondDistance
                val pondTemp = binding.stvRecommend

                val model = holder.getModel<Any?>() as PondModel
                binding.sdrPondThumb.setImageURI(model.thumb)
                binding.tvPondName.text = model.name
                // Pond types and verify labels each fill the preset TextViews inside their
                // LinearLayout, one entry per child.
                updateTextViews(binding.llPondType, model.pond_type)
                updateTextViews(binding.llVerify, model.verify)
                // Null and empty recommend_text both hide the tag; the text is still assigned
                // afterwards.
                pondTemp.visibility =
                    if (model.recommend_text == null || model.recommend_text?.isEmpty() == true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                pondTemp.text = model.recommend_text
                binding.tvPondAddr.text = model.address
                pondDistance.text = model.distance
                pondDistance.visibility = if (!TextUtils.isEmpty(model.distance)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                pondPrice.text = model.fishs
                pondPrice.visibility = if (!TextUtils.isEmpty(model.fishs)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A missing comment total is replaced by a fixed placeholder instead of leaving
                // the old text of a reused row.
                if (TextUtils.isEmpty(model.total_comment)) {
                    binding.tvPondTotalComment.text = "暂无评论"
                } else {
                    binding.tvPondTotalComment.text = model.total_comment
                }
                binding.tvPondPrice.text = model.price

                // The description gets a styled prefix label only when it has text; otherwise the
                // placeholder line replaces it.
                if (!TextUtils.isEmpty(model.desc)) {
                    val textBuilder = SpanTextBuilder.with(binding.tvPondDesc)
                    textBuilder.append("简介：")
                    textBuilder.foregroundColor = Color.parseColor("#666666")
                    textBuilder.fontSize = DensityUtil.spToPx(11f)
                    textBuilder.bold = true
                    textBuilder.append(model.desc)
                    textBuilder.create()
                } else {
                    binding.tvPondDesc.text = "暂无简介"
                }

                // The debounced click hands the PondModel to DispatchingLambda with 22, while the
                // shop row passes 23 with its ShopModel.
                ClickUtils.applySingleDebouncing(binding.contentLayout, DispatchingLambda(model, 22))
            }
            3 -> {
                // 钓场
                val binding =
                    getBinding<FishingPondSearchTotalItemLayoutBinding>(holder)

                // The model in this row is the result count itself, matching the Int registration
                // in addItemTypes, so a model of 12 shows "共为你搜索到12条结果".
                binding.tvTotal.text = "共为你搜索到${holder.getModel<Any?>()}条结果"
            }
            4 -> {
                // 钓具店
                val binding =
                    getBinding<SyrinexListRecycleItemBinding>(holder)

                val model = holder.getModel<Any?>() as ShopModel
                val shopPrice = binding.pondDistance
                val shopRecommend = binding.recommendText
                val verifyLayout = binding.llVerify
                binding.pondThumb.setImageURI(model.thumb)
                binding.pondName.text = model.name
                val verifyList = model.verify

                // j moves through verifyList in step with i, which gives the same result as
                // updateTextViews: with 3 children and 2 entries, the first two show and the third
                // is hidden.
                val size: Int = verifyLayout.childCount
                var j = 0
                for (i in 0 until size) {
                    val textView = verifyLayout.getChildAt(i) as TextView
                    if (verifyList != null && j < verifyList.size) {
                        textView.visibility = View.VISIBLE
                        textView.text = verifyList[j]
                        j++
                    } else {
                        textView.visibility = View.GONE
                    }
                }
                shopRecommend.visibility =
                    if (model.recommend_text == null || model.recommend_text?.isEmpty() == true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                shopRecommend.text = model.recommend_text

                // Besides hiding unused children, the whole container is hidden when verify is
                // null or empty, so no blank row space is left.
                verifyLayout.visibility = if (model.verify != null && model.verify!!.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.pondAddr.text = model.address
                shopPrice.text = model.distance
                shopPrice.visibility = if (!TextUtils.isEmpty(model.distance)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (TextUtils.isEmpty(model.total_comment)) {
                    binding.pondTotalComment.text = "暂无评论"
                } else {
                    binding.pondTotalComment.text = model.total_comment
                }

                if (!TextUtils.isEmpty(model.desc)) {
                    val textBuilder = SpanTextBuilder.with(binding.pondDesc)
                    textBuilder.append("简介：")
                    textBuilder.foregroundColor = Color.parseColor("#666666")
                    textBuilder.fontSize = DensityUtil.spToPx(11f)
                    textBuilder.bold = true
                    textBuilder.append(model.desc)
                    textBuilder.create()
                } else {
                    binding.pondDesc.text = "暂无简介"
                }
                ClickUtils.applySingleDebouncing(binding.root, DispatchingLambda(model, 23))
            }
            5 -> {
                val binding = getBinding<HomepageV3SubjectHeaderBinding>(holder)
                // The model of a subject header is the section title text itself, not a bean.
                binding.subjectType.text = holder.getModel<Any?>() as CharSequence
                // The top spacer is shown only for the first position.
                binding.topViewGap.visibility = if (holder.modelPosition == 0) View.VISIBLE else View.GONE
            }
            6 -> {
                val binding = getBinding<HomepageV3SubjectItemBinding>(holder)
                val subject = holder.getModel<Any?>() as Subject
                binding.apply {
                    // The image is set only when thumb has text.
                    if (!TextUtils.isEmpty(subject.thumb))
                        subjectImg.setImageURI(subject.thumb)
                    subjectName.text = subject.name
                    subjectDesc.text = subject.desc
                    subjectCount.text = subject.num_text
                    // The click target is the whole row, which receives the Subject with the value
                    // 18.
                    AppUtils.setClickListener(root, ClickHandler(subject, 18))
                }
            }
            7 -> {
                val binding = getBinding<CoinGiftListItemBinding>(holder)
                val promotePrice = binding.memberPrice

                val model =  holder.getModel<Any?>() as CoinProduct
                binding.giftImage.setImageURI(model.thumb)
                binding.giftName.text = model.title
                // The coin amount comes first with its own colour and size, then a 4dp gap, then
                // the "金币" label with a smaller size and different alignment; the sizes come from
                // dimension resources read as pixel values.
                var priceBuilder = SpanTextBuilder.with(binding.originalCoin)
                priceBuilder.append(model.original_coin.toString())
                priceBuilder.foregroundColor = Color.parseColor("#FF6D00")
                priceBuilder.fontSize = AppUtils.getApp().resources.getDimensionPixelSize(R.dimen.sp_16)
                priceBuilder.appendSpace(AppUtils.getApp().resources.getDimensionPixelSize(R.dimen.dp_4))
                priceBuilder.append("金币")
                priceBuilder.foregroundColor = Color.parseColor("#333333")
                priceBuilder.setVerticalAlign(2)
                priceBuilder.fontSize = AppUtils.getApp().resources.getDimensionPixelSize(R.dimen.sp_11)
                priceBuilder.create()
                // only_svip is compared as the string "2", so only that exact value shows the SVIP
                // icon and hides the member price; any other value, null included, shows
                // member_price_text.
                if ("2" == model.only_svip) {
                    //svip专属
                    binding.svipOnlyIcon.visibility = View.VISIBLE
                    promotePrice.visibility = View.GONE

                } else {
                    binding.svipOnlyIcon.visibility = View.GONE
                    promotePrice.visibility = View.VISIBLE
                    promotePrice.text = model.member_price_text

                }
            }
            8 -> {
                val binding = getBinding<TorteMexHeaderLayoutBinding>(holder)
                // Both balance blocks get a GiftBannerClickListener on the same model, told apart
                // by 0 for the coin balance and 1 for the exchanged total.
                val model = holder.getModel<Any?>() as CoinGiftBean
                binding.tvLevelTitle.text = model.vip_level_title
                binding.tvTips.text = model.tips

                binding.tvBalanceTitle.text = model.user_coin_title
                binding.tvBalanceText.text = model.user_coin.toString()
                AppUtils.setClickListener(binding.llCoinBalance, GiftBannerClickListener(model, 0))

                binding.tvExchangedTitle.text = model.exchange_coin_title
                binding.tvExchangedText.text = model.exchange_coin.toString()
                AppUtils.setClickListener(binding.llCoinExchanged, GiftBannerClickListener(model, 1))
            }
            // This layout is shown as inflated, with no data bound.
            9 -> {

            }
            else -> {
                val binding =
                    getBinding<HomepageV3FeedImgC1AdLayoutBinding>(holder)
                val title = binding.titleView
                val img = binding.itemImg1

                // The row click is set before the visibility checks, so it is active even when
                // both title and image are hidden.
                val model = holder.getModel<Any?>() as Feed
                ClickUtils.applySingleDebouncing(binding.root, DetailLambda(model, 15))
                // An empty title hides the title view, and otherwise the whole Feed is handed to
                // the view's setData.
                if (model.title.isEmpty()) {
                    title.visibility = View.GONE
                } else {
                    title.visibility = View.VISIBLE
                    title.setData(model)
                }

                // The image is hidden whenever FeedUtils returns a null or empty URL, so the row
                // can show only text.
                val mm = FeedUtils.getFirstImageUrl(0, model.imgs)
                if (TextUtils.isEmpty(mm)) {
                    img.visibility = View.GONE
                } else {
                    img.visibility = View.VISIBLE
                    img.setImageURI(mm)
                }

            }
        }
    }

    /**
     * Registers one model class with its layout on the adapter. Interface types go into interfacePool and
     * concrete classes into typePool. Any viewType other than 2 or 3 registers ShopModel.
     */
    fun addItemTypes(adapter: BindingAdapter) {
        //注册单Model类型和布局
        when (viewType) {
            // The isInterface check decides, at runtime, which pool gets the entry; a repeated
            // call writes to the same class key and replaces the earlier function.
            2 -> {
                if (PondModel::class.java.isInterface) {
                    adapter.interfacePool[PondModel::class] =
                        LayoutIdFunctionOne(R.layout.fishingpond_list_recycle_item)
                } else {
                    adapter.typePool[PondModel::class] =
                        LayoutIdFunctionTwo(R.layout.fishingpond_list_recycle_item)
                }
            }
            3 -> {
                // Int::class.java is the primitive int class, which is never an interface, so for
                // this case only the typePool branch runs.
                if (Int::class.java.isInterface) {
                    adapter.interfacePool[Int::class] =
                        LayoutIdFunctionThree(R.layout.fishing_pond_search_total_item_layout)
                } else {
                    adapter.typePool[Int::class] =
                        LayoutIdFunctionFour(R.layout.fishing_pond_search_total_item_layout)
                }
            }
            else -> {
                if (ShopModel::class.java.isInterface) {
                    adapter.interfacePool[ShopModel::class] =
                        HeaderLayoutIdFunction(R.layout.syrinex_list_recycle_item)
                } else {
                    adapter.typePool[ShopModel::class] =
                        FooterLayoutIdFunction(R.layout.syrinex_list_recycle_item)
                }
            }
        }
    }

    /** 优先复用holder中缓存的binding，没有时反射调用bind创建并缓存 */
    private inline fun <reified B : BindingBase> getBinding(holder: BindingAdapter.BindingViewHolder): B {
        // The binding is cached on the holder after the first bind; BRV's holder calls the
        // generated static bind(View) reflectively, so the binding class must expose that method.
        return holder.getBinding<B>()
    }

    companion object {
        @JvmStatic
        fun updateTextViews(view: LinearLayout, data: List<String>?) {
            // Child i shows data[i] and any child past the list's end is hidden, so 4 children
            // with a 2-entry list show children 0 and 1 and hide 2 and 3; a null list hides them
            // all, and entries beyond the child count are dropped.
            val size = view.childCount
            (0 until size).forEach {
                // Every child of the layout must be a TextView, or this cast throws
                // ClassCastException.
                var textView = view.getChildAt(it) as TextView
                if (data != null && it < data.size) {
                    textView.visibility = View.VISIBLE
                    textView.text = data[it]
                } else {
                    textView.visibility = View.GONE
                }
            }
        }
    }
}
