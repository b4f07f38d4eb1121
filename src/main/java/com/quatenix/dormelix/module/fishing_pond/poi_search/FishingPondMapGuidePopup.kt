/*
 * Walks the user through three guide images laid over the map screen. showGuideStep shows only the
 * image and buttons of the given step and hides the rest, so a value outside 1 to 3 hides
 * everything. binding is set in onViewCreated, which also starts at step 1 and links each button
 * to the neighbouring step. Calling showGuideStep before that throws, because binding is lateinit.
 * Only the third step's next button records the flag that FishingPondMapActivity checks before
 * opening this popup, and it then dismisses the popup.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.binding.SearchMapGuideBinding
import cache.AppCache
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import razerdp.basepopup.BasePopupWindow

class FishingPondMapGuidePopup(context: Context) : BasePopupWindow(context) {
    lateinit var binding: SearchMapGuideBinding

    fun showGuideStep(step: Int) {
        binding.ivGuide1.visibility = if (step == 1) View.VISIBLE else View.GONE
        binding.btnGuide1Next.visibility = if (step == 1) View.VISIBLE else View.GONE
        binding.ivGuide2.visibility = if (step == 2) View.VISIBLE else View.GONE
        binding.btnGuide2Previous.visibility = if (step == 2) View.VISIBLE else View.GONE
        binding.btnGuide2Next.visibility = if (step == 2) View.VISIBLE else View.GONE
        binding.ivGuide3.visibility = if (step == 3) View.VISIBLE else View.GONE
        binding.btnGuide3Previous.visibility = if (step == 3) View.VISIBLE else View.GONE
        binding.btnGuide3Next.visibility = if (step == 3) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        binding = SearchMapGuideBinding.bind(contentView)
        showGuideStep(1)
        binding.apply {
            ivGuide1.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Pushes the first image below the status bar.
                topMargin = UltimateBarX.getStatusBarHeight()
            }
            btnGuide1Next.setOnClickListener {
                showGuideStep(2)
            }
            btnGuide2Next.setOnClickListener {
                showGuideStep(3)
            }
            btnGuide2Previous.setOnClickListener {
                showGuideStep(1)
            }
            btnGuide3Next.setOnClickListener {
                // apply() writes the flag asynchronously, and the popup closes without waiting for
                // the write.
                AppCache.prefs.edit().putBoolean("fishing_pond_map_guide_shown1", true).apply()
                dismiss()
            }
            btnGuide3Previous.setOnClickListener {
                showGuideStep(2)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
