/*
 * Initializes DialogX in every process and sets a global blue text color for dialog buttons.
 */
package com.quatenix.dormelix.common.initialize.task

import android.graphics.Color
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.quatenix.dormelix.common.initialize.BaseInitTask

class DialogXInitTask(id: String) : BaseInitTask(id) {

    override fun init(isMainProcess: Boolean, processName: String) {

        com.kongzue.dialogx.DialogX.init(Utils.getApp())

        // This is a global assignment, so it affects dialogs created after this task runs.
        DialogX.buttonTextInfo = TextInfo().apply {
            fontColor = Color.parseColor("#3997ff")
        }

    }
}
