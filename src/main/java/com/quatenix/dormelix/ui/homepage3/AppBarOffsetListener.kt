/*
 * Reacts to app bar scroll offsets for two host fragments, chosen by kind: 0 treats the target as
 * HomePageV3Fragment, and any other value treats it as HomeFragment. For kind 0 the offset becomes
 * a 0..1 progress that fades the toolbar from transparent to white and updates the top bar state.
 * For other kinds it shows or hides a top image, swaps the short and long logos, and posts work on
 * the search button to adjust the header. Visibility is only written when it differs from the
 * current value.
 */
package com.quatenix.dormelix.ui.homepage3

import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.ui.mall.home.HomeFragment
import com.quatenix.dormelix.ui.mall.home.MarginAdjustRunnable
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import com.quatenix.dormelix.Const.Const as ScreenInfo
import task.AlertTask

class AppBarOffsetListener(
    val target: BaseV3Fragment<*>,
    val kind: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        when (kind) {
            0 -> {
                val f = target as HomePageV3Fragment
                // Skips all work until the fragment reports its top bar as active.
                if (!f.topBarActive) return
                // Progress is the scrolled distance over statusBarOffset, capped at 1; with
                // statusBarOffset 200, an offset of -100 gives 0.5 and -300 gives 1.0.
                val progress = min((abs(offset) * 1.0f / f.statusBarOffset), 1.0f)
                val binding = f.binding
                // The last applied progress is kept as a string in the app bar's tag, so repeated
                // offsets with the same progress skip the recolour and the state update.
                if ((binding.appBar.tag as String?) != progress.toString()) {
                    binding.appBar.tag = progress.toString()
                    binding.toolbar.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.WHITE, progress))
                    // Passes true while progress is below 0.6: 0.5 gives true, 0.6 gives false.
                    f.updateTopBarState(progress < 0.6f)
                }
            }

            else -> {
                val f = target as HomeFragment
                // Offsets that arrive while the fragment has no view are ignored.
                if (f.view == null) return
                val absOffset = abs(offset)
                val binding = f.binding
                // The top image shows once the scroll reaches 80% of the screen height; on a
                // 2000px screen that is 1600px.
                if (absOffset.toDouble() >= ScreenInfo.screenHeight * 0.8) {
                    if (binding.brTopImage.visibility != View.VISIBLE) {
                        binding.brTopImage.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.brTopImage.visibility != View.GONE) {
                        binding.brTopImage.visibility = View.GONE
                    }
                }
                val smallOffset = f.smallHeaderHeight
                val mediumOffset = f.toolbarHeight
                // Within the first smallOffset pixels the long logo shows and a margin ratio is
                // posted; beyond that the short logo shows and an alpha fades out over the next
                // toolbarHeight pixels.
                if (absOffset <= smallOffset) {
                    val fromMargin = CommonUtils.rangeRatio(
                        absOffset.toDouble(), 0.toDouble(), smallOffset.toDouble()
                    )
                    if (fromMargin != f.savedScrollOffset) {
                        binding.searchButton.post(MarginAdjustRunnable(f, fromMargin))
                    }
                    if (binding.ivTlLogoShort.visibility != View.GONE) {
                        binding.ivTlLogoShort.visibility = View.GONE
                    }
                    if (binding.ivTlLogoLong.visibility != View.VISIBLE) {
                        binding.ivTlLogoLong.visibility = View.VISIBLE
                    }
                } else {
                    val alphaRef = Ref.FloatRef()
                    var alpha = 1 - CommonUtils.rangeRatio(
                        absOffset.toDouble(),
                        smallOffset.toDouble(),
                        (smallOffset + mediumOffset).toDouble(),
                    )
                    alphaRef.element = alpha
                    // Clamped so scrolling past smallOffset + toolbarHeight never produces a
                    // negative alpha.
                    if (alpha < 0) alpha = 0f
                    alphaRef.element = alpha
                    // Posts only when alpha differs from the fragment's saved value, as the margin
                    // branch does for its ratio.
                    if (alpha != f.savedScrollOffset) {
                        binding.searchButton.post(AlertTask(5, f, alphaRef))
                    }
                    if (binding.ivTlLogoShort.visibility != View.VISIBLE) {
                        binding.ivTlLogoShort.visibility = View.VISIBLE
                    }
                    if (binding.ivTlLogoLong.visibility != View.GONE) {
                        binding.ivTlLogoLong.visibility = View.GONE
                    }
                }
            }
        }
    }
}
