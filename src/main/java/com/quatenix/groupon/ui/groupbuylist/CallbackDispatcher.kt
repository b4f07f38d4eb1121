/*
 * Routes callbacks from many listener interfaces to screen-specific handlers. Each instance holds
 * a target object and an integer kind, and a callback casts target to the type that kind expects,
 * then calls that object's methods or starts navigation from it. Several callbacks (countdown end,
 * bottom-menu click, image click) ignore kind and cast target directly. The kind chosen at
 * construction must match both the target's real type and the listener role the instance is
 * registered in; a mismatch surfaces as a ClassCastException when the callback fires. Nothing
 * besides the two constructor values is stored, so one instance can be reused for repeated
 * callbacks.
 */
package com.quatenix.groupon.ui.groupbuylist

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import app.binding.GrouponRepaymentBinding

import cn.iwgang.countdownview.CountdownView

import app.log.ClickListener

import app.click.DetailItemProvider

import collocationcart.CollocationCallbackDispatcher

import com.baidu.platform.comapi.map.AppHelpers

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.quatenix.common.customview.ChildOnclickListener
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.CitySortModel
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity
import com.quatenix.dormelix.Classes.mall.category.GoodsCateGroupTag
import com.quatenix.dormelix.Classes.mall.category.filter.MallGoodsCateFilterView
import com.quatenix.dormelix.Classes.mall.category.filter.SlideFilterPopup
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressOrderSubscriber
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.CollocationItem
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductEvalModel
import com.quatenix.dormelix.Classes.search.SearchActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel
import com.quatenix.dormelix.common.conf.model.common.HotCityConfigModel
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.module.fishing_pond.add_comment.AddFishingPondCommentActivity
import com.quatenix.dormelix.ui.syrinex.detail.comment.add.SyriNexAddCommentActivity
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchHistoryActivity
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchResultActivity
import com.quatenix.dormelix.ui.lotter.LotterBuyActivity
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity
import com.quatenix.dormelix.ui.mall.cate.label.GoodsCateLabelPopup
import com.quatenix.dormelix.ui.mall.goods.tag.GoodsListByTagActivity
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import com.quatenix.groupon.model.GNOrderItemDetailModel
import com.quatenix.groupon.model.GNRecommendInfoModel
import com.quatenix.groupon.ui.detail.MultiActionHandler
import com.quatenix.groupon.ui.order.RePaymentActivity
import com.quatenix.groupon.ui.state.OrderStateFragment
import com.quatenix.modulebase.view.RatingBarView
import com.quatenix.modulebase.common.pictureSelector.PictureSelectorHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import app.comment.page.GoodsCommentFragment

import app.goodssearch.SearchGoodsFragment

import androidx.fragment.app.Fragment as RecommendGoodsFragment

import app.net.api.ApiRequest
import app.net.api.GoodsServicePopupLoader
import app.response.ResponseMapper

import java.lang.reflect.Type
import java.util.Objects

import listener.OnRatingChangeListener

import moreoperate.OnOperateSelectedListener

import app.download.GoodsNavigator

import data.holder.TypedValue2

import utils.ToastUtils

import app.util.ScaffoldLayout

