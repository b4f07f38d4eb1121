/*
 * Binds the rows of several detail lists in a multi-type BaseItemProvider. The constructor's
 * viewType index is matched in parallel when blocks to choose the type code the adapter sees, the
 * layout to inflate, how convert() fills that layout, and what onClick() does. Rows arrive as Any?
 * and are cast to the wrapper each index expects: TaggedValue, TypedData, HeaderItemWrapper,
 * GoodsDetailItemModel or TypedValue2. The adapter must therefore give each delegate only rows of
 * that shape. Clicks go to listener objects that carry the model and an integer code, or to the
 * adapter's child-click callback through registered view ids. The companion swaps section rows of
 * the top seckill detail activity when a tab is chosen, and also fills rows of TextViews and store
 * image slots.
 */
package app.click


import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import app.dormelix.click.ActionClickListener
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.local.threads.LocalBannerAdapter
import app.click2.ClickListener
import cn.carbs.android.expandabletextview.library.ExpandableTextView
import com.baidu.platform.comapi.map.AppHelpers
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.IntroImageModel
import com.quatenix.dormelix.Classes.mall.goods.detail.postlist.GoodsPostListActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.common.util.JumpLinkUtils
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailTipsModel
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetialItemDescModel
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillTag
import com.quatenix.dormelix.ui.mall.seckill.model.SeckillDataModel
import com.quatenix.dormelix.ui.mall.seckill.view.SeckillProgressView
import com.quatenix.dormelix.ui.mall.shoppingcart.model.GoodsTipsModel
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import app.util2.ImageLoader
import data.holder.TypedValue2
import app.pond.model.PondModel
import progress.StatusTimeLayoutListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import mall.seckill.SeckillCountdownHolder
import mall.seckill.SeckillTabClickListener
import shop.model.ShopSearchResult as ShopInfoDescModel
import shop.model.TypedData
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import app.tag.TaggedValue
import listitem.HeaderItemWrapper

/**
 * One delegate instance serves one viewType. viewType() gives the item type code, layout() the
 * layout, convert() binds the item and onClick() handles an item click, all chosen by the same
 * viewType.
 */
class DetailItemDelegate(val viewType: Int) : BaseItemProvider<Any?, BaseViewHolder>() {

    /**
     * Maps the constructor index to the item type code the adapter matches rows against; for
     * example, a delegate built with 13 reports 1009, and any index above 26 falls through to 1.
     */
    override fun viewType(): Int {
        return when (viewType) {
            0 -> 11
            1 -> 21
            2 -> 22
            3 -> 23
            4 -> 19
            5 -> 15

            6 -> 13
            7 -> 3

            8 -> 118
            9 -> 110
            10 -> 115
            11 -> 116
            12 -> 117

            13 -> 1009


            14 -> 1029
            15 -> 1006


            16 -> 1008
            17 -> 1007

            18 -> 1024
            19 -> 1023
            20 -> 1020
            21 -> 1021
            22 -> 1022
            23 -> 113
            24 -> 112
            25 -> 3 //添加
            26 -> 2 //展示
            else -> 1 //样例
        }
    }

    /**
     * Chooses the layout by the same index as viewType(); any index above 26 inflates the
     * sample-photo layout, which the else branch of convert() fills.
     */
    override fun layout(): Int {
        return when (viewType) {
            0 -> R.layout.syrinex_detail_infodesc_recycle_item // 详情描述 标题
            1 -> R.layout.fishingpond_detail_item_desc  // 详情描述 内容
            2 -> R.layout.fishingpond_detail_item_fishs
            3 -> R.layout.fishingpond_detail_item_lables
            4 -> R.layout.fishingpond_detail_item_rule   // 钓场规则
            5 -> R.layout.fishingpond_detail_item_tips
            6 -> R.layout.fishingpond_list_recycle_item  // 钓场列表信息

            7 -> R.layout.syrinex_detail_infodesc_recycle_item
            8 -> R.layout.mall_home_v3_store_four_01_recycle_item
            9 -> R.layout.mall_home_v3_store_img_01_recycle_item
            10 -> R.layout.mall_home_v3_store_three_01_recycle_item
            11 -> R.layout.mall_home_v3_store_two_01_recycle_item
            12 -> R.layout.mall_home_v3_store_two_02_recycle_item

            13 -> R.layout.mall_goods_detail_item_ad

            14 -> R.layout.mall_goods_detail_item_comment_footer
            15 -> R.layout.mall_goods_detail_item_comment_header

            16 -> R.layout.mall_goods_detail_item_threads_list
            17 -> R.layout.mall_goods_detail_item_threads_header

            18 -> R.layout.seckill_detail_empty_comment_recycle_item
            19 -> R.layout.mall_goods_detail_item_intro_image
            20 -> R.layout.seckill_detail_price_recycle_item
            21 -> R.layout.seckill_detail_service_recycle_item
            22 -> R.layout.seckill_detail_tab_recycle_item
            23 -> R.layout.shoppingcart_v3_divider_recycle_item
            24 -> R.layout.shoppingcart_v3_goods_tips_recycle_item
            25 -> R.layout.fishingpond_add_photo_recycle_item_add
            26 -> R.layout.fishingpond_add_photo_recycle_item_normal
            else -> R.layout.fishingpond_add_photo_recycle_item_sample
        }
    }

