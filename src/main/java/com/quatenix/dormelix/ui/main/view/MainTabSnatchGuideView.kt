package com.quatenix.dormelix.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.binding.SnatchTipsView
import app.main.tabguide.MainTabGuideLayoutListener
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.ui.main.bean.AppNumTipsBean
import utils.AppUtils
import utils.ThreadUtils
import app.util2.ImageLoader
import cache.AppCache
import kotlin.math.max

class MainTabSnatchGuideView constructor(
    context: Context,
    attrs: AttributeSet
) :
    LinearLayout(context, attrs), View.OnClickListener {
    private val binding: SnatchTipsView
    private lateinit var mSnatchGuide: AppNumTipsBean.SnatchGuide
    private val rightMargin: Int

    init {
        visibility = GONE
        orientation = VERTICAL
        setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.dp_8),
            0,
            context.resources.getDimensionPixelOffset(R.dimen.dp_8),
            0
        )
        binding = SnatchTipsView.bind(View.inflate(context, R.layout.main_tab_snatch_tips_layout, this))
        // Puts the arrow over a tab at one and a half fifths of the screen width; on a 1080 px
        // screen that is 324 px, less 15.5dp.
        rightMargin =
            (ImageLoader.screenWidth * 1.0f / 5f * 1.5 - context.resources.getDimension(R.dimen.dp_15_5))
                .toInt()
        (binding.arrow.layoutParams as LinearLayout.LayoutParams).rightMargin = rightMargin
        binding.content.maxWidth = (ImageLoader.screenWidth
                - context.resources.getDimensionPixelOffset(R.dimen.dp_27)
                - context.resources.getDimensionPixelOffset(R.dimen.dp_16))
        AppUtils.setOnClickListeners(this, binding.content, binding.close)
    }

    override fun onClick(v: View?) {
        if (v == binding.content) {
            FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(
                CommLinkModel(
                    mSnatchGuide.target, mSnatchGuide.target_val, ""
                )
            )
            if (visibility != GONE) {
                visibility = GONE
            }
        } else if (v == binding.close) {
            visibility = GONE
        }
    }

    companion object {
        /** A guide is shown once: one with an id, other than the last one shown. */
        @JvmStatic
        fun canShow(snatchGuide: AppNumTipsBean.SnatchGuide): Boolean {
            return snatchGuide.guide_id > 0 && snatchGuide.guide_id != AppCache.instance.getInt("tab_guide_id", 0)
        }
    }

    fun dismiss() {
        visibility = GONE
    }

    fun setData(snatchGuide: AppNumTipsBean.SnatchGuide?) {
        // A missing guide or a guide_id of zero or less hides the tip and leaves the earlier guide
        // in place.
        if (snatchGuide == null || snatchGuide.guide_id <= 0) {
            visibility = GONE
            return
        }
        binding.content.text = snatchGuide.desc
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
            MainTabGuideLayoutListener(
                this
            )
        )
        // Assigned before the tip becomes visible, so a tap on the content always finds a guide.
        mSnatchGuide = snatchGuide
        visibility = VISIBLE
        AppCache.instance.putInt(
            "tab_guide_id",
            snatchGuide.guide_id
        )

        // 显示多长时间关闭
        ThreadUtils.runOnUiThreadDelayed({
            // The delayed hide is skipped if the tip was already closed by a tap.
            if (visibility != GONE) {
                visibility = GONE
            }
        }, max(snatchGuide.show_time * 1000L, 5000L))
    }
}
