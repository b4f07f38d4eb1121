/*
 * Startup task whose init does nothing, yet BaseInitTask.run still marks its id as initialized.
 */
package com.quatenix.dormelix.common.initialize.task;

import com.quatenix.dormelix.common.initialize.BaseInitTask;

import org.jetbrains.annotations.NotNull;

public class FFmpegInitTask extends BaseInitTask {

    public FFmpegInitTask(@NotNull String id) {
        super(id);
    }

    @Override
    public void init(boolean isMainProcess, String processName) {
    }

}