/**
 * Shared listener implementation; [kind] selects which callback body runs for [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnMenuItemClickListener<BottomMenu>, OnRatingChangeListener, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener,
    com.chad.library3.adapter.base.listener.OnItemClickListener, CountdownView.OnCountdownEndListener, ChildOnclickListener {

    // ExoPlayer's MediaCodecUtil runs its own decoder support check (library code, no app kind).

    override fun onRatingChanged(view: RatingBarView, i: Int) {
        // Kind 3 sends the score to a fishing-pond comment screen; every other kind treats target
        // as the SyriNex comment screen.
        when (kind) {
            3 -> (target as AddFishingPondCommentActivity).showScore(i)
            else -> (target as SyriNexAddCommentActivity).showRatingScore(i)
        }
    }

    // androidx.core InputConnectionCompat commits IME content itself (library code, no app kind).

    // OkHttp's EventListener.asFactory runs the listener factory (library code, no app kind).

    override fun onItemClick(adapter: com.chad.library3.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // For kind 11 the tapped row is a group tag in a filter view; for any other kind it is a
        // single tag inside an open SlideFilterPopup.
        when (kind) {
            11 -> {
                val filterView = target as MallGoodsCateFilterView
                val groupTagAdapter = filterView.groupBinder
                // Tapping the group that is already selected does nothing, so the popup is not
                // opened twice for the same group.
                if (position != groupTagAdapter.selectedPosition) {
                    // The selection is stored before the redraw so that the refreshed list shows
                    // the new highlight.
                    groupTagAdapter.selectedPosition = position
                    filterView.adapter.notifyDataSetChanged()
                    val tag = adapter.data[position] as GoodsCateGroupTag
                    // The Gson type token is needed because fromJson is called with an explicit
                    // Type rather than a class.
                    val type: Type = TypeToken.get(GoodsCateGroupTag::class.java).type
                    // Deep copy through JSON so the popup edits its own instance
                    val copy: Any? = try {
                        val json = GsonUtils.toJson(tag)
                        // A round trip through JSON yields a new object. Check changes made in the
                        // popup therefore do not reach the adapter's tag until the popup reports
                        // them.
                        GsonUtils.getGson().fromJson<Any?>(json, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed copy leaves null, and requireNonNull below then throws instead
                        // of opening the popup.
                        null
                    }
                    val tagCopy = copy as GoodsCateGroupTag?
                    SlideFilterPopup(
                        Objects.requireNonNull(filterView.context), Objects.requireNonNull<GoodsCateGroupTag>(tagCopy),
                        filterView.minPrice, filterView.maxPrice, filterView
                    ).showPopupWindow(filterView)
                }
            }

            else -> {
                val popup = target as SlideFilterPopup
                val tag = adapter.data[position] as GoodsCateGroupTag.Tag
                // Tags whose type is "price_range" behave as a single-choice group; other tags
                // toggle on their own.
                val isPriceRange = tag.type == "price_range"
                if (isPriceRange) {
                    // Price ranges are single choice
                    for (other in adapter.data) {
                        val otherTag = other as GoodsCateGroupTag.Tag
                        // All other checked ranges are cleared before the tapped tag flips. For
                        // example, with ranges A and B, where B is checked, tapping A unchecks B
                        // and checks A. Tapping B again instead unchecks B, leaving no range
                        // selected.
                        if (otherTag.id != tag.id) {
                            otherTag.isChecked = false
                        }
                    }
                }
                // The toggle runs after the sibling reset, so the tapped tag's own state is
                // preserved into the flip.
                tag.isChecked = !tag.isChecked
                if (isPriceRange) {
                    // The whole list is redrawn because the reset above may have changed several
                    // rows.
                    adapter.notifyDataSetChanged()
                    if (tag.isChecked) {
                        // A checked range pushes its bounds into the popup's custom price inputs;
                        // an uncheck passes empty values in place of the bounds.
                        popup.setCustomPrice(tag.min_price, tag.max_price)
                    } else {
                        popup.setCustomPrice("", "")
                    }
                } else {
                    // Outside price ranges only the tapped row changed, so only that row is
                    // rebound.
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * When the payment countdown finishes, the confirm button stops accepting taps and is painted
     * a fixed gray through Color.parseColor.
     */
    override fun onEnd(cv: CountdownView?) {
        val activity = target as RePaymentActivity
        (activity.binding as GrouponRepaymentBinding).confirmPayText.isClickable = false
        (activity.binding as GrouponRepaymentBinding).confirmPayText.setBackgroundColor(Color.parseColor("#666666"))
    }

    // ExoPlayer's VideoFrameReleaseHelper reads the display refresh rate (library code, no app kind).

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // No kind is matched explicitly, so every instance runs the else branch and treats target
        // as a Window.
        when (kind) {
            // Kind 5: Alipay's H5PayActivity applies its own insets (library code, no app kind).
            else -> {
                val window = target as Window
                // Only the bottom edge of the insets for type mask 2 is used; the other edges keep
                // their current padding.
                val bottom = insets.getInsets(2).bottom
                // Keep the content above the navigation bar
                val content: ViewGroup? = window.findViewById(android.R.id.content)
                // Skipping the call when the padding already matches avoids a new layout pass on
                // every insets dispatch. A window without a content view is left untouched.
                if (content != null && content.paddingBottom != bottom) {
                    content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bottom)
                }
                // The insets are returned unconsumed, so views further down still receive them.
                return insets
            }
        }
    }

    // Fresco's AnimatedFactoryV2Impl decodes GIFs itself (library code, no app kind).

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Child-view clicks are routed by kind. Kinds 0, 18 and 21 are handled explicitly, and all
        // others treat target as a DetailItemProvider that shows collocation items.
        when (kind) {
            0 -> {
                val activity = target as GroupBuyListActivity
                // The safe cast skips rows that are not recommendation models rather than
                // crashing.
                val model = adapter.getItem(position) as? GNRecommendInfoModel
                if (model != null) {
                    FishCommLinkUtil.getInstance(activity)
                        .bannerClick(CommLinkModel(model.target, model.target_val, ""))
                }
            }

            18 -> {
                val fragment = target as GoodsCommentFragment
                val item = adapter.getItem(position) as GoodsDetailItemModel
                val evalModel = item.data as ProductEvalModel
                // Only the avatar view reacts; clicks on other child views of a comment row are
                // ignored.
                if (view.id == R.id.user_avatar) {
                    val activity = fragment.requireActivity()
                    ScaffoldLayout.openUserInfo(activity, 0, evalModel.info.user_id)
                }
            }

            21 -> {
                val activity = target as GoodsDetailActivity
                when (view.id) {
                    R.id.rl_more_goods_comments, R.id.stv_view_more_comment, R.id.tvComment -> {
                        // isFastClick guards against a double tap adding two comment fragments on
                        // top of each other.
                        if (!CommonUtils.isFastClick()) {
                            val commentFragment = GoodsCommentFragment()
                            val bundle = Bundle()
                            bundle.putString("goodsId", activity.goodsId)
                            // The comment fragment reads the goods id from the "goodsId" argument
                            // key.
                            commentFragment.arguments = bundle
                            // The fragment is kept on the activity so the activity can refer to it
                            // after it has been added.
                            activity.commentFragment = commentFragment
                            val supportFragmentManager = activity.supportFragmentManager
                            FragmentUtils.add(supportFragmentManager, commentFragment, R.id.fl_comment_container)
                        }
                    }

                    // Opens the SKU popup with the "add_cart" action and a fixed label string.
                    R.id.rl_select_goods_type -> activity.showSkuPopup("\u52a0\u5165\u8d2d\u7269\u8f66", "add_cart")

                    R.id.user_avatar -> {
                        val item = adapter.getItem(position) as GoodsDetailItemModel?
                        val evalModel = item?.data as ProductEvalModel?
                        if (evalModel != null) {
                            val info = evalModel.info
                            ScaffoldLayout.openUserInfo(activity, 0, info?.user_id)
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                val popup = target as DetailItemProvider
                val item = adapter.getItem(position) as CollocationItem?
                val id = view.id
                // A tap on ctl_layout opens the goods detail. A tap on img_item_add_cart starts
                // the add-to-cart flow, and other child ids do nothing.
                if (id != R.id.ctl_layout) {
                    if (id == R.id.img_item_add_cart) {
                        // The network check runs before the login check. Offline users see a toast
                        // and never reach the login prompt.
                        if (!CommonUtils.isNetworkConnected(popup.mContext)) {
                            ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38")
                        } else if (CommonUtils.checkLogin(popup.mContext)) {
                            // The helper's context is set right away because the subscriber below
                            // receives the helper and uses that context.
                            val cartHelper = ClickListener(10, false)
                            val context = popup.mContext
                            cartHelper.mContext = context
                            if (item != null) {
                                val goodsId = item.goods_id
                                val observer = AddressOrderSubscriber(context, item, cartHelper)
                                val request = ApiRequest.forModule("/appv2/goods/prices")
                                request.method = 1
                                request.cacheMode = 2
                                request.putParam("goods_id", goodsId)
                                // The price lookup runs on the IO scheduler, and its result is
                                // mapped by the two mappers and delivered to the subscriber on the
                                // main thread.
                                request.createObservable().map(GoodsServicePopupLoader()).map(ResponseMapper.GOODS_MAPPER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
                            }
                            // observeOn posts results to a later main-thread message, so this
                            // listener is set before any result reaches the subscriber.
                            cartHelper.listener = CollocationCallbackDispatcher(popup, 2)
                        }
                    }
                } else if (item != null) {
                    // Detail navigation starts from whatever activity is on top, because the
                    // provider only exposes a context.
                    val activity = ActivityUtils.getTopActivity()
                    GoodsNavigator.openGoodsDetailWithStat(activity, item.goods_id, null)
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only kind 4 handles results; any other kind ignores the result.
        when (kind) {
            4 -> {
                val activity = target as LotterBuyActivity
                // Only RESULT_OK with a coupon extra updates the coupon; cancels and missing
                // data leave it unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The extra is read as a generic Parcelable and then cast, so an extra of
                        // a different type fails the cast.
                        val coupon = data.getParcelableExtra<Parcelable>("coupon") as CouponModel?
                        if (coupon != null) {
                            activity.showCoupon(coupon)
                        }
                    }
                }
            }

            // PictureSelector's system album launcher hands its result to its listener itself (library code, no app kind).
        }
    }

    override fun onClick(dialog: BottomMenu, text: CharSequence, index: Int): Boolean {
        // Whatever kind is set, the chosen menu text is handed to target as an
        // OnOperateSelectedListener.
        val callback = target as OnOperateSelectedListener
        callback.onSelected(text.toString())
        return false
    }

    override fun onClickImage(v: View, tag: Any?, position: Int) {
        val activity = target as SwitchCityActivity
        val cityModel = tag as HotCityConfigModel
        // The hot-city entry is resolved against the local region database by short name. The
        // selection is then built from the database row, not from the config entry.
        val regionCity = CityDBManager.getInstance().getRegionCity(cityModel.short_name)
        val citySortModel = CitySortModel()
        citySortModel.setShort_name(regionCity.short_name)
        citySortModel.code = regionCity.code
        activity.selectCity(citySortModel)
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Kinds 1, 10, 13, 14, 19, 25 and 26 are handled explicitly, and all others treat target
        // as a SearchGoodsFragment.
        when (kind) {
            1 -> {
                val fragment = target as OrderStateFragment
                val model = adapter.getItem(position) as? GNOrderItemDetailModel
                if (model != null) {
                    val info = model.info
                    // Each level of the order model is null-checked, so rows without an order id
                    // do nothing.
                    if (info != null) {
                        val orderId = info.order_id
                        if (orderId != null) {
                            // The order id is passed as the value of a "groupon_order_detail" link
                            // and resolved by the shared link handler.
                            AppHelpers.followLink(
                                "groupon_order_detail", orderId, null,
                                FishCommLinkUtil.getInstance(fragment.requireActivity())
                            )
                        }
                    }
                }
            }

            10 -> {
                val popup = target as GoodsCateLabelPopup
                val listener = popup.labelAdapter
                if (listener != null) {
                    val item = adapter.getItem(position) as InitInfoConfigModel.Store.Cate
                    val cateId = item.cateId.toString()
                    // The label adapter's own target must be a GoodsCateListActivity, which
                    // receives the category id as a string.
                    val activity = listener.target as GoodsCateListActivity
                    activity.selectCate(cateId)
                }
                // The close icon is clicked programmatically whether or not a category was
                // applied, so its click handler runs in both cases.
                popup.closeIcon.performClick()
            }

            13 -> {
                val activity = target as SearchActivity
                // The item's toString() becomes the search query, so any item type works as long
                // as its text form is the keyword.
                activity.openResult(adapter.getItem(position).toString())
            }

            14 -> {
                val activity = target as GoodsListByTagActivity
                val goods = adapter.getItem(position) as? Goods
                if (goods != null) {
                    val goodsId = goods.goods_id
                    val intent = Intent(activity, GoodsDetailActivity::class.java)
                    intent.putExtra("goodsId", goodsId)
                    // stat_param is put explicitly as a null String, so the detail screen finds
                    // the key present with no value.
                    intent.putExtra("stat_param", null as String?)
                    activity.startActivity(intent)
                }
            }

            19 -> {
                val activity = target as SecondHandPublishActivity
                val item = adapter.getItem(position) as TypedValue2
                // Type 3 is the "add image" cell
                if (item.kind == 3) {
                    // The remaining picker allowance is 9 minus the images already collected. For
                    // example, with 4 collected the picker allows 5 more. The picked images come
                    // back through a MultiActionHandler of kind 28.
                    PictureSelectorHelper.selectImage(
                        activity, 9 - activity.collectImages().size, null,
                        MultiActionHandler(activity, 28)
                    )
                }
            }

            25 -> {
                // RecommendGoodsFragment is an import alias for androidx Fragment, so any fragment
                // is accepted as target here.
                val fragment = target as RecommendGoodsFragment
                val goods = adapter.getItem(position) as? Goods
                if (goods != null) {
                    val activity = fragment.requireActivity()
                    GoodsNavigator.openGoodsDetailWithStat(activity, goods.goods_id, null)
                }
            }

            26 -> {
                val context = target as IxraRioSearchHistoryActivity
                // A non-String item fails this cast; the keyword travels to the result screen
                // under the "text" extra.
                val keyword = adapter.getItem(position) as String
                val intent = Intent(context, IxraRioSearchResultActivity::class.java)
                intent.putExtra("text", keyword)
                context.startActivity(intent)
            }

            else -> {
                val fragment = target as SearchGoodsFragment
                // The safe cast skips rows that are not Goods, matching the handling for kinds 14
                // and 25.
                val goods = adapter.getItem(position) as? Goods
                if (goods != null) {
                    val activity = fragment.requireActivity()
                    GoodsNavigator.openGoodsDetailWithStat(activity, goods.goods_id, null)
                }
            }
        }
    }

}
