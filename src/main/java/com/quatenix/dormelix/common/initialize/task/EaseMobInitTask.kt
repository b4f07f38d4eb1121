/*
 * In the main process only, starts chat setup for the currently stored user through ChatHelper.
 */
package com.quatenix.dormelix.common.initialize.task

import com.quatenix.dormelix.common.initialize.BaseInitTask
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.module.kefu.chat.ChatHelper

class EaseMobInitTask(id: String) : BaseInitTask(id) {

    override fun init(isMainProcess: Boolean, processName: String) {
        if (isMainProcess) {
            ChatHelper.initChatForUser(UserInfoHelper.getUser())
        }
    }
}
