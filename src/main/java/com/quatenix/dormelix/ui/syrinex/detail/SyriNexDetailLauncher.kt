package com.quatenix.dormelix.ui.syrinex.detail

import android.app.Activity
import android.content.Intent

/**
 * Opens a shop's detail screen. Moved out of the R8-merged app.util2.ImageLoader, whose other members
 * are image, type and WAV helpers that need nothing of this screen.
 */
object SyriNexDetailLauncher {

    //打开渔具店详情
    @JvmStatic
    fun openSyriNexDetail(activity :Activity, shopId:String){
        var intent = Intent(activity, SyriNexDetailActivity::class.java)
        intent.putExtra("shop_id", shopId)
        activity.startActivity(intent)
    }
}
