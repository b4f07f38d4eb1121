package com.quatenix.groupon.ui.main

import android.content.Intent
import android.view.View
import com.quatenix.common.util.CommonUtils
import com.quatenix.groupon.ui.state.OrderStateListActivity

/**
 * Clicks of the group-buy main screen: kind 0 is the scroll-top button, kind 1 the right
 * "my pin" image of the title bar, which opens the group-buy orders after the login check.
 */
class GroupOnMainClickListener(private val activity: GroupOnMainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            GroupOnMainActivity.DEFAULT_FLAG -> {
                // Repeated fast taps are ignored
                if (!CommonUtils.isFastDoubleClick()) {
                    activity.listRvHelper.recyclerView.scrollToPosition(0)
                }
            }
            else -> if (CommonUtils.checkLogin(activity)) {
                val intent = Intent(activity, OrderStateListActivity::class.java)
                intent.putExtra("currentIndex", 0)
                activity.startActivity(intent)
            }
        }
    }
}
