/*
 * Hosts a navigation graph whose first page depends on the origin intent extra. Origin 2 opens the
 * category tabs page with a cateId int argument. Any other value, including a missing extra read
 * as -1, opens the coupon goods page with coupon_id. Both branches require the bundle extra, since
 * they dereference it with !!. A ClosePageEvent finishes the activity.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan

import android.os.Bundle
import com.quatenix.dormelix.Classes.mall.myorder.main.ClosePageEvent
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity
import org.greenrobot.eventbus.Subscribe

class JingXuanGoodsActivity : BaseV3NavHostActivity() {

    override fun getStartDestinationId(): Int {
        val origin = intent.getIntExtra("origin", -1)
        return if (origin == 2) R.id.more_goods_fragment else R.id.coupon_goods_fragment
    }

    override fun getNavGraphId(): Int {
        return R.navigation.goods_jingxuan_graph
    }

    override fun getStartArguments(): Bundle {
        val bundle = intent.getBundleExtra("bundle")

        val origin = intent.getIntExtra("origin", -1)
        if (origin == 2) {
            val result = Bundle()
            result.putInt("cateId", bundle!!.getInt("cateId", -1))
            return result
        } else {
            val result = Bundle()
            result.putString("coupon_id", bundle!!.getString("couponId"))
            return result
        }
    }


    @Subscribe
    fun onEventClosePage(event: ClosePageEvent?) {
        finish()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
