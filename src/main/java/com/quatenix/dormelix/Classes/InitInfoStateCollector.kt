package com.quatenix.dormelix.Classes

import androidx.lifecycle.lifecycleScope
import com.quatenix.common.Resource
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.common.conf.AppInitConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import utils.PrefsHelper

/**
 * Kind 0 of the R8-merged [PageStateCollector], on its own (its other kinds need six other screens): once the
 * start-up config is updated (AppInitConfig.updateInitInfoFlow, a [Resource]), the main screen loads the
 * configured tab icons and shows the footer tip.
 */
class InitInfoStateCollector(@JvmField val mainActivity: MainActivity) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Resource.Success<*>) {
            val menuModels = AppInitConfig.getInitInfoModel().index.footer_menu
            // The footer icon loader is launched only when menu entries exist; an empty list leaves
            // the default footer untouched.
            if (!menuModels.isEmpty()) {
                mainActivity.lifecycleScope.launch {
                    FooterTabIconLoader(
                        menuModels,
                        MainResultCallback(mainActivity, 0)
                    ).load(this)
                }
            }
            val footerTipModel = AppInitConfig.getInitInfoModel().ad.footer_center_tip
            // An empty id means no footer tip is configured, so nothing is shown and the stored
            // "show_footer_id" is not read.
            if (footerTipModel.id.length != 0) {
                val id = PrefsHelper.get("").getString("show_footer_id")
                val rangeVal = footerTipModel.range_val
                // range_val "1" shows the tip to everyone, "2" only when "is_tip_new_user" is true,
                // and any other value only when it is false.
                if (rangeVal == "1") {
                    mainActivity.showFooterTip(id, footerTipModel)
                } else if (rangeVal == "2") {
                    if (CommonUtils.getBoolean("is_tip_new_user")) {
                        mainActivity.showFooterTip(id, footerTipModel)
                    }
                } else if (!CommonUtils.getBoolean("is_tip_new_user")) {
                    mainActivity.showFooterTip(id, footerTipModel)
                }
            }
        }
    }
}
