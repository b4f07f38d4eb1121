/*
 * Draws the bottom bar of one feed card and handles taps on its avatar, like button, main action
 * button and ignore icon. bindFooter uses the Feed's footer_style to choose the left side: an
 * avatar with a name line and a time/place line, or a single name line. Only when footer_right is
 * 1 does it also pick one right-side widget: the ad flag, join count, price, action button, or
 * like and comment counts. Every visibility is decided first and then applied in one block, so a
 * reused view does not keep its previous feed's state. onClick works on the Feed stored by the
 * latest bindFooter call.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.span.TagSpan

import com.facebook.drawee.view.SimpleDraweeView
import com.quatenix.common.FeedIgnorePopup
import com.quatenix.common.TextCallback
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.widget.ImgTextActionView

import utils.AppUtils
import util.SpanTextBuilder

import androidx.core.content.ContextCompat

import app.util.ScaffoldLayout

import app.net.api.ApiRequest

import schedulers.IoScheduler
import mainthread.MainScheduler

import java.util.HashMap

class FeedFooterView : ConstraintLayout, View.OnClickListener {
    private val avatarView: SimpleDraweeView
    private val avatarRightTopView: TextView
    private val avatarRightBottomView: TextView
    private val avatarLeftCenterView: TextView
    private val praiseView: ImgTextActionView
    private val commentView: ImgTextActionView
    private val adFlagView: TextView
    private val joinNumView: TextView
    private val actionButtonView: TextView
    private val priceView: TextView
    private val ignoreView: ImageView
    /**
     * Set only by bindFooter. onClick reads it, so bindFooter must run before any tap is handled.
     */
    private lateinit var feedData: Feed
    /**
     * A null value hides the ignore icon. Style 5 with footer_right 1 forces it to null.
     */
    private var ignoreCallback: TextCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.homepage_v3_feed_footer_layout, this)

        avatarView = this.findViewById(R.id.iv_avatar) // 前面的头像
        avatarRightTopView = this.findViewById(R.id.tv_avatar_rt) // 右侧顶部的昵称
        avatarRightBottomView = this.findViewById(R.id.tv_avatar_rb) // 右侧底部的时间
        avatarLeftCenterView = this.findViewById(R.id.tv_avatar_lc)
        praiseView = this.findViewById(R.id.iv_action_praise) // 点赞
        commentView = this.findViewById(R.id.iv_action_comment) // 评论
        adFlagView = this.findViewById(R.id.tv_right_ad_flag) // 广告
        joinNumView = this.findViewById(R.id.tv_right_style3) // 参与人数
        actionButtonView = this.findViewById(R.id.tv_right_style7) // 主按钮
        priceView = this.findViewById(R.id.tv_right_style5) // 问答价格
        ignoreView = this.findViewById(R.id.iv_ignore) // 不感兴趣

        // Only these four children are routed to onClick. The comment view has no listener here.
        AppUtils.setClickListener(avatarView, this)
        AppUtils.setClickListener(praiseView, this)
        AppUtils.setClickListener(actionButtonView, this)
        AppUtils.setClickListener(ignoreView, this)
    }

    fun bindFooter(data: Feed, ignoreCallback: TextCallback?) {
        this.feedData = data
        this.ignoreCallback = ignoreCallback

        // 0.无
        if (data.footer_style == 0) {
            // Style 0 hides the whole footer and returns before any child is touched. The children
            // keep whatever they last showed until a later bind with a non-zero style.
            visibility = GONE
            return
        } else if (getVisibility() != VISIBLE) {
            visibility = VISIBLE
        }

        val avatarVisibility: Int
        val avatarRightTopVisibility: Int
        val avatarRightBottomVisibility: Int
        val avatarLeftCenterVisibility: Int
        when (data.footer_style) {
            // These styles share the avatar layout: the image, a name line with an optional level
            // tag, and a time/place line.
            1, 3, 5, 6, 7 -> {
                avatarView.setImageURI(data.avatar)
                val rtText = SpanTextBuilder.with(avatarRightTopView)
                var username = data.username
                // A name over 10 characters is cut to 8 characters plus " ...", so a 12-character
                // name shows its first 8 characters and then " ...". A null or empty name becomes
                // an empty string, so append always gets text.
                if (!TextUtils.isEmpty(username) && username.length > 10) { // 最长显示10个字符
                    username = username.substring(0, 8) + " ..."
                } else if (TextUtils.isEmpty(username)) {
                    username = ""
                }
                rtText.append(username)
                // The level tag follows the name after a 6dp gap and is styled with TagSpan(1).
                if (!TextUtils.isEmpty(data.user_level)) {
                    rtText.appendSpace(AppUtils.dp2px(6f))
                    rtText.append(data.user_level)
                    rtText.setSpans(TagSpan(1))
                }
                rtText.into()

                val rbText = SpanTextBuilder.with(avatarRightBottomView)
                if (!TextUtils.isEmpty(data.time_text)) {
                    rbText.append(data.time_text)
                }
                // The grey slash, with 6dp on each side, appears only when both time and place are
                // present. With time alone or place alone, that part is shown without a separator.
                if (!TextUtils.isEmpty(data.time_text) && !TextUtils.isEmpty(data.place_text)) {
                    rbText.appendSpace(AppUtils.dp2px(6f))
                    rbText.append("/")
                    rbText.setTextColor(Color.parseColor("#D8D8D8"))
                    rbText.appendSpace(AppUtils.dp2px(6f))
                }
                if (!TextUtils.isEmpty(data.place_text)) {
                    // The location drawable is drawn into a 14dp square ARGB_8888 bitmap because
                    // the builder takes its icon as a Bitmap. If the drawable cannot be loaded,
                    // null is passed instead.
                    val iconWidth: Int = AppUtils.dp2px(14f)
                    val iconHeight: Int = AppUtils.dp2px(14f)
                    val drawable: Drawable? = ContextCompat
                        .getDrawable(AppUtils.context(), R.drawable.ic_post_item_loc)
                    val bitmap = if (drawable == null) null else {
                        val canvas = Canvas()
                        val returnBmp: Bitmap =
                            Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
                        canvas.setBitmap(returnBmp)
                        drawable.setBounds(0, 0, iconWidth, iconHeight)
                        drawable.draw(canvas)
                        returnBmp
                    }
                    rbText.setMarkType(1)
                    rbText.setIconBitmap(bitmap)
                    rbText.setIconAlign(2)
                    rbText.appendSpace(AppUtils.dp2px(4f))
                    rbText.append(data.place_text)
                }
                rbText.into()
                avatarVisibility = VISIBLE
                avatarRightTopVisibility = VISIBLE
                avatarRightBottomVisibility = VISIBLE
                avatarLeftCenterVisibility = GONE
            }

            // Styles 2 and 4 set the avatar to INVISIBLE, keeping its space, and put the name on
            // one line. Only style 2 appends the time, after a 10dp gap.
            2, 4 -> {
                val lcText = SpanTextBuilder.with(avatarLeftCenterView)
                if (!TextUtils.isEmpty(feedData!!.username)) {
                    lcText.append(feedData.username)
                }
                if (!TextUtils.isEmpty(data.time_text) && data.footer_style == 2) {
                    lcText.appendSpace(AppUtils.dp2px(10f))
                    lcText.append(data.time_text)
                }
                lcText.into()
                avatarVisibility = INVISIBLE
                avatarRightTopVisibility = GONE
                avatarRightBottomVisibility = GONE
                avatarLeftCenterVisibility = VISIBLE
            }

            else -> {
                // Any style value outside 0 to 7 keeps the avatar's space but shows no left-side
                // text.
                avatarVisibility = INVISIBLE
                avatarRightTopVisibility = GONE
                avatarRightBottomVisibility = GONE
                avatarLeftCenterVisibility = GONE
            }
        }

        val praiseCommentsVisibility: Int
        val adVisibility: Int
        val joinVisibility: Int
        val priceVisibility: Int
        val actionButtonVisibility: Int
        // The right side is filled only when footer_right is 1, and then according to
        // footer_style. Any other footer_right, or style 6 or another unlisted style, hides every
        // right-side widget.
        if (data.footer_right == 1) {
            if (data.footer_style == 2) {
                adFlagView.text = feedData!!.extend_text
                praiseCommentsVisibility = GONE
                adVisibility = VISIBLE
                joinVisibility = GONE
                priceVisibility = GONE
                actionButtonVisibility = GONE
            } else if (data.footer_style == 3) {
                joinNumView.text = feedData!!.join_num
                praiseCommentsVisibility = GONE
                adVisibility = GONE
                joinVisibility = VISIBLE
                priceVisibility = GONE
                actionButtonVisibility = GONE
            } else if (data.footer_style == 5) {
                // The price layout never offers the ignore icon: clearing the callback here makes
                // the check at the end hide it.
                this.ignoreCallback = null
                val price = SpanTextBuilder.with(priceView)
                // The price mark is styled at size 14 with an 18dp line height and one line. The
                // price text is appended after it.
                if (!TextUtils.isEmpty(feedData!!.price_mark)) {
                    price.append(feedData.price_mark)
                    price.setTextSize(14)
                    price.setLineHeight(AppUtils.dp2px(18f))
                    price.setMaxLines(1)
                }
                if (!TextUtils.isEmpty(feedData!!.price_text)) {
                    price.append(feedData.price_text)
                }
                price.into()
                praiseCommentsVisibility = GONE
                adVisibility = GONE
                joinVisibility = GONE
                priceVisibility = VISIBLE
                actionButtonVisibility = GONE
            } else if (data.footer_style == 7) {
                actionButtonView.text = feedData!!.footer_button_text
                praiseCommentsVisibility = GONE
                adVisibility = GONE
                joinVisibility = GONE
                priceVisibility = GONE
                actionButtonVisibility = VISIBLE
            } else if (data.footer_style == 1 || data.footer_style == 4) {
                //点赞 修改
                val isPraise = feedData!!.is_like == 2
                val praiseCountStr = feedData.total_like

                // A missing or "0" count shows as an empty label: "0" shows nothing, while "12"
                // shows 12. The comment count below follows the same rule.
                val praiseCount =
                    if (TextUtils.isEmpty(praiseCountStr) || "0".equals(praiseCountStr)) {
                        ""
                    } else {
                        praiseCountStr
                    }

                // The checked state follows is_like == 2, the value onClick writes after a tap, so
                // rebinding a liked feed keeps it checked.
                praiseView.setChecked(isPraise)
                praiseView.text = praiseCount

                //评论 修改
                val commentCountStr = feedData.total_comment
                val commentCount =
                    if (TextUtils.isEmpty(commentCountStr) || "0".equals(commentCountStr)) {
                        ""
                    } else {
                        commentCountStr
                    }

                // The comment icon is always shown unchecked.
                commentView.setChecked(false)
                commentView.text = commentCount

                AppUtils.setMargins(
                    praiseView,
                    AppUtils.dp2px(5f),
                    0,
                    0,
                    AppUtils.dp2px(5f)
                )

                // Likes and comments share one visibility, so they appear and hide together.
                praiseCommentsVisibility = VISIBLE
                adVisibility = GONE
                joinVisibility = GONE
                priceVisibility = GONE
                actionButtonVisibility = GONE
            } else {
                praiseCommentsVisibility = GONE
                adVisibility = GONE
                joinVisibility = GONE
                priceVisibility = GONE
                actionButtonVisibility = GONE
            }
        } else {
            praiseCommentsVisibility = GONE
            adVisibility = GONE
            joinVisibility = GONE
            priceVisibility = GONE
            actionButtonVisibility = GONE
        }

        // 动态调整各View的可见性
        avatarView.setVisibility(avatarVisibility)
        avatarRightTopView.setVisibility(avatarRightTopVisibility)
        avatarRightBottomView.setVisibility(avatarRightBottomVisibility)
        avatarLeftCenterView.setVisibility(avatarLeftCenterVisibility)
        praiseView.setVisibility(praiseCommentsVisibility)
        commentView.setVisibility(praiseCommentsVisibility)
        adFlagView.setVisibility(adVisibility)
        joinNumView.setVisibility(joinVisibility)
        priceView.setVisibility(priceVisibility)
        actionButtonView.setVisibility(actionButtonVisibility)

        // This is checked after the style branches because style 5 may have cleared the callback
        // above.
        if (this.ignoreCallback == null) {
            ignoreView.visibility = GONE
        } else {
            ignoreView.visibility = VISIBLE
        }
    }

    /**
     * Views are compared by identity with the four children registered in the constructor.
     */
    override fun onClick(v: View?) {
        if (v == avatarView) {
            // Opens the feed author's user space on its default tab, using the feed's user_id.
            ScaffoldLayout.openUserSpace(
                AppUtils.currentActivity(),
                UserInfoActivity.DEFAULT_TAB, feedData!!.user_id
            )
        } else if (v == praiseView) {
            // A tap while logged out does nothing. A feed that is already liked is neither liked
            // again nor unliked.
            if (CommonUtils.isLoggedIn(AppUtils.currentActivity())) {
                if (feedData!!.is_like != 2) { // 2:点了赞
                    feedData.is_like = 2
                    var praiseCountStr = feedData.total_like
                    // Count update: an empty or "null" count becomes "1", and a plain number is
                    // incremented, so "41" becomes "42" and "9999" becomes "1.0万". A count that
                    // already contains 万 is left unchanged.
                    if (TextUtils.isEmpty(praiseCountStr) || "null" == praiseCountStr) {
                        praiseCountStr = "1"
                    } else if (!praiseCountStr.contains("万")) {
                        val praiseCount = praiseCountStr.toInt() + 1
                        praiseCountStr = if (praiseCount == 10000) "1.0万" else praiseCount.toString()
                    }
                    // The Feed is changed in place, so a later bindFooter shows the new count and
                    // the checked state.
                    feedData.total_like = praiseCountStr

                    val praiseCount = feedData.total_like
                    // The view is updated before the request is sent, so the like shows at once.
                    praiseView.setChecked(true)
                    praiseView.text = praiseCount

                    // 发送点赞请求
                    if (!TextUtils.isEmpty(feedData!!.`object`) && !TextUtils.isEmpty(feedData.object_id)) {
                        // These are the default endpoint and key. Video and media keep them and
                        // add obj_type, while thread, skill, svideo and goods_comment each switch
                        // to their own endpoint and id key.
                        var url = "app/common/like"
                        var key = "obj_id"
                        val paramMap: MutableMap<String, String?> = HashMap<String, String?>()
                        when (feedData.`object`) {
                            "thread" -> {
                                url = "app/thread/like"
                                key = "thread_id"
                            }

                            "video" -> paramMap.put("obj_type", "2")
                            "media" -> paramMap.put("obj_type", "6")
                            "skill" -> {
                                url = "app/jiqiao/like"
                                key = "article_id"
                            }

                            "svideo" -> {
                                url = "app/svideo/like"
                                key = "svideo_id"
                            }

                            "goods_comment" -> {
                                url = "/appv3/goods/commentlike"
                                key = "comment_id"
                            }

                            else -> {
                                // An unknown object type empties url and key, so the check below
                                // returns without sending anything.
                                url = ""
                                key = ""
                            }
                        }

                        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(key)) {
                            return
                        }

                        // The object id is sent under the chosen key. For example, a "thread" feed
                        // sends thread_id set to object_id to app/thread/like.
                        paramMap.put(key, feedData.object_id)
                        // The request is subscribed on IoScheduler, and its result is delivered on
                        // the main scheduler to an HttpResultObserver.
                        ApiRequest.forModule(url)
                            .apply { method = 1; putParams(paramMap) }
                            .createObservable()
                            .subscribeOn(IoScheduler.INSTANCE)
                            .observeOn(MainScheduler.get())
                            .subscribe(HttpResultObserver(10))
                    }
                }
            }
        } else if (v == actionButtonView) {
            // Records the tap as an event, then opens the link built from the feed's
            // footer_button_target and footer_button_target_val.
            ScaffoldLayout.trackEvent("local_answerBtn")
            FishCommLinkUtil.getInstance(AppUtils.currentActivity())
                .bannerClick(
                    CommLinkModel(
                        feedData!!.footer_button_target,
                        feedData.footer_button_target_val, null
                    )
                )
        } else if (v == ignoreView) {
            // A new popup is created for each tap and given the callback stored by bindFooter, so
            // the caller decides what happens when a feed is ignored.
            val ignorePopup: FeedIgnorePopup = FeedIgnorePopup(getContext())
            ignorePopup.listener = ignoreCallback
            ignorePopup.showPopupWindow()
        }
    }
}
