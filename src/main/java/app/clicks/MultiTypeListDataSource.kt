package app.clicks

import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import cn.bingoogolapple.badgeview.BGABadgeImageView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.ui.homepage3.tab.goods.GoodsTabFragment
import com.quatenix.dormelix.ui.mine.mymessage.MessageListActivity
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import utils.AppUtils
import utils.GsonUtils
import app.order.ProductListTypeToken
import app.layout2.BaseHelper

/**
 * One list source for three screens chosen by kind: 0 is the message list, 1 is a goods tab,
 * anything else is the gift selection; target must be the matching screen for that kind or the
 * casts below fail.
 */
class MultiTypeListDataSource(
    val target: Any,
    val kind: Int
) : BaseListRVDataSource() {
    /**
     * Kinds 1 and 2 use platform 2; kind 0 and any other value fall back to the base platform.
     */
    override fun apiPlatform(): Int {
        return when (kind) {
            1, 2 -> 2
            else -> return super.apiPlatform()
        }
    }

    override fun module(): String {
        return when (kind) {
            0 -> "/app/user/mymessages"
            // Kind 1 takes its endpoint from the tab's own config, so each goods tab can page a
            // different URL.
            1 -> (target as GoodsTabFragment).tabConfig.request_url
            else -> "/app/order/getFullcutGifts"
        }
    }

    override fun parseListData(data: JsonArray): List<*> {
        return if (kind == 0) GsonUtils.getGson()
            .c(data, EntityListType().type) else if (kind == 1) GsonUtils.getGson()
            .c(data, GsonUtils.getType(Goods::class.java)) else GsonUtils.getGson()
            .c(data, ProductListTypeToken().type)
    }

    /**
     * The member name must agree with the kind used in parseListData, or the list is read from the
     * wrong field.
     */
    override fun parseMemberName(): String {
        return if (kind == 0) "list" else if (kind == 1) "goodsList" else "giftGoods"
    }

    override fun parseResultData(data: JsonElement) {
        if (kind == 0) {
            super.parseResultData(data)
            val buttons = ArrayList<TargetModel>()
            // A missing or non-object buttons entry leaves the list empty, which removes any
            // header shown before.
            if (data is JsonObject && (data as JsonObject).get("buttons") != null) {
                buttons.addAll(
                    GsonUtils.getGson().c(
                        (data as JsonObject).get("buttons"),
                        TargetModelListType().type
                    )
                )
            }
            val switchListActivity = target as MessageListActivity
            MessageListActivity.DEFAULT_TAB
            val adapter = switchListActivity.adapter
            // Removing the header on an empty list keeps a refresh from leaving stale buttons on
            // screen.
            if (buttons.isEmpty()) {
                adapter?.removeAllHeaderView()
            } else {
                val header = LinearLayout(switchListActivity)
                // Header spans the full width at 96dp high; 17 is center gravity and -1 is opaque
                // white.
                header.layoutParams = LinearLayout.LayoutParams(-1, AppUtils.dpToPx(96.toFloat()))
                header.gravity = 17
                header.orientation = LinearLayout.HORIZONTAL
                header.setBackgroundColor(-1)
                // Each button becomes one column; weight 1 on every column shares the width
                // equally.
                for (tm in buttons) {
                    val linearLayout = LinearLayout(switchListActivity)
                    linearLayout.orientation = LinearLayout.VERTICAL
                    linearLayout.gravity = 17
                    val imageView = BGABadgeImageView(switchListActivity, null)
                    val lp = LinearLayout.LayoutParams(
                        AppUtils.dpToPx(56.toFloat()),
                        AppUtils.dpToPx(56.toFloat())
                    )
                    imageView.badgeViewHelper.e(0)
                    imageView.badgeViewHelper.f(0)
                    imageView.badgeViewHelper.d(Color.parseColor("#EB4826"))
                    // The helper's fields are set directly, each followed by a redraw of its badged view
                    val badgeViewHelper = imageView.badgeViewHelper
                    val badgeable = badgeViewHelper.a
                    // Fields are written directly, so each write needs its own postInvalidate for
                    // the badge to redraw.
                    badgeViewHelper.p = BaseHelper.dpToPx((badgeable as z1.d_2).context, 1)
                    (badgeable as z1.d_2).postInvalidate()
                    val textSizeHelper = imageView.badgeViewHelper
                    val textBadgeable = textSizeHelper.a
                    // Unit 2 is scaled pixels, so the badge text follows the user's font scale:
                    // 12sp at scale 1.5 gives 18px after truncation.
                    val badgeTextSize = TypedValue.applyDimension(
                        2,
                        12f,
                        (textBadgeable as z1.d_2).context.resources.displayMetrics
                    ).toInt()
                    // Both the stored size and the paint's size are set, keeping measurement and
                    // drawing in step.
                    textSizeHelper.e = badgeTextSize
                    textSizeHelper.b.setTextSize(badgeTextSize.toFloat())
                    (textBadgeable as z1.d_2).postInvalidate()
                    val colorHelper = imageView.badgeViewHelper
                    colorHelper.q = -1
                    (colorHelper.a as z1.d_2).postInvalidate()
                    com.bumptech.glide.Glide.with(switchListActivity).load(tm.icon)
                        .into(imageView)
                    // A non-numeric or missing count hides the badge rather than failing the whole
                    // header.
                    try {
                        val num = Integer.parseInt(tm.nums)
                        if (num <= 0) {
                            imageView.b()
                        } else {
                            // Counts above 99 are capped, so 150 shows as "99+" and 0 or below
                            // shows no badge.
                            imageView.c(if (num > 99) "99+" else num.toString())
                        }
                    } catch (ex: Exception) {
                        imageView.b()
                    }

                    linearLayout.addView(imageView, lp)
                    val tvTitle = TextView(switchListActivity)
                    tvTitle.textSize = 12f
                    tvTitle.includeFontPadding = false
                    tvTitle.setTextColor(Color.parseColor("#666666"))
                    tvTitle.setPadding(0, AppUtils.dpToPx(6.toFloat()), 0, 0)
                    tvTitle.text = tm.title
                    linearLayout.addView(
                        tvTitle,
                        LinearLayout.LayoutParams(-2, -2)
                    )

                    linearLayout.setOnClickListener(
                        ClickDispatcher(
                            0,
                            tm,
                            switchListActivity
                        )
                    )
                    val flp = LinearLayout.LayoutParams(-2, -2)
                    flp.weight = 1f
                    header.addView(
                        linearLayout,
                        flp
                    )
                }
                adapter?.setHeaderView(header)
            }
        } else {
            super.parseResultData(data)
            // Kind 1 needs only the base parsing; only kind 2 adds a tips header.
            if (kind == 2 && data is JsonObject) {
                val tips = (data as JsonObject).get("tips")
                if (tips != null) {
                    val processResultActivity = target as SelectGiftActivity
                    val tipsStr = tips.h()
                    val adapter = processResultActivity.giftAdapter
                    // With no adapter yet the tips text is dropped, not kept for later.
                    if (adapter != null) {
                        val textView = TextView(processResultActivity)
                        textView.setPadding(
                            AppUtils.dpToPx(16.toFloat()),
                            AppUtils.dpToPx(8.toFloat()),
                            AppUtils.dpToPx(16.toFloat()),
                            AppUtils.dpToPx(8.toFloat())
                        )
                        textView.setBackgroundColor(Color.parseColor("#FFEDD8"))
                        textView.setTextColor(Color.parseColor("#F79E27"))
                        textView.includeFontPadding = false
                        textView.textSize = 12f
                        textView.text = tipsStr
                        adapter.setHeaderView(textView)
                    }
                }
            }
        }
    }
}