    /**
     * Fills the holder for one row. Each branch first casts the row to the wrapper its index
     * expects, so a row of another shape throws ClassCastException before any view is touched.
     * Views that a branch does not set keep whatever an earlier binding of the same holder left in
     * them.
     */
    override fun convert(helper: BaseViewHolder, taggedValue: Any?, position: Int) {
        when (viewType) {
            0 -> {
                // The row is a TaggedValue whose value is the description model; total decides the
                // count text and pondId decides whether the more link shows.
                val model = (taggedValue as TaggedValue).value as PondDetialItemDescModel
                with(helper) {
                    setText(R.id.tv_text, model.text)
                    // A total of zero or less shows the fixed no-comment text; otherwise the count
                    // sits between full-width brackets, so a total of 8 renders as （8条）.
                    if (model.total <= 0) {
                        setText(R.id.tv_total, "（暂无评论）")
                    } else {
                        setText(R.id.tv_total, "（" + model.total + "条）")
                    }


                    // Without a pondId, both the more link and the count become INVISIBLE, which
                    // keeps their space in the layout, and no click listener is attached.
                    if (TextUtils.isEmpty(model.pondId)) {
                        getView<View>(R.id.tv_more).setVisibility(View.INVISIBLE)
                        getView<View>(R.id.tv_total).setVisibility(View.INVISIBLE)
                    } else {
                        getView<View>(R.id.tv_more).setVisibility(View.VISIBLE)
                        getView<View>(R.id.tv_total).setVisibility(View.VISIBLE)

                        // The tap on the more link goes to ClickHandler with this model and the
                        // code 0.
                        helper.getView<View>(R.id.tv_more).setOnClickListener(ClickHandler(model, 0))
                    }
                }

            }

            1 -> {
                val model = (taggedValue as TaggedValue).value as TargetModel
                // Only desc of the TargetModel is used, and ExpandableTextView takes it through
                // its own setText.
                helper.getView<ExpandableTextView>(R.id.tv_des).setText(model.desc)
            }

            2 -> {
                val model = (taggedValue as TaggedValue).value as TargetModel
                // The TargetModel's title fills the single fish text view.
                helper.setText(R.id.tv_fishs, model.title)
            }

            3 -> {
                val item = taggedValue as TaggedValue
                helper.getView<LinearLayout>(R.id.ll_lables)
                item.value!!
                // binding this item always fails with a ClassCastException
                throw ClassCastException()
            }

            4 -> {
                val item = taggedValue as TaggedValue
                val model = item.value as TargetModel
                helper.setText(R.id.tv_pond_rule, model.desc)

                // Unlike the other TaggedValue branches, this listener is given the whole
                // TaggedValue rather than its value, with the code 3.
                helper.getView<View>(R.id.rl_rule).setOnClickListener(ClickHandler(item, 3))
            }

            5 -> {
                val model = (taggedValue as TaggedValue).value as PondDetailTipsModel
                val tvTitle = helper.getView<TextView>(R.id.tv_title)
                tvTitle.text = model.title
                // title_color is applied only when it is non-empty and starts with '#'.
                // Color.parseColor still throws IllegalArgumentException for a string that has the
                // prefix but is not a valid color.
                if (!TextUtils.isEmpty(model.title_color)) {
                    if (model.title_color.startsWith("#")) {
                        tvTitle.setTextColor(Color.parseColor(model.title_color))
                    }
                }
                helper.setText(R.id.tv_desc, model.desc)
            }


            6 -> {
                // The row holds a PondModel; its thumb loads into a Fresco SimpleDraweeView from
                // the URI string.
                val cover = (taggedValue as TaggedValue).value as PondModel
                helper.getView<SimpleDraweeView>(R.id.sdr_pond_thumb).setImageURI(cover.thumb)
                helper.setText(R.id.tv_pond_name, cover.name)

                // fillTextViews shows one child TextView per list entry in ll_pond_type and
                // ll_verify and hides the rest, so both layouts must hold only TextViews.
                fillTextViews(
                    helper.getView(R.id.ll_pond_type),
                    cover.pond_type
                )
                fillTextViews(helper.getView(R.id.ll_verify), cover.verify)

                helper.setText(R.id.tv_pond_addr, cover.address)

                helper.setText(R.id.tv_pond_distance, cover.distance)
                // Distance and fish text collapse with GONE when empty, so the row closes up
                // around them instead of leaving blank space.
                helper.getView<View>(R.id.tv_pond_distance).setVisibility(
                    if (!TextUtils.isEmpty(
                            cover.distance
                        )
                    ) View.VISIBLE else View.GONE
                )


                helper.setText(R.id.tv_pond_fishs, cover.fishs)
                helper.getView<View>(R.id.tv_pond_fishs).setVisibility(
                    if (!TextUtils.isEmpty(
                            cover.fishs
                        )
                    ) View.VISIBLE else View.GONE
                )
                // An empty total_comment is replaced by fixed placeholder text rather than left
                // blank.
                if (TextUtils.isEmpty(cover.total_comment)) {
                    helper.setText(R.id.tv_pond_total_comment, "暂无评论")
                } else {
                    helper.setText(
                        R.id.tv_pond_total_comment,
                        cover.total_comment
                    )
                }

                helper.setText(R.id.tv_pond_price, cover.price)
                // A non-empty desc gets a styled prefix. The spannable is built once and cached on
                // the model in descSpannable, so later binds of the same PondModel reuse it, and a
                // desc changed after the first bind does not rebuild it.
                if (!TextUtils.isEmpty(cover.desc)) {
                    if (cover.descSpannable == null) {
                        val spanBuilder = SimplifySpanBuild()
                        // The prefix unit uses a fixed color at size 11, and the plain desc text
                        // is appended after it.
                        val styleUnit = SpecialTextUnit("简介：", Color.parseColor("#666666"), 11f)
                        styleUnit.A()
                        spanBuilder.append(styleUnit)
                        spanBuilder.append(cover.desc)
                        cover.descSpannable = spanBuilder.build()
                    }
                    helper.setText(
                        R.id.tv_pond_desc,
                        cover.descSpannable
                    )
                } else {
                    // Without desc, fixed placeholder text fills the description line.
                    helper.setText(R.id.tv_pond_desc, "暂无简介")
                }
            }

            7 -> {
                // Uses the same header layout as index 0, but the row is a TypedData carrying shop
                // data and the check uses shopId. The count follows the same rule, so a total of 3
                // gives （3条）.
                val descModel = (taggedValue as TypedData).data as ShopInfoDescModel

                with(helper) {
                    setText(R.id.tv_text, descModel.text)
                    if (descModel.total <= 0) {
                        setText(R.id.tv_total, "（暂无评论）")
                    } else {
                        setText(R.id.tv_total, "（" + descModel.total + "条）")
                    }


                    if (TextUtils.isEmpty(descModel.shopId)) {
                        getView<View>(R.id.tv_more).setVisibility(View.INVISIBLE)
                        getView<View>(R.id.tv_total).setVisibility(View.INVISIBLE)
                    } else {
                        getView<View>(R.id.tv_more).setVisibility(View.VISIBLE)
                        getView<View>(R.id.tv_total).setVisibility(View.VISIBLE)

                        // The more link passes the shop model to ClickListener with the code 2.
                        helper.getView<View>(R.id.tv_more).setOnClickListener(
                            ClickListener(
                                descModel,
                                2
                            )
                        )
                    }
                }
            }


            8 -> {
                // The HeaderItemWrapper carries a HeaderItemModel; sub_bg_color paints the whole
                // item only when it starts with '#'.
                val headerItemModel = (taggedValue as HeaderItemWrapper<*>).data as HeaderItemModel
                if (!TextUtils.isEmpty(headerItemModel.sub_bg_color)) {
                    if (headerItemModel.sub_bg_color.startsWith("#"))
                        helper.itemView.setBackgroundColor(Color.parseColor(headerItemModel.sub_bg_color))
                }

                // Slots 0 to 3 fill the four images in order; bindSubImage skips any slot past the
                // end of sub_data and leaves that image untouched.
                bindSubImage(helper, headerItemModel, R.id.iv_four_01, 0)
                bindSubImage(helper, headerItemModel, R.id.iv_four_02, 1)
                bindSubImage(helper, headerItemModel, R.id.iv_four_03, 2)
                bindSubImage(helper, headerItemModel, R.id.iv_four_04, 3)
            }

            9 -> {
                val headerItemModel = (taggedValue as HeaderItemWrapper<*>).data as HeaderItemModel

                // Only the first sub_data entry is used: its bg_img fills the single image, and
                // tapping it goes to TargetModelClickListener with that entry.
                val storeColImg = helper.getView<ImageView>(R.id.iv_store_01)
                if (headerItemModel.sub_data.size > 0) {
                    val subData = headerItemModel.sub_data.get(0)
                    ImageLoader.loadImage(storeColImg, subData.bg_img)
                    storeColImg.setOnClickListener(TargetModelClickListener(subData))
                }
            }

            10 -> {
                val headerItemModel = (taggedValue as HeaderItemWrapper<*>).data as HeaderItemModel
                if (!TextUtils.isEmpty(headerItemModel.sub_bg_color)) {
                    if (headerItemModel.sub_bg_color.startsWith("#"))
                        helper.itemView.setBackgroundColor(Color.parseColor(headerItemModel.sub_bg_color))
                }
                // Fills three slots from sub_data: index 0 on the left, 1 at top right and 2 at
                // bottom right. Each slot is filled only when the list is long enough, so with two
                // entries the bottom-right image stays untouched.
                val ivLeftBg = helper.getView<ImageView>(R.id.iv_left_bg)

                if (headerItemModel.sub_data != null && headerItemModel.sub_data.size > 0) {

                    val subData = headerItemModel.sub_data.get(0)
                    ImageLoader.loadImage(ivLeftBg, subData.bg_img)
                    ivLeftBg.setOnClickListener(TargetModelClickListener(subData))


                    // The left slot also shows up to two sec_data entries, each with an image and
                    // a desc line; entries past the second are ignored.
                    if (subData.sec_data != null) {
                        if (subData.sec_data.size > 0) {
                            val qivLbImg1 =
                                helper.getView<SimpleDraweeView>(R.id.qiv_lb1_img)
                            qivLbImg1.setImageURI(subData.sec_data.get(0).bg_img)
                            helper.setText(R.id.stv_lb1_desc, subData.sec_data.get(0).desc)
                        }
                        if (subData.sec_data.size > 1) {
                            val qivLbImg2 =
                                helper.getView<SimpleDraweeView>(R.id.qiv_lb2_img)
                            qivLbImg2.setImageURI(subData.sec_data.get(1).bg_img)
                            helper.setText(R.id.stv_lb2_desc, subData.sec_data.get(1).desc)
                        }
                    }
                }


                // The top-right slot takes sub_data[1] and uses only the first image of its
                // sec_data, as a thumbnail.
                val ivRightTopBg = helper.getView<ImageView>(R.id.iv_right_top_bg)

                if (headerItemModel.sub_data != null && headerItemModel.sub_data.size > 1) {

                    val subData = headerItemModel.sub_data.get(1)
                    ImageLoader.loadImage(ivRightTopBg, subData.bg_img)
                    ivRightTopBg.setOnClickListener(TargetModelClickListener(subData))


                    if (subData.sec_data != null && subData.sec_data.size > 0) {
                        ImageLoader.loadImage(
                            helper.getView<ImageView>(R.id.iv_right_top_thumb),
                            subData.sec_data.get(0).bg_img
                        )
                    }
                }


                // The bottom-right slot repeats the top-right steps with sub_data[2].
                val ivRightBottomBg =
                    helper.getView<ImageView>(R.id.iv_right_bottom_bg)

                if (headerItemModel.sub_data != null && headerItemModel.sub_data.size > 2) {

                    val subData = headerItemModel.sub_data.get(2)
                    ImageLoader.loadImage(ivRightBottomBg, subData.bg_img)
                    ivRightBottomBg.setOnClickListener(TargetModelClickListener(subData))


                    if (subData.sec_data != null && subData.sec_data.size > 0) {
                        ImageLoader.loadImage(
                            helper.getView<ImageView>(R.id.iv_right_bottom_thumb),
                            subData.sec_data.get(0).bg_img
                        )
                    }

                }

            }

            11 -> {
                // Two-column store row: sub_data[0] fills the left side and sub_data[1] the right,
                // each with up to two sec_data image-and-text pairs.
                val headerItemModel = (taggedValue as HeaderItemWrapper<*>).data as HeaderItemModel
                if (!TextUtils.isEmpty(headerItemModel.sub_bg_color)) {
                    if (headerItemModel.sub_bg_color.startsWith("#"))
                        helper.itemView.setBackgroundColor(Color.parseColor(headerItemModel.sub_bg_color))
                }
                val ivLeftBg = helper.getView<ImageView>(R.id.iv_left_bg)

                if (headerItemModel.sub_data != null && headerItemModel.sub_data.size > 0) {

                    val subData = headerItemModel.sub_data.get(0)
                    ImageLoader.loadImage(ivLeftBg, subData.bg_img)
                    ivLeftBg.setOnClickListener(TargetModelClickListener(subData))


                    if (subData.sec_data != null) {
                        if (subData.sec_data.size > 0) {
                            val qivLbImg1 =
                                helper.getView<SimpleDraweeView>(R.id.qiv_lb1_img)
                            qivLbImg1.setImageURI(subData.sec_data.get(0).bg_img)
                            helper.setText(R.id.stv_lb1_desc, subData.sec_data.get(0).desc)
                        }
                        if (subData.sec_data.size > 1) {
                            val qivLbImg2 =
                                helper.getView<SimpleDraweeView>(R.id.qiv_lb2_img)
                            qivLbImg2.setImageURI(subData.sec_data.get(1).bg_img)
                            helper.setText(R.id.stv_lb2_desc, subData.sec_data.get(1).desc)
                        }
                    }
                }

                // The right side repeats the left side's steps against the rb view ids.
                val ivRightBg = helper.getView<ImageView>(R.id.iv_right_bg)

                if (headerItemModel.sub_data != null && headerItemModel.sub_data.size > 1) {

                    val subData = headerItemModel.sub_data.get(1)
                    ImageLoader.loadImage(ivRightBg, subData.bg_img)
                    ivRightBg.setOnClickListener(TargetModelClickListener(subData))


                    if (subData.sec_data != null) {
                        if (subData.sec_data.size > 0) {
                            val qivLbImg1 =
                                helper.getView<SimpleDraweeView>(R.id.qiv_rb1_img)
                            qivLbImg1.setImageURI(subData.sec_data.get(0).bg_img)
                            helper.setText(R.id.stv_rb1_desc, subData.sec_data.get(0).desc)
                        }
                        if (subData.sec_data.size > 1) {
                            val qivLbImg2 =
                                helper.getView<SimpleDraweeView>(R.id.qiv_rb2_img)
                            qivLbImg2.setImageURI(subData.sec_data.get(1).bg_img)
                            helper.setText(R.id.stv_rb2_desc, subData.sec_data.get(1).desc)
                        }
                    }
                }
            }

            12 -> {
                // Like index 11, but each side shows a single thumbnail from its first sec_data
                // entry and no desc text.
                val headerItemModel = (taggedValue as HeaderItemWrapper<*>).data as HeaderItemModel
                if (!TextUtils.isEmpty(headerItemModel.sub_bg_color)) {
                    if (headerItemModel.sub_bg_color.startsWith("#"))
                        helper.itemView.setBackgroundColor(Color.parseColor(headerItemModel.sub_bg_color))
                }
                val ivLeftBg = helper.getView<ImageView>(R.id.iv_left_img)

                if (headerItemModel.sub_data != null && headerItemModel.sub_data.size > 0) {

                    val subData = headerItemModel.sub_data.get(0)
                    ImageLoader.loadImage(ivLeftBg, subData.bg_img)
                    ivLeftBg.setOnClickListener(TargetModelClickListener(subData))


                    if (subData.sec_data != null) {
                        if (subData.sec_data.size > 0) {
                            ImageLoader.loadImage(
                                helper.getView<ImageView>(R.id.iv_left_thumb),
                                subData.sec_data.get(0).bg_img
                            )
                        }
                    }
                }

                val ivRightBg = helper.getView<ImageView>(R.id.iv_right_img)

                if (headerItemModel.sub_data != null && headerItemModel.sub_data.size > 1) {

                    val subData = headerItemModel.sub_data.get(1)
                    ImageLoader.loadImage(ivRightBg, subData.bg_img)
                    ivRightBg.setOnClickListener(TargetModelClickListener(subData))


                    if (subData.sec_data != null) {
                        if (subData.sec_data.size > 0) {
                            val qivLbImg1 =
                                helper.getView<ImageView>(R.id.iv_right_thumb)
                            ImageLoader.loadImage(qivLbImg1, subData.sec_data.get(0).bg_img)
                        }
                    }
                }
            }

            13 -> {
                // Here the row is the GoodsDetailItemModel itself, and data must be the list of
                // TargetModel the banner shows. The generic cast is unchecked, so a list of
                // another element type fails only when its entries are read.
                val realModel = taggedValue as GoodsDetailItemModel
                val list = realModel.data as MutableList<TargetModel>

                val rewards2Banner = helper.getView<Banner<*, *>>(R.id.goods_ad_banner)
                if (rewards2Banner != null) {
                    // The ad banner does not loop on its own and gets setIntercept(false).
                    // setIndicator returns the banner, which then takes a LocalBannerAdapter built
                    // with the list and 2, plus the context.
                    rewards2Banner.isAutoLoop(false)
                    rewards2Banner.setIntercept(false)
                    val indicatorBanner = rewards2Banner.setIndicator(CircleIndicator(mContext))
                    val bannerAdapter = LocalBannerAdapter(list, 2)
                    bannerAdapter.context = mContext
                    indicatorBanner.setAdapter(bannerAdapter)
                }
            }

            14 -> {
                // Nothing is read from the row; registering stv_view_more_comment as a child click
                // id sends taps on it to the adapter's item-child click listener.
                val realModel = taggedValue as GoodsDetailItemModel?
                helper.addOnClickListener(R.id.stv_view_more_comment)
            }

            15 -> {
                // data holds the comment count; a null value, or one whose text is "0", hides the
                // more-comments link and shows the fixed no-review text.
                val realModel = taggedValue as GoodsDetailItemModel
                val tvCommentTotal =
                    helper.getView<TextView>(R.id.tv_comment_total)
                if (realModel.data == null || realModel.data.toString() == "0") {
                    helper.getView<View>(R.id.tv_more_comments)
                        .setVisibility(View.INVISIBLE)
                    tvCommentTotal.setText(" ( 暂无点评 )")
                } else {
                    // Any other count is shown through toString, so data of 12 gives ( 12条 ), and
                    // rl_more_goods_comments becomes a child click target.
                    tvCommentTotal.setText(" ( " + realModel.data.toString() + "条 )")
                    helper.addOnClickListener(R.id.rl_more_goods_comments)
                }
            }

            16 -> {
                // data must be the list of thread TargetModels; its size picks the banner height
                // below.
                val realModel = taggedValue as GoodsDetailItemModel
                val list = realModel.data as MutableList<TargetModel>


                val threadsBanner = helper.getView<Banner<*, *>>(R.id.goods_thread_banner)

                val layoutParams = threadsBanner.layoutParams

                // A single thread uses a banner height of 95 and several use 113, both converted
                // through SizeUtils.dp2px. The height has to be set before the layout params are assigned
                // back.
                if (list.size == 1) {
                    layoutParams.height = SizeUtils.dp2px(95f)
                } else {
                    layoutParams.height = SizeUtils.dp2px(113f)
                }

                threadsBanner.layoutParams = layoutParams

                // The threads banner loops on its own every 5000 ms with a circle indicator, and
                // its LocalBannerAdapter is built with the list and 3.
                val indicatorBanner = threadsBanner.isAutoLoop(true)
                    .setIntercept(false)
                    .setLoopTime(5000)
                    .setIndicator(CircleIndicator(mContext))
                val bannerAdapter = LocalBannerAdapter(list, 3)
                bannerAdapter.context = mContext
                indicatorBanner.setAdapter(bannerAdapter)
            }
            17 -> {
                // The threads header binds nothing here; onClick() reads its data as the goods id
                // when it is tapped.
                val realModel = taggedValue as GoodsDetailItemModel?
            }
            18 -> {
                // The empty-comment row has no data to bind.
                val realModel = taggedValue as GoodsDetailItemModel?
            }

            19 -> {
                val imageModel = (taggedValue as GoodsDetailItemModel).data as IntroImageModel

                val sdrvImage = helper.getView<SimpleDraweeView>(R.id.iv_intro)

                // Intro images keep their own proportions: width 750 and height 1000 give the
                // ratio "750:1000", and a zero in either size falls back to a square "1:1".
                var ratio = "1:1"

                if (imageModel.width != 0 && imageModel.height != 0) {
                    ratio = "" + imageModel.width + ":" + imageModel.height
                }
                // The view's layout params must be ConstraintLayout's, because the ratio is written
                // into their dimensionRatio. Other layout params would fail this cast.
                val layoutParams = sdrvImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = ratio
                sdrvImage.layoutParams = layoutParams

                sdrvImage.setImageURI(imageModel.url)
            }

            20 -> {
                // This branch needs the holder to be a SeckillCountdownHolder, so the adapter must
                // create holders of that type for this row. goodsDetail is assigned before
                // updateCountdown() is called.
                val holder = helper as SeckillCountdownHolder
                val realModel = taggedValue as GoodsDetailItemModel
                val infoModel = realModel.data as GoodsDetailInfoModel
                holder.goodsDetail = infoModel
                holder.updateCountdown()

                // The price is a single spannable: the currency sign at 14sp, then
                // seckill_price_text at 28sp in bold. Each size or style call applies to the text
                // appended just before it, and create() writes the result into tv_price.
                val priceSpan = SpanUtils.with(holder.getView<TextView>(R.id.tv_price))
                priceSpan.append("¥")
                priceSpan.setFontSize(14, true)
                priceSpan.append(infoModel.seckill_price_text)
                priceSpan.setFontSize(28, true)
                priceSpan.setBold()
                priceSpan.create()
                holder.setText(R.id.tv_svip_flag, infoModel.limit_text)
                // The market price is shown with a strikethrough.
                val marketPriceSpan = SpanUtils.with(holder.getView<TextView>(R.id.tv_market_price))
                marketPriceSpan.append(infoModel.market_price_text)
                marketPriceSpan.setStrikethrough()
                marketPriceSpan.create()
                // countdown_text fills both countdown lines: tv_countdown_text1 here and
                // tv_countdown_text2 further down.
                holder.setText(R.id.tv_countdown_text1, infoModel.countdown_text)
                holder.setText(R.id.tv_title, infoModel.title)

                val tvSubTitle = holder.getView<TextView>(R.id.tv_sub_title)
                // Subtitle, note and countdown button are each hidden with GONE when their text is
                // empty.
                if (TextUtils.isEmpty(infoModel.sub_title)) {
                    tvSubTitle.visibility = View.GONE
                } else {
                    tvSubTitle.text = infoModel.sub_title
                }
                val tvNote = holder.getView<TextView>(R.id.tv_note)
                if (TextUtils.isEmpty(infoModel.note)) {
                    tvNote.visibility = View.GONE
                } else {
                    tvNote.text = infoModel.note
                }
                val tvCountdownBtn = holder.getView<TextView>(R.id.stv_countdown_btn_text)
                if (TextUtils.isEmpty(infoModel.countdown_btn_text)) {
                    tvCountdownBtn.visibility = View.GONE
                } else {
                    tvCountdownBtn.text = infoModel.countdown_btn_text
                }
                holder.setText(R.id.tv_countdown_text2, infoModel.countdown_text)
                holder.setText(R.id.tv_booking_num, infoModel.booking_num_text)

                val progressView = holder.getView<SeckillProgressView>(R.id.spv_progress)
                val statusLight = infoModel.status_light
                val statusLightTime = infoModel.status_light_time
                // normalColor reads the view's redColor and highlightColor its lightGrayColor, so
                // a "highlighted" step here is drawn in the gray color.
                val normalColor = progressView.redColor
                val highlightColor = progressView.lightGrayColor
                val highlightTextColor = progressView.darkGrayColor

                // steps before the current status are drawn in the normal color with white text
                val firstBg: Int
                val secondBg: Int
                val thirdBg: Int
                val firstText: Int
                val secondText: Int
                val thirdText: Int
                val firstLineColor: Int
                val secondLineColor: Int
                // status_light chooses how many steps take normalColor. With 0 all three stay
                // gray. With 1 only step one is colored. With 2 steps one and two and the first
                // divider are colored. Any other value, negative ones included, colors every step
                // and both dividers.
                when (statusLight) {
                    0 -> {
                        firstBg = highlightColor
                        secondBg = highlightColor
                        thirdBg = highlightColor
                        firstText = highlightTextColor
                        secondText = highlightTextColor
                        thirdText = highlightTextColor
                        firstLineColor = highlightColor
                        secondLineColor = highlightColor
                    }
                    1 -> {
                        firstBg = normalColor
                        secondBg = highlightColor
                        thirdBg = highlightColor
                        firstText = Color.WHITE
                        secondText = highlightTextColor
                        thirdText = highlightTextColor
                        firstLineColor = highlightColor
                        secondLineColor = highlightColor
                    }
                    2 -> {
                        firstBg = normalColor
                        secondBg = normalColor
                        thirdBg = highlightColor
                        firstText = Color.WHITE
                        secondText = Color.WHITE
                        thirdText = highlightTextColor
                        firstLineColor = normalColor
                        secondLineColor = highlightColor
                    }
                    else -> {
                        firstBg = normalColor
                        secondBg = normalColor
                        thirdBg = normalColor
                        firstText = Color.WHITE
                        secondText = Color.WHITE
                        thirdText = Color.WHITE
                        firstLineColor = normalColor
                        secondLineColor = normalColor
                    }
                }

                // Each step's background is changed through its shapeBuilder: the solid color is
                // set, and into() applies the shape back to that same label.
                val firstStep = progressView.progressText1
                val firstShape = firstStep.shapeBuilder
                firstShape.setShapeSolidColor(firstBg)
                firstShape.into(firstStep)
                val secondStep = progressView.progressText2
                val secondShape = secondStep.shapeBuilder
                secondShape.setShapeSolidColor(secondBg)
                secondShape.into(secondStep)
                val thirdStep = progressView.progressText3
                val thirdShape = thirdStep.shapeBuilder
                thirdShape.setShapeSolidColor(thirdBg)
                thirdShape.into(thirdStep)
                progressView.progressText1.setTextColor(firstText)
                progressView.progressText2.setTextColor(secondText)
                progressView.progressText3.setTextColor(thirdText)
                progressView.dividerLine1.setBackgroundColor(firstLineColor)
                progressView.dividerLine2.setBackgroundColor(secondLineColor)

                // The time label shows only for statuses 0 to 2. It is made visible if needed,
                // receives status_light_time, and gets a StatusTimeLayoutListener for this view
                // and status as a global layout listener.
                if (statusLight >= 0 && statusLight <= 2) {
                    if (progressView.progressTimeText.visibility != View.VISIBLE) {
                        progressView.progressTimeText.visibility = View.VISIBLE
                    }
                    progressView.progressTimeText.text = statusLightTime
                    progressView.progressTimeText.viewTreeObserver
                        .addOnGlobalLayoutListener(StatusTimeLayoutListener(progressView, statusLight))
                } else {
                    progressView.progressTimeText.visibility = View.GONE
                }

                // The tips icon passes the whole GoodsDetailItemModel to ActionClickListener with
                // the code 18.
                holder.setText(R.id.tv_status_light_desc, infoModel.status_light_desc)
                holder.getView<View>(R.id.iv_status_light_tips)
                    .setOnClickListener(ActionClickListener(realModel, 18))
            }

            21 -> {
                // data is a SeckillDataModel; freight_text comes from its info, and taps on the
                // service-note row go to ClickListener with the code 6.
                val actionModel = (taggedValue as GoodsDetailItemModel).data as SeckillDataModel

                helper.setText(R.id.tv_shipping_place, actionModel.info.freight_text)
                val servicenote = helper.getView<LinearLayout>(R.id.layout_servicenote)
                servicenote.setOnClickListener(ClickListener(actionModel, 6))

                // A null after_service hides the whole service-note row with GONE.
                if (actionModel.after_service == null) {
                    servicenote.setVisibility(View.GONE)
                } else {
                    // Children are matched to after_service by child index, not by counting
                    // TextViews. With four TextView children and two entries, children 0 and 1 get
                    // the texts, and 2 and 3 become INVISIBLE but keep their space.
                    val count = servicenote.childCount
                    for (i in 0 until count) {
                        val childAt = servicenote.getChildAt(i)
                        if (childAt is TextView) {

                            if (i >= actionModel.after_service.size) {
                                (childAt as TextView).setVisibility(View.INVISIBLE)
                            } else {
                                (childAt as TextView).setText(actionModel.after_service.get(i))
                            }
                        }
                    }
                }
            }
            22 -> {
                // Two tabs share this row, index 0 for image-text and 1 for comments; each tab
                // label passes its index, this delegate and the model to SeckillTabClickListener.
                val actionModel = (taggedValue as GoodsDetailItemModel).data as SeckillDataModel
                val tvTextGraphic =
                    helper.getView<TextView>(R.id.tv_text_graphic)
                val tvDividerGraphic = helper.getView<View>(R.id.tv_divider_graphic)

                val tvTextComment =
                    helper.getView<TextView>(R.id.tv_text_comment)
                val tvDividerComment = helper.getView<View>(R.id.tv_divider_comment)

                val tvGoodsDesc = helper.getView<TextView>(R.id.tv_goods_desc)
                // applyGlobalDebouncing filters taps across all globally debounced views, not only
                // this label, so a quick second tap right after another is dropped.
                ClickUtils.applyGlobalDebouncing(
                    tvTextGraphic,
                    SeckillTabClickListener(this, actionModel, 0)
                )
                ClickUtils.applyGlobalDebouncing(
                    tvTextComment,
                    SeckillTabClickListener(this, actionModel, 1)
                )
                // tabIndex 0 makes the image-text tab active: its label and underline share one
                // color, the comment tab's label takes the second color with a transparent
                // underline, and detail_text is shown. Any other value reverses this and hides the
                // description.
                if (actionModel.tabIndex == 0) {//默认
                    tvTextGraphic.setTextColor(Color.parseColor("#333333"))
                    tvDividerGraphic.setBackgroundColor(Color.parseColor("#333333"))
                    tvTextComment.setTextColor(Color.parseColor("#666666"))
                    tvDividerComment.setBackgroundColor(Color.TRANSPARENT)
                    tvGoodsDesc.text = actionModel.info.detail_text
                    tvGoodsDesc.visibility = View.VISIBLE
                } else {
                    tvTextComment.setTextColor(Color.parseColor("#333333"))
                    tvDividerComment.setBackgroundColor(Color.parseColor("#333333"))
                    tvTextGraphic.setTextColor(Color.parseColor("#666666"))
                    tvDividerGraphic.setBackgroundColor(Color.TRANSPARENT)
                    tvGoodsDesc.visibility = View.GONE
                }
            }
            23 -> {
                // The divider row binds nothing.
                val wrapper = taggedValue as HeaderItemWrapper<*>?

            }
            24 -> {
                // Both texts come from the GoodsTipsModel inside the wrapper: icon_text as the
                // label and tips as the body.
                val wrapper = taggedValue as HeaderItemWrapper<*>
                helper.setText(R.id.tv_tips_label, (wrapper.data as GoodsTipsModel).icon_text)
                helper.setText(R.id.tv_tips_text, (wrapper.data as GoodsTipsModel).tips)
            }


            25 -> {//添加行
                // The add-photo row has no content to bind; its layout is shown as inflated.
                val typedValue2 = taggedValue as TypedValue2?
            }
            26 -> {
                val typedValue2 = taggedValue as TypedValue2
                val imageHolder = helper.getView<ImageView>(R.id.iv_photo)
                val text = typedValue2.text

                // Text matching the letters-then-:// pattern is parsed as a URI as given; any
                // other text becomes a file-scheme URI with the text appended as its path.
                val uri = if (RegexUtils.isMatch("[a-zA-z]+://[^\\s]*", text)) {
                    Uri.parse(text)
                } else {
                    Uri.Builder()
                        .scheme("file")
                        .appendPath(text)
                        .build()
                }

                // The image loads into iv_photo with rounded corners, using a radius of 3
                // converted through SizeUtils.dp2px.
                com.bumptech.glide.Glide.with(mContext)
                    .asBitmap()
                    .load(uri)
                    .apply(
                        com.bumptech.glide.request.RequestOptions()
                            .transform(
                                com.bumptech.glide.load.MultiTransformation(
                                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                    RoundedCorners(SizeUtils.dp2px(3f))
                                )
                            )
                    )
                    .into(imageHolder)

                // Taps on iv_delete reach the adapter's child-click listener, not this delegate.
                helper.addOnClickListener(R.id.iv_delete)

            }
            else -> {
                // Any index above 26 shows a sample image whose drawable resource id is
                // TypedValue2.number.
                val typedValue2 = taggedValue as TypedValue2
                helper.getView<ImageView>(R.id.iv_sample).setImageResource(typedValue2.number)
            }

        }
    }

