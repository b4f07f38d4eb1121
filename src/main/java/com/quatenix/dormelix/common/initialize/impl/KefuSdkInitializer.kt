/*
 * Starts the chat service for the current user, only in the main process. When the package name
 * differs from the main process name, init does nothing. It belongs to the group that waits for
 * consent.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import com.quatenix.dormelix.common.initialize.SdkInitializer
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.module.kefu.chat.ChatHelper
import utils.AppUtils

class KefuSdkInitializer(
    override val name: String = "kefu",
    override val needAgreePrivacy: Boolean,
    override val initAsync: Boolean = true,
) : SdkInitializer {
    override fun init(context: Application) {
        if (AppUtils.getApp().packageName == AppUtils.getMainProcessName()) {
            ChatHelper.initChatForUser(UserInfoHelper.getUser()) //初始化消息服务
        }
    }

}
