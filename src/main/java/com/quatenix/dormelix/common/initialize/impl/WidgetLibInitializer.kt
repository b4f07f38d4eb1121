/*
 * Configures three UI libraries synchronously at startup. DialogX gets a shared blue button text
 * style, the popup supporter manager is set up only when the current process is the h5 process,
 * and the video player is configured with ExoPlayer as its engine, logging off and automatic
 * orientation handling disabled. By default no privacy consent is required.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import android.graphics.Color
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.quatenix.dormelix.common.initialize.SdkInitializer
import utils.AppUtils
import razerdp.basepopup.FixBasePopup
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**其他插件初始化器*/
class WidgetLibInitializer(
    override val name: String = "github_widget_lib",
    override val needAgreePrivacy: Boolean = false,
    override val initAsync: Boolean = false
) : SdkInitializer {

    override fun init(context: Application) {
        // DialogX
        DialogX.init(AppUtils.getApp())
        val dialogButtonTextInfo = TextInfo()
        dialogButtonTextInfo.fontColor = Color.parseColor("#3997ff")
        DialogX.buttonTextInfo = dialogButtonTextInfo

        // PopupWindow，仅在h5进程中初始化
        if ("com.quatenix.dormelix:h5process" == AppUtils.getCurrentProcessName()) {
            FixBasePopup.initSupporterManager(AppUtils.getApp())
        }
        // videoView
        val config = VideoViewConfig.newBuilder()
            .setLogEnabled(false)
            .setPlayerFactory(ExoMediaPlayerFactory.create())
            .setEnableOrientation(false)
            .build()
        // This is a global setting, so video views created after this call use the ExoPlayer-based
        // factory.
        VideoViewManager.setConfig(config)
    }

}
