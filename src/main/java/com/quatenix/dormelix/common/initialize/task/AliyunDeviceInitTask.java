/*
 * Initialization task that passes the name "AliyunDevice" to BaseInitTask; init receives whether
 * this is the main process and the process name.
 */
package com.quatenix.dormelix.common.initialize.task;

import com.quatenix.dormelix.common.initialize.BaseInitTask;

public class AliyunDeviceInitTask extends BaseInitTask {

    public AliyunDeviceInitTask() {
        super("AliyunDevice");
    }

    @Override
    public void init(boolean mainProcess, String processName) {
    }
}