    /**
     * Routes row taps by the same index; only indices 6 and 17 act, and every other index ignores
     * the tap.
     */
    override fun onClick(helper: BaseViewHolder, item: Any?, position: Int) {
        when (viewType) {
            6 -> {
                val model = (item as TaggedValue).value as PondModel
                // A pond row goes to JumpLinkUtils.match with the "pond" type and its pond_id,
                // starting from the current top activity.
                JumpLinkUtils.match(ActivityUtils.getTopActivity(), "pond", model.pond_id)
            }
            14 -> {
                val model = item as GoodsDetailItemModel?
            }
            15 -> {
                val model = item as GoodsDetailItemModel?
            }
            17 -> {
                val model = item as GoodsDetailItemModel
                // Only a String in data is taken as the goods id and passed to
                // GoodsPostListActivity under the goods_id extra; any other data type makes the
                // tap do nothing.
                if (model.data is String) {
                    val goodsId = model.data.toString()
                    AppHelpers.startWithExtra(
                        ActivityUtils.getTopActivity(),
                        GoodsPostListActivity::class.java,
                        "goods_id",
                        goodsId
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shows the section for a chosen seckill tab. It acts only when the top activity
         * implements SeckillTag, has an adapter and has seckillData. It then stores tabIndex on
         * that data and swaps the section rows for the list cached under the tab in tabDataMap.
         */
        @JvmStatic
        fun loadTabData(
            adapter: DetailItemDelegate,
            tabIndex: Int
        ) {
            val activity = ActivityUtils.getTopActivity()
            if (activity is SeckillTag) {
                val detailActivity = activity as SeckillDetailActivity
                if (detailActivity.adapter == null) {
                    return
                }
                // A null seckillData returns before tabIndex is stored, so nothing changes.
                val `val` = detailActivity.seckillData ?: return
                `val`.tabIndex = tabIndex

                val goodsDetailItemModelList = `val`.tabDataMap[tabIndex]

                // For tab 1 with nothing cached, the activity is asked to load comments instead.
                // With a cached list, the section rows are replaced; page above 0 keeps load-more
                // open, and page 0 or below marks it ended.
                if (tabIndex == 1) {
                    if (goodsDetailItemModelList == null) {
                        detailActivity.loadComments(true)
                    } else {
                        detailActivity.removeSectionItems()
                        detailActivity.adapter!!.data.addAll(goodsDetailItemModelList)
                        detailActivity.adapter!!.notifyDataSetChanged()
                        if (detailActivity.page > 0) {
                            detailActivity.adapter!!.loadMoreComplete()
                        } else {
                            detailActivity.adapter!!.loadMoreEnd()
                        }
                    }
                } else {
                    // Other tabs never trigger loading. Their list must already be in tabDataMap,
                    // because the !! throws NullPointerException when it is missing, and load-more
                    // is always marked ended.
                    detailActivity.removeSectionItems()
                    detailActivity.adapter!!.data.addAll(goodsDetailItemModelList!!)
                    detailActivity.adapter!!.notifyDataSetChanged()
                    detailActivity.adapter!!.loadMoreEnd()
                }
            }
        }

        /**
         * Shows one child per list entry. With three TextView children and a list of two strings,
         * the first two become VISIBLE with those texts and the third goes GONE; a null list hides
         * them all. Every child must be a TextView and every entry a CharSequence or null, or the
         * casts throw ClassCastException.
         */
        @JvmStatic
        fun fillTextViews(ll_pond_type: LinearLayout?, pond_type: List<*>?) {
            val childCount = ll_pond_type!!.childCount
            for (i in 0 until childCount) {
                val childAt = ll_pond_type.getChildAt(i)
                val tv = childAt as TextView
                if (pond_type != null && i < pond_type.size) {
                    tv.visibility = View.VISIBLE
                    tv.text = pond_type[i] as CharSequence?
                } else {
                    tv.visibility = View.GONE
                }
            }
        }

        /**
         * Fills one image slot from sub_data[index] and sends taps to TargetModelClickListener
         * with that entry; a null sub_data, or an index at or past its end, leaves the view
         * untouched.
         */
        @JvmStatic
        fun bindSubImage(
            helper: BaseViewHolder,
            headerItemModel: HeaderItemModel,
            resId: Int,
            index: Int
        ) {
            val imageView = helper.getView<ImageView>(resId)
            if (headerItemModel.sub_data != null && headerItemModel.sub_data.size > index) {
                ImageLoader.loadImage(
                    imageView,
                    headerItemModel.sub_data.get(index).bg_img
                )
                imageView.setOnClickListener(TargetModelClickListener(headerItemModel.sub_data.get(index)))
            }
        }
    }
}
