/*
 * Serves one paged list for three screens, chosen by kind: 0 loads the user's messages for
 * MessageListActivity, 1 loads goods for a GoodsTabFragment from that tab's configured URL, and
 * any other value loads full-cut gifts for SelectGiftActivity. The overrides give the platform,
 * endpoint path, JSON member name and item type for each kind. parseResultData then builds an
 * optional header from extra fields in the response and puts it on the target screen's adapter.
 * Because target is cast to the screen type for its kind, the two constructor values must agree.
 */
package app.clicks

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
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

/**
 * The code never checks that target is the screen type its kind expects, so a mismatched pair
 * fails at the cast.
 */
class MultiTypeListDataSource(
    val target: Any,
    val kind: Int
) : BaseListRVDataSource<Any>() {
    /**
     * Kinds 1 and 2 use platform 2, while kind 0 and any other value fall through to the base
     * class choice.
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
            // The goods path comes from the fragment's tab config, so this one source serves
            // whatever URL that tab is set to.
            1 -> (target as GoodsTabFragment).tabConfig.request_url
            else -> "/app/order/getFullcutGifts"
        }
    }

    /**
     * Each kind parses the array to its own element type: 0 to the entity list type, 1 to Goods,
     * and all others to the product list token. The member read must match parseMemberName for the
     * same kind.
     */
    override fun parseListData(data: JsonArray): List<*> {
        return if (kind == 0) GsonUtils.getGson()
            .fromJson<List<*>>(data, EntityListType().type) else if (kind == 1) GsonUtils.getGson()
            .fromJson<List<*>>(data, GsonUtils.getType(Goods::class.java)) else GsonUtils.getGson()
            .fromJson<List<*>>(data, ProductListTypeToken().type)
    }

    override fun parseMemberName(): String {
        return if (kind == 0) "list" else if (kind == 1) "goodsList" else "giftGoods"
    }

    override fun parseResultData(data: JsonElement) {
        // For messages, base handling runs first. An optional "buttons" array in the result then
        // becomes a row of icon shortcuts above the list.
        if (kind == 0) {
            super.parseResultData(data)
            val buttons = ArrayList<TargetModel>()
            // A missing or JSON null buttons field leaves the list empty, which removes the header
            // below.
            if (data is JsonObject && (data as JsonObject).get("buttons") != null && !(data as JsonObject).get("buttons").isJsonNull) {
                buttons.addAll(
                    GsonUtils.getGson().fromJson<List<TargetModel>>(
                        (data as JsonObject).get("buttons"),
                        TargetModelListType().type
                    )
                )
            }
            val switchListActivity = target as MessageListActivity
            MessageListActivity.DEFAULT_TAB
            val adapter = switchListActivity.adapter
            // Clearing headers when there are no buttons keeps a row from an earlier response from
            // staying on screen after a refresh.
            if (buttons.isEmpty()) {
                adapter?.removeAllHeaderView()
            } else {
                val header = LinearLayout(switchListActivity)
                // Header spans the full width at 96dp high.
                header.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(96.toFloat()))
                header.gravity = Gravity.CENTER
                header.orientation = LinearLayout.HORIZONTAL
                header.setBackgroundColor(Color.WHITE)
                for (tm in buttons) {
                    val linearLayout = LinearLayout(switchListActivity)
                    linearLayout.orientation = LinearLayout.VERTICAL
                    linearLayout.gravity = Gravity.CENTER
                    // Each button is a 56dp badged icon stacked above its title.
                    val imageView = BGABadgeImageView(switchListActivity, null)
                    val lp = LinearLayout.LayoutParams(
                        AppUtils.dpToPx(56.toFloat()),
                        AppUtils.dpToPx(56.toFloat())
                    )
                    imageView.badgeViewHelper.setBadgeVerticalMarginDp(0)
                    imageView.badgeViewHelper.setBadgeHorizontalMarginDp(0)
                    imageView.badgeViewHelper.setBadgeBgColorInt(Color.parseColor("#EB4826"))
                    // The helper's fields are set directly, each followed by a redraw of its badged view
                    val badgeViewHelper = imageView.badgeViewHelper
                    // Each setter redraws its badged view.
                    badgeViewHelper.setBadgePaddingDp(1)
                    val textSizeHelper = imageView.badgeViewHelper
                    // Scaled pixels, so the badge text follows the user's font scale.
                    textSizeHelper.setBadgeTextSizeSp(12)
                    val colorHelper = imageView.badgeViewHelper
                    colorHelper.setBadgeTextColorInt(-1)
                    com.bumptech.glide.Glide.with(switchListActivity).load(tm.icon)
                        .into(imageView)
                    // nums arrives as text. "7" shows 7 and "150" shows 99+. "0" or a negative
                    // value hides the badge, and a non-number such as "abc" throws and is hidden
                    // too.
                    try {
                        val num = Integer.parseInt(tm.nums)
                        if (num <= 0) {
                            imageView.hiddenBadge()
                        } else {
                            imageView.showTextBadge(if (num > 99) "99+" else num.toString())
                        }
                    } catch (ex: Exception) {
                        imageView.hiddenBadge()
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
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )

                    // Each button's click goes to a ClickDispatcher built with 0, that button's
                    // model and the activity.
                    linearLayout.setOnClickListener(
                        ClickDispatcher(
                            0,
                            tm,
                            switchListActivity
                        )
                    )
                    val flp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Equal weights split the header width evenly, so three buttons each take a
                    // third.
                    flp.weight = 1f
                    header.addView(
                        linearLayout,
                        flp
                    )
                }
                // The row becomes the header only when the activity has an adapter; otherwise it
                // is built and dropped.
                adapter?.setHeaderView(header)
            }
        } else {
            super.parseResultData(data)
            // For gifts, a "tips" value in the result becomes a tinted banner header. With no tips
            // or no gift adapter, nothing is added.
            if (kind == 2 && data is JsonObject) {
                val tips = (data as JsonObject).get("tips")
                if (tips != null) {
                    val processResultActivity = target as SelectGiftActivity
                    val tipsStr = tips.asString
                    val adapter = processResultActivity.giftAdapter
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
