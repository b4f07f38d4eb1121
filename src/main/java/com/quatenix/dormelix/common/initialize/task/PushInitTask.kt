/*
 * Init task whose init does nothing, in any process.
 */
package com.quatenix.dormelix.common.initialize.task

import com.quatenix.dormelix.common.initialize.BaseInitTask

class PushInitTask(id: String) : BaseInitTask(id) {

    override fun init(isMainProcess: Boolean, processName: String) {
    }
}
