package tipaction

import android.view.View
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.MainActivity
import com.quatenix.dormelix.common.conf.model.ad.FooterCenterTipConfigModel
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import utils.PrefsHelper

/**
 * Kind 2 of the R8-merged app.clicks.ClickDispatcher, on its own (the merged class's other kinds need dozens
 * of other screens): a tap on the main screen's footer tip hides it and opens its link.
 */
class FooterTipClickListener(
    @JvmField val kind: Int,
    @JvmField val activity: MainActivity,
    @JvmField val model: FooterCenterTipConfigModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val pageListData = model
        activity.binding.homeBottomGuideLayout.visibility = View.GONE
        FishCommLinkUtil.getInstance(activity).bannerClick(
            CommLinkModel(
                pageListData.target,
                pageListData.target_val,
                pageListData.title
            )
        )
        // Clicking the footer tip clears the new-user flag and records which tip id was
        // shown, so the same tip can be recognised afterwards.
        CommonUtils.saveBoolean("is_tip_new_user", false)
        PrefsHelper.getInstance("").put("show_footer_id", pageListData.id)
    }
}
