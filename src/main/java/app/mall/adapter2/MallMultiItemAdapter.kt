/*
 * Binds several kinds of mall rows from one BaseItemProvider class: a store promotion card with a
 * paged target banner and a coupon strip, a video banner cover, a goods intro block with graphic
 * and related tabs, a recommended-goods grid, a related-feed list and a shopping-cart goods row.
 * The constructor's itemType picks the branch in convert, viewType, layout, onClick and
 * onLongClick, and the untyped shared and owner fields are cast differently per branch, so each
 * provider must be given the objects its branch expects. Intro tab changes go through switchTab,
 * which may first request data on an IO scheduler, and then through bindTabContent to fill the
 * inner list. Cart count changes go through changeCartCount to the object held in shared.
 */
package app.mall.adapter2

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.r_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoodsDetailActivityBinding
import app.clicks.ClickDispatcher
import app.dormelix.click.ActionClickListener
import app.download.GoodsNavigator
import app.download.MediaUtils
import app.feed.FeedLinkSpan
import app.goods.GoodsItemAdapter
import app.goods.MultiAction
import app.goods.RelatedKnowledgeObserver
import app.goods.ShowMoreClickListener
import app.local.threads.LocalBannerAdapter
import com.quatenix.dormelix.ui.mall.home.header.adapter.ChildCouponAdapter as CouponAdapter
import app.net.api.ApiRequest
import app.ui.adapter.IntroImageAdapter
import player.adapter.VideoBannerHolder
import app.button.ButtonClickListener
import cart.CartCountChangeListener
import cart.CartItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.quatenix.common.colortext.ColorTextModel
import com.quatenix.common.customview.freebies.FreeBiesView
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.IntroImageModel
import com.quatenix.dormelix.Classes.mall.goods.detail.related.Relate
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TabEntity
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.dormelix.ui.mall.home.HomeFragment
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel
import com.quatenix.dormelix.ui.mall.seckill.detail.DialogButtonAction
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel
import com.quatenix.dormelix.ui.secondhand.state.ItemClickDispatcher
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.welrinix.widget.PlusMinusView
import com.umeng.analytics.MobclickAgent
import com.youth.banner.Banner
import decoration.DividerItemDecoration
import decoration.GridItemDecoration
import divider.DividerBuilder
import app.util2.ImageLoader
import mainthread.MainScheduler
import app.engine.MediaEngine
import listitem.HeaderItemWrapper
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.shop.HomeShopListener
import app.dispatch.EventDispatcher
import ui.decoration.ListDividerDecoration
import utils.AppUtils
import util.SpanTextBuilder
import schedulers.IoScheduler

/**
 * itemType is fixed at construction, so one instance always binds one row kind; types with no
 * explicit branch, such as 5, fall into the else branches and get the cart goods layout.
 */
class MallMultiItemAdapter(@JvmField val itemType: Int) : BaseItemProvider<Any, BaseViewHolder>() {
    // Depending on the item type: the shared recycled view pool, the cart presenter or the banner provider
    @JvmField
    var shared: Any? = null

    // Depending on the item type: the host fragment, activity, listener (the video banner's ItemActionListener) or tab data map
    @JvmField
    var owner: Any? = null

    /**
     * Builds a provider of type 4, with the recycled view pool in shared and the listener in
     * owner.
     */
    constructor(recycledViewPool: RecyclerView.RecycledViewPool, listener: HomeShopListener) : this(4) {
        shared = recycledViewPool
        owner = listener
    }

    /**
     * Each itemType maps to a distinct view type, e.g. 4 gives 1026, the same value switchTab
     * looks for to find the related row in the detail list; changing one mapping means changing
     * the matching layout and convert branch too.
     */
    override fun viewType(): Int =
        when (itemType) {
            0 -> 113
            1 -> 2002
            3 -> 1012
            4 -> 1026
            2 -> 1003
            else -> 110
        }

    /**
     * Must stay in step with viewType and convert, because convert reads view ids that exist only
     * in the layout chosen here.
     */
    override fun layout(): Int =
        when (itemType) {
            0 -> R.layout.mall_home_v3_store_newuser_01_recycle_item
            1 -> R.layout.mall_goods_detail_item_banner_video
            3 -> R.layout.mall_goods_detail_item_recommend_goods
            4 -> R.layout.mall_goods_detail_item_related_layout
            2 -> R.layout.mall_goods_detail_item_intro_header
            else -> R.layout.shoppingcart_v3_goods_info_recycle_item
        }

