package app.dormelix.click

import android.text.TextUtils
import android.view.View
import app.util.ScaffoldLayout
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.ui.local.bean.LocalCard
import utils.AppUtils

/**
 * A tap on one of the local page's top cards (kind 0 the nearby shops, 1 the fishing ponds, 2 the nearby fishing
 * friends): opens the card's link, as the notices' ActionClickListener does, and sends its stats event.
 */
class ListItemModel(@JvmField val card: LocalCard.SubData, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!TextUtils.isEmpty(card.target)) {
            FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(CommLinkModel(card.target, null, null))
        }
        ScaffoldLayout.onEvent(card.umeng_stats_param)
    }
}
