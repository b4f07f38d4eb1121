/*
 * Installs the global video player configuration in the main process. It uses the IJK player
 * factory and turns automatic orientation changes off.
 */
package com.quatenix.dormelix.common.initialize.task;

import com.quatenix.dormelix.common.initialize.BaseInitTask;
import com.quatenix.modulebase.common.DebugConfig;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class VideoPlayerInitTask extends BaseInitTask {

    public VideoPlayerInitTask(@NotNull String id) {
        super(id);
    }

    @Override
    public void init(boolean isMainProcess, String processName) {
        // Only the main process configures the player. The log flag is DebugConfig.isDebug().
        if (!isMainProcess) {
            return;
        }
        // The configuration is built once here and handed to VideoViewManager. This task has no
        // declared dependency, so the scheduler may run it alongside the other tasks.
        VideoViewManager.setConfig(
                VideoViewConfig.newBuilder()
                        .setLogEnabled(DebugConfig.isDebug())//打印日志
                        .setPlayerFactory(IjkPlayerFactory.create())
                        //调整方向禁用
                        .setEnableOrientation(false)
                        .build()
        );
    }

}