    /**
     * One provider class serves several row kinds; itemType picks the branch here, and
     * viewType and layout must map that same itemType to the matching view type and layout.
     */
    override fun convert(holder: BaseViewHolder, item: Any, position: Int) {
        // Every branch casts item, shared and owner to its own types, so a provider fed the wrong
        // row model fails with a ClassCastException here.
        when (itemType) {
            0 -> {
                // The row model arrives wrapped, and sub_data holds the sections by position:
                // index 0 is the top image plus banner targets, 1 the bottom image plus coupons, 2
                // the get-now image.
                val homeStoreItemModel = (item as HeaderItemWrapper<*>).data as HeaderItemModel
                val backgroundImage = holder.getView<ImageView>(R.id.iv_item_bg)
                ImageLoader.loadImage(backgroundImage, homeStoreItemModel.bg_img)
                // Only values starting with "#" are passed to Color.parseColor; otherwise the row
                // keeps its current background.
                if (!TextUtils.isEmpty(homeStoreItemModel.sub_bg_color) && homeStoreItemModel.sub_bg_color.startsWith(
                        "#"
                    )
                ) {
                    holder.itemView.setBackgroundColor(
                        Color.parseColor(
                            homeStoreItemModel.sub_bg_color
                        )
                    )
                }
                val topSectionIv = holder.getView<ImageView>(R.id.iv_top_section)
                // Each section is bound only if sub_data is long enough, so a list of two leaves
                // the get-now image and its click unbound.
                if (homeStoreItemModel.sub_data != null && homeStoreItemModel.sub_data.size > 0) {
                    ImageLoader.loadImage(
                        topSectionIv,
                        homeStoreItemModel.sub_data[0].bg_img
                    )
                    topSectionIv.setOnClickListener(
                        TargetModelClickListener(
                            homeStoreItemModel.sub_data[0]
                        )
                    )
                }
                val bottomSectionIv = holder.getView<ImageView>(R.id.iv_bottom_section)
                if (homeStoreItemModel.sub_data != null && homeStoreItemModel.sub_data.size > 1) {
                    ImageLoader.loadImage(
                        bottomSectionIv,
                        homeStoreItemModel.sub_data[1].bg_img
                    )
                    bottomSectionIv.setOnClickListener(
                        TargetModelClickListener(
                            homeStoreItemModel.sub_data[1]
                        )
                    )
                }
                val banner = holder.getView<Banner<*, LocalBannerAdapter>>(R.id.vp_goods)
                val targetModels: List<TargetModel?>
                val totalPage: Int
                // The banner is set up only when the first section has sec_data; otherwise the
                // banner view keeps whatever it had before.
                if (homeStoreItemModel.sub_data != null && homeStoreItemModel.sub_data.size > 0 && homeStoreItemModel.sub_data[0].sec_data != null) {
                    targetModels = homeStoreItemModel.sub_data[0].sec_data
                    // the targets are split into banner pages of three
                    val displayNum = 3
                    val result = ArrayList<List<TargetModel?>>()
                    // Rounds the page count up: 7 targets give 7 % 3 = 1, so 7 / 3 + 1 = 3 pages,
                    // and an empty list gives 0 pages and an empty result.
                    totalPage =
                        if (targetModels.size % displayNum == 0) targetModels.size / displayNum else targetModels.size / displayNum + 1
                    for (i in 0 until totalPage) {
                        val subModels = ArrayList<TargetModel?>()
                        val start = i * displayNum
                        // Only the last page ends at the list size, so with 7 targets the pages
                        // are [0,3), [3,6) and [6,7), and a short final page is kept.
                        val end = if (i == totalPage - 1) targetModels.size else (i + 1) * displayNum
                        val subList = targetModels.subList(start, end)
                        subModels.addAll(subList)
                        result.add(subModels)
                    }
                    // Swiping by hand is turned off on the inner ViewPager2.
                    banner.viewPager2.isUserInputEnabled = false
                    banner.setIntercept(false)
                    // For this branch, owner must be a LifecycleOwner (or null) so the banner can
                    // follow the host's lifecycle.
                    banner.addBannerLifecycleObserver(owner as LifecycleOwner?)
                    // The page lists are handed over together with the first section model as the
                    // adapter context.
                    val adapter = LocalBannerAdapter(result, 4)
                    adapter.context = homeStoreItemModel.sub_data[0]
                    banner.setAdapter(adapter)
                }
                var adpater: CouponAdapter?
                val couponsRv = holder.getView<RecyclerView>(R.id.rv_coupons)
                // Setup runs only on the first bind of this view; on rebinds the existing adapter
                // is reused, so the pool, layout manager and 5 dp divider are never added twice.
                if (couponsRv.adapter == null) {
                    couponsRv.setRecycledViewPool(shared as RecyclerView.RecycledViewPool?)
                    couponsRv.isNestedScrollingEnabled = false
                    couponsRv.setHasFixedSize(true)
                    couponsRv.layoutManager = LinearLayoutManager(AppUtils.topActivity(), RecyclerView.HORIZONTAL, false)

                    val dividerBuilder = DividerBuilder(AppUtils.topActivity(), 1)
                    dividerBuilder.setSpace(AppUtils.dp2px(5f))
                    couponsRv.addItemDecoration(dividerBuilder.build())

                    adpater = CouponAdapter()
                    couponsRv.adapter = adpater

                } else {
                    adpater = couponsRv.adapter as CouponAdapter?
                }
                // Coupon data is replaced in place from the second section; without that section
                // the adapter keeps the previous row's coupons.
                if (homeStoreItemModel.sub_data != null && homeStoreItemModel.sub_data.size > 1) {
                    val models = adpater!!.data
                    models.clear()
                    models.addAll(homeStoreItemModel.sub_data[1].sec_data)
                    adpater.notifyDataSetChanged()
                }
                val bottomIv = holder.getView<ImageView>(R.id.iv_get_now)
                // The get-now image needs a third section, so sub_data must hold at least three
                // entries.
                if (homeStoreItemModel.sub_data != null && homeStoreItemModel.sub_data.size > 2) {
                    ImageLoader.loadImage(bottomIv, homeStoreItemModel.sub_data[2].bg_img)
                    bottomIv.setOnClickListener(
                        TargetModelClickListener(
                            homeStoreItemModel.sub_data[2]
                        )
                    )
                }
            }
            3 -> {
                val ditem = item as GoodsDetailItemModel
                // owner is a map shared by all rows of this provider, keyed by tab title, holding
                // the goods list for each tab; each bind overwrites the entries for the tabs it
                // builds.
                val productList = owner as HashMap<String, Any?>
                val tabLayout = holder.getView<CommonTabLayout>(R.id.ct_tab)
                val rvGoods = holder.getView<RecyclerView>(R.id.rv_goods)
                val dit = ditem.data as ProductDetailModel
                val mTabEntities = ArrayList<CustomTabEntity>()
                // A tab is added only for a non-empty list, so the tab count is zero, one or two
                // and the first tab may be either list.
                if (dit.relatedGoods != null && dit.relatedGoods.size > 0) {
                    val recomend = TabEntity("相关推荐", 0, 0)
                    mTabEntities.add(recomend)
                    productList[recomend.tabTitle] = dit.relatedGoods
                }
                if (dit.hotGoods != null && dit.hotGoods.size > 0) {
                    val hotModel = TabEntity("热销榜单", 0, 0)
                    mTabEntities.add(hotModel)
                    productList[hotModel.tabTitle] = dit.hotGoods
                }
                // The tab listener gets the detail model, the tab list, the grid and this
                // provider.
                tabLayout.setTabData(mTabEntities)
                val tabSelectListener = EventDispatcher()
                tabSelectListener.guard = dit
                tabSelectListener.mapping = mTabEntities
                tabSelectListener.reference = rvGoods
                tabSelectListener.helper = this
                tabLayout.setOnTabSelectListener(tabSelectListener)
                // A category already stored on the model is kept across rebinds; only when none is
                // stored does the first tab title become the selection.
                if (dit.selectedRecommendCate == null) {
                    dit.selectedRecommendCate = mTabEntities[0].tabTitle
                }
                // The grid is filled from the map entry for the selected category title.
                bindRecommendGrid(rvGoods, productList[dit.selectedRecommendCate] as List<Goods?>)
            }
            4 -> {
                val item3 = item as GoodsDetailItemModel
                val relate = item3.data as Relate
                val relateds = relate.relateds
                val rvRelated = holder.getView<RecyclerView>(R.id.rv_related)
                // The list is shown or hidden by relate.showRelate, which switchTab turns off
                // while the intro block shows its related tab.
                MediaUtils.setViewVisible(rvRelated, relate.showRelate)
                rvRelated.layoutManager = LinearLayoutManager(mContext)
                // The divider is added only when none exists, because this branch runs on every
                // bind and would otherwise stack dividers.
                if (rvRelated.itemDecorationCount == 0) {
                    val decor =
                        DividerItemDecoration(rvRelated.context, 0)
                    decor.setColorDivider(Color.parseColor("#F3F3F3"), 1, 16f, 16f)
                    decor.leadingCount = 1
                    decor.trailingCount = 2
                    rvRelated.addItemDecoration(decor)
                }
                // Header and footer are inflated again on each bind and attached only when there
                // are related feeds.
                val headerView = LayoutInflater.from(mContext).inflate(
                    R.layout.mall_goods_detail_item_related_header,
                    null,
                    false
                )
                val footerView = LayoutInflater.from(mContext).inflate(
                    R.layout.mall_goods_detail_item_related_footer,
                    null,
                    false
                )
                val feedAdapter = FeedMultiTypeAdapter(shared as RecyclerView.RecycledViewPool, false)

                // With a null or empty list the adapter has no header or footer, so the footer
                // click action is never set.
                if (relateds != null && !relateds.isEmpty()) {
                    feedAdapter.addHeaderView(headerView)
                    feedAdapter.addFooterView(footerView)
                    footerView.setOnClickListener(ActionClickListener(this, 16))
                }
                rvRelated.adapter = feedAdapter
                // A new FeedMultiTypeAdapter is built on each bind and uses the shared pool, which
                // must be non-null here.
                feedAdapter.setList(relateds as MutableList<Feed?>?)
            }
            1 -> {
                // This branch needs the holder to be a VideoBannerHolder, since it reads the
                // thumbnail and cover views from it.
                val videoBanner = holder as VideoBannerHolder
                val goodsBannerModel = item as GoodsBannerModel
                ImageLoader.loadImage(videoBanner.thumbnailImage, goodsBannerModel.video_img)
                val playClick: View.OnClickListener? =
                    ItemClickDispatcher(2, this, videoBanner, goodsBannerModel)
                AppUtils.setOnClick(videoBanner.coverImage, playClick)
            }
            2 -> {
                val detailItem = item as GoodsDetailItemModel
                val data = detailItem.data as MutableMap<String, Any>
                // A missing tab value is treated as "graphic".
                var tab = data["tab"] as String?
                if (tab == null) {
                    tab = "graphic"
                }
                if (tab == "related" && "2" == data["check_goods_related"]) {
                    // the stored tab no longer matches, so the related tab gets bound again
                    data["tab"] = "graphic"
                }
                val descView = holder.getView<TextView>(R.id.tv_goods_desc)
                // The description is built only while the graphic tab is active and goods_desc is
                // present; otherwise the view is hidden.
                if (tab == "graphic" && data["goods_desc"] != null) {
                    descView.visibility = View.VISIBLE
                    val descList = data["goods_desc"] as List<ColorTextModel?>?
                    val builder = SpanTextBuilder.with(descView)
                    if (descList != null) {
                        for (i in descList) {
                            builder.append(i!!.text)
                            if (i.color.length > 0) builder.color = Color.parseColor(i.color)
                            // font_size is a string; a non-numeric value leaves the size unset,
                            // and a number is halved before the dp conversion, so "28" becomes
                            // dp2px(14f).
                            val fontSize = i.font_size.toIntOrNull()
                            if (fontSize != null)
                                builder.size = AppUtils.dp2px(fontSize / 2f)
                            // A segment becomes a link only when both target and target_val are
                            // non-empty; the link needs the builder's movement method to respond
                            // to taps.
                            if (i.target.length > 0 && i.target_val.length > 0) {
                                val linkSpan = FeedLinkSpan(i, 0)
                                builder.applyMovementMethod()
                                builder.span = linkSpan
                            }
                        }
                    }
                    builder.create()
                } else {
                    descView.visibility = View.GONE
                }
                val rv = holder.getView<RecyclerView>(R.id.rv)
                val horizontalLine = holder.getView<View>(R.id.horizontalLine)
                // switchTab returns at once when the stored tab already matches and the list has
                // an adapter, so a plain rebind does not refill the list.
                switchTab(tab, data, descView, rv, holder, horizontalLine)
                // Only when check_goods_related is "2" can the user switch tabs; the two click
                // listeners differ by their last argument, 0 for related and 1 for graphic.
                if ("2" == data["check_goods_related"]) {
                    holder.getView<View>(R.id.rl_tab_related)
                        .setOnClickListener(ShowMoreClickListener(this, data, descView, rv, holder, horizontalLine, 0))
                    holder.getView<View>(R.id.rl_tab_graphic)
                        .setOnClickListener(ShowMoreClickListener(this, data, descView, rv, holder, horizontalLine, 1))
                } else {
                    // Without the related tab the graphic tab's divider is hidden as well.
                    holder.getView<View>(R.id.rl_tab_related).visibility = View.GONE
                    holder.getView<View>(R.id.tv_divider_graphic).visibility = View.GONE
                }
            }
            else -> {
                val item2 = item as HeaderItemWrapper<*>
                // In the cart branch shared is cast to r_2 and owner to Activity for the freebies
                // view.
                val mall = shared as r_2
                val model = item2.data as SCV3GoodsModel
                val image = holder.getView<SimpleDraweeView>(R.id.product_img)
                val name = holder.getView<TextView>(R.id.product_name)
                val price = holder.getView<TextView>(R.id.product_price)
                val type = holder.getView<TextView>(R.id.product_type)
                val pm = holder.getView<PlusMinusView>(R.id.product_total)
                val cnt = holder.getView<TextView>(R.id.product_item_cnt)
                val status = holder.getView<TextView>(R.id.product_stock_statue)
                val checked = holder.getView<ImageView>(R.id.product_checked)
                val freeBies = holder.getView<FreeBiesView>(R.id.mall_shop_freeBies)
                freeBies.setClickAgent("mall_cartPresent_click")
                freeBies.load(owner as Activity?, model.freebies, false)
                val lower = holder.getView<TextView>(R.id.tv_lower_than_join)
                if (TextUtils.isEmpty(model.lower_than_join)) {
                    lower.visibility = View.GONE
                } else {
                    lower.visibility = View.VISIBLE
                    lower.text = model.lower_than_join
                }
                image.setImageURI(model.img)
                name.text = model.goods_name
                val typeText = "型号：" + model.model
                type.text = typeText
                // A non-empty svip_price_text hides the regular price line.
                if (!TextUtils.isEmpty(model.svip_price_text)) {
                    price.visibility = View.GONE
                } else {
                    price.visibility = View.VISIBLE
                    val priceText = "¥ " + model.shop_price_text
                    price.text = priceText
                }
                cnt.visibility = View.GONE
                checked.visibility = View.VISIBLE
                AppUtils.setOnClick(holder.getView<View>(R.id.rtv_change_type), ClickDispatcher(28, this, model))
                status.visibility = if (TextUtils.isEmpty(model.status_text)) View.GONE else View.VISIBLE
                status.text = model.status_text
                // can_check == 0 greys the name and model text; the checkbox stays visible only in
                // edit mode.
                if (model.can_check == 0) {
                    name.setTextColor(Color.parseColor("#999999"))
                    type.setTextColor(Color.parseColor("#999999"))
                    // The host comes from mall.b and must be a ShoppingCartActivity, read here and
                    // again for the checkbox state.
                    if (!(mall.b as ShoppingCartActivity).isEditMode) {
                        checked.visibility = View.INVISIBLE
                    }
                    pm.setPlusMinusOnClickListener(null)
                    pm.setNumber(model.cart_num)
                    // The stepper stays usable only when cart_num exceeds canBuyCount and stock
                    // remains, e.g. 5 in the cart, 3 allowed and 10 in stock; otherwise a plain
                    // "×" count replaces both stepper and price.
                    if (model.cart_num > model.canBuyCount && model.stock_num > 0) {
                        pm.visibility = View.VISIBLE
                        pm.setPlusMinusOnClickListener(CartCountChangeListener(this, model, 0))
                    } else {
                        pm.visibility = View.GONE
                        cnt.visibility = View.VISIBLE
                        val cntText = "×" + model.cart_num
                        cnt.text = cntText
                        price.visibility = View.GONE
                    }
                } else {
                    // Checkable rows always show the stepper, with a listener in mode 1 instead of
                    // mode 0.
                    name.setTextColor(Color.parseColor("#333333"))
                    type.setTextColor(Color.parseColor("#333333"))
                    cnt.visibility = View.GONE
                    pm.visibility = View.VISIBLE
                    pm.setNumber(model.cart_num)
                    pm.setPlusMinusOnClickListener(CartCountChangeListener(this, model, 1))
                }
                // Add is allowed only below the limit: 2 of 3 enables it, 3 of 3 disables it.
                pm.setAddEnabled(model.cart_num < model.canBuyCount)
                AppUtils.setOnClick(checked, CartItemClickListener(this, model, position))
                // In edit mode the check state comes from the activity's selected price ids;
                // otherwise it comes from is_check, where 2 means checked.
                if ((mall.b as ShoppingCartActivity).isEditMode) {
                    val predicate = (mall.b as ShoppingCartActivity).selectedItems.contains(model.price_id)
                    checked.setImageResource(if (predicate) R.drawable.mall_shop_select_bg else R.drawable.mall_shop_noselect_bg)
                } else {
                    checked.setImageResource(if (model.is_check == 2) R.drawable.mall_shop_select_bg else R.drawable.mall_shop_noselect_bg)
                }
            }
        }
    }

    /**
     * Moves the intro block to the given tab, and may change the related row elsewhere in the
     * detail list, before binding content directly or after a request.
     */
    fun switchTab(tab: String, data: MutableMap<String, Any>, descView: TextView, rv: RecyclerView, holder: BaseViewHolder, horizontalLine: View) {
        // Skips work only when the tab is already stored and the list was bound before; the first
        // bind always passes because rv has no adapter yet.
        if (tab == data["tab"] && rv.adapter != null) return
        // A non-null owner must be the GoodsDetailActivity, which gives access to the detail
        // list's adapter and binding.
        val listener = owner as ButtonClickListener?
        if (listener != null) {
            val mActivity = listener as GoodsDetailActivity
            val mAdapter = mActivity.adapter
            if (mAdapter != null) {
                val datas = mAdapter.data
                var relateIndex = -1
                for (i in datas.indices) {
                    // Finds the first row whose type is 1026, the view type of the related-list
                    // provider.
                    if ((datas[i] as GoodsDetailItemModel).type == 1026) {
                        relateIndex = i
                        break
                    }
                }
                if (relateIndex != -1) {
                    val relateModel = mAdapter.getItem(relateIndex) as GoodsDetailItemModel?
                    if (relateModel != null) {
                        val relate = relateModel.data as Relate
                        // The separate related row is hidden while the intro shows its own related
                        // tab and shown for any other tab.
                        relate.showRelate = !TextUtils.equals(tab, "related")
                        val newRelate = mAdapter.getItem(relateIndex) as GoodsDetailItemModel?
                        if (newRelate != null) {
                            newRelate.data = relate
                        }
                        // RecyclerView rejects change notifications while it computes layout, so
                        // the update is posted to run after the current pass; index is copied into
                        // a val for the lambda.
                        if ((mActivity.binding as GoodsDetailActivityBinding).goodsRecyclerView.isComputingLayout) {
                            val index = relateIndex
                            (mActivity.binding as GoodsDetailActivityBinding).goodsRecyclerView.post { mAdapter.notifyItemChanged(index) }
                        } else {
                            mAdapter.notifyItemChanged(relateIndex)
                        }
                    }
                }
            }
        }
        // The graphic tab is bound at once; the line below the tabs shows only when there is no
        // description to show.
        if (tab == "graphic") {
            data["tab"] = tab
            var noDesc = true
            val goodsDesc = data["goods_desc"]
            // goods_desc counts as present when it is non-null and either not a list or a
            // non-empty list.
            if (goodsDesc != null && (goodsDesc !is List<*> || !goodsDesc.isEmpty())) {
                noDesc = false
            }
            descView.visibility = if (noDesc) View.GONE else View.VISIBLE
            horizontalLine.visibility = if (noDesc) View.VISIBLE else View.GONE
            bindTabContent(tab, data, rv, holder)
        } else if (data[tab] == null) {
            val api1 = ApiRequest.forModule("/html/goods/goodsrelatedknowledge")
            api1.method = 2
            api1.cacheable = true
            // goods_id must be in the map, or the non-null assertion throws before the request is
            // built.
            api1.putParam("goods_id", data["goods_id"]!!.toString())
            val observable = api1.createObservable()
            val scheduler = IoScheduler.io
            // The request and its mapping step run on the IO scheduler, and the result is handed
            // back on the main thread, where the views can be touched.
            observable
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMap(MediaEngine(29))
                .observeOn(MainScheduler.mainThread())
                .subscribe(RelatedKnowledgeObserver(this, AppUtils.topActivity(), data, tab, descView, horizontalLine, rv, holder))
        } else {
            // Data for this tab is already in the map, so it is bound without a request, with the
            // description and line hidden.
            data["tab"] = tab
            descView.visibility = View.GONE
            horizontalLine.visibility = View.GONE
            bindTabContent(tab, data, rv, holder)
        }
    }

    /**
     * Colours the two tab labels and dividers for the active tab, then swaps the inner list's
     * adapter and data; this must run on the main thread.
     */
    fun bindTabContent(tab: String?, data: MutableMap<String, Any>, rv: RecyclerView, holder: BaseViewHolder) {
        val recycledViewPool = shared as RecyclerView.RecycledViewPool?
        val tvTextGraphic = holder.getView<TextView>(R.id.tv_text_graphic)
        val tvDividerGraphic = holder.getView<View>(R.id.tv_divider_graphic)
        val tvTextRelated = holder.getView<TextView>(R.id.tv_text_related)
        val tvDividerRelated = holder.getView<View>(R.id.tv_divider_related)
        // Any tab other than "graphic" is styled as the related tab.
        if ("graphic" == tab) {
            tvTextGraphic.setTextColor(Color.parseColor("#333333"))
            tvDividerGraphic.setBackgroundColor(Color.parseColor("#FF6D00"))
            tvTextRelated.setTextColor(Color.parseColor("#666666"))
            tvDividerRelated.setBackgroundColor(Color.TRANSPARENT)
        } else {
            tvTextGraphic.setTextColor(Color.parseColor("#666666"))
            tvDividerGraphic.setBackgroundColor(Color.TRANSPARENT)
            tvTextRelated.setTextColor(Color.parseColor("#333333"))
            tvDividerRelated.setBackgroundColor(Color.parseColor("#FF6D00"))
        }
        // The layout manager and pool are set only on the first bind, when the list has no
        // adapter.
        if (rv.adapter == null) {
            rv.layoutManager = LinearLayoutManager(AppUtils.topActivity())
            rv.setRecycledViewPool(recycledViewPool)
        }
        // Before images are shown, the first decoration, which the related tab adds, is removed,
        // so images have no dividers.
        if (tab == "graphic") {
            var adapter2: IntroImageAdapter?
            if (rv.itemDecorationCount > 0) {
                rv.removeItemDecorationAt(0)
            }
            // The adapter is replaced only when it is not already an IntroImageAdapter, so
            // switching tabs back and forth swaps adapters while repeated binds of one tab reuse
            // it.
            if (rv.adapter !is IntroImageAdapter) {
                adapter2 = IntroImageAdapter(R.layout.mall_goods_detail_item_intro_image, null)
                adapter2.tagKey = R.id.goods_item_image_layoutparams
                rv.adapter = adapter2
            } else {
                adapter2 = rv.adapter as IntroImageAdapter?
            }
            // Data is cleared and refilled in place, then the whole list is refreshed.
            val datas = adapter2!!.data
            datas.clear()
            // data["graphic"] must be a non-null list here; each entry must be a non-null
            // IntroImageModel, and its url is copied in the same order into the adapter's image
            // list.
            val graphic = (data["graphic"] as List<IntroImageModel?>?)!!
            val imageUrls = ArrayList<String?>()
            imageUrls.clear()
            for (i in graphic.indices) {
                imageUrls.add((graphic[i] as IntroImageModel).url)
            }
            datas.addAll(graphic)
            adapter2.images = imageUrls
            adapter2.notifyDataSetChanged()
        } else {
            var adapter: FeedMultiTypeAdapter?
            if (rv.itemDecorationCount == 0) {
                // The divider is added only when the list has no decoration, so returning to this
                // tab does not stack a second one.
                val decor = ListDividerDecoration(rv.context, RecyclerView.VERTICAL, 1)
                decor.setDividerStyle(Color.parseColor("#EEEEEE"), 1, 16f, 16f)
                rv.addItemDecoration(decor)
            }
            // A FeedMultiTypeAdapter needs the shared pool, so shared must be set for this tab.
            if (rv.adapter !is FeedMultiTypeAdapter) {
                adapter = FeedMultiTypeAdapter(recycledViewPool!!, false)
                rv.adapter = adapter
            } else {
                adapter = rv.adapter as FeedMultiTypeAdapter
            }
            // A missing related list leaves the adapter empty rather than failing.
            val datas = adapter!!.data
            datas.clear()
            val relatedList = data["related"] as List<Feed?>?
            if (relatedList != null)
                datas.addAll(relatedList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets up a three-column goods grid once, then on every call replaces its items with data.
     */
    fun bindRecommendGrid(rv: RecyclerView, data: List<Any?>) {
        var adapter: GoodsItemAdapter?
        if (rv.adapter == null) {
            // On the first call the grid gets its item click action, the shared pool and 6 dp
            // spacing both ways; later calls only reuse the existing adapter.
            adapter = GoodsItemAdapter(R.layout.view_product_recommend_item, null)
            adapter.setOnItemClickListener(MultiAction(0))
            rv.layoutManager = GridLayoutManager(mContext, 3)
            rv.setHasFixedSize(true)
            rv.isNestedScrollingEnabled = false
            rv.setRecycledViewPool(shared as RecyclerView.RecycledViewPool?)
            val itemSpace = AppUtils.dp2px(6f)
            rv.addItemDecoration(GridItemDecoration(3, itemSpace, itemSpace, 0, false))
            rv.adapter = adapter
        } else {
            adapter = rv.adapter as GoodsItemAdapter?
        }
        // The whole list is cleared and refilled, so passing an empty list empties the grid.
        adapter!!.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only itemType 5 reacts to a row tap, opening goods detail with the id as a string.
     */
    override fun onClick(helper: BaseViewHolder, data: Any, position: Int) {
        when (itemType) {
            5 -> {
                val model = data as HeaderItemWrapper<*>
                val scModel = model.data as SCV3GoodsModel
                GoodsNavigator.openGoodsDetail(
                    AppUtils.topActivity(), scModel.goods_id.toString()
                )
            }
        }
    }

    /**
     * For itemType 5 a long press asks for confirmation before deleting; the dialog's OK action
     * gets the row's price id in a one-element array.
     */
    override fun onLongClick(helper: BaseViewHolder, data: Any, position: Int): Boolean {
        when (itemType) {
            5 -> {
                val model = data as HeaderItemWrapper<*>
                val mallPresenter = shared as r_2?
                if (mallPresenter != null) {
                    val selected = arrayOf((model.data as SCV3GoodsModel).price_id)
                    MessageDialog.show("删除商品", "确定要删除吗？", "确定", "取消")
                        .setOkButtonClickListener(DialogButtonAction(1, mallPresenter, selected) as OnDialogButtonClickListener<MessageDialog>)
                }
                // The long press is consumed for type 5 even when shared is null and no dialog
                // opens.
                return true
            }
        }
        return super.onLongClick(helper, data, position)
    }

    companion object {
        @JvmStatic
        fun changeCartCount(adapter: MallMultiItemAdapter, model: SCV3GoodsModel, add: Boolean) {
            // The new count is cart_num plus or minus one, e.g. 2 becomes 3 when adding or 1 when
            // removing, and a matching analytics event is logged before the change is sent.
            var cnt = model.cart_num
            if (add) {
                cnt += 1
                MobclickAgent.onEvent(adapter.mContext, "shoppingCart_addBtn_click")
            } else {
                cnt -= 1
                MobclickAgent.onEvent(adapter.mContext, "shoppingCart_subtractBtn_click")
            }
            // The change is sent only when shared holds an r_2; with null nothing is sent, though
            // the event was already logged.
            val mallPresenter = adapter.shared as r_2?
            mallPresenter?.changeCount(model.goods_id, model.price_id, cnt)
        }
    }

}
