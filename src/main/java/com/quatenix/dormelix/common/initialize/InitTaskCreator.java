/*
 * Maps each task id from InitTaskIds to a new instance of its BaseInitTask subclass, for the
 * anchors Project.TaskFactory that AppInitializer builds. The id is passed into each task
 * unchanged, so getId() later returns the same key that BaseInitTask.run stores in InitTaskUtils.
 */
package com.quatenix.dormelix.common.initialize;

import android.app.Application;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;
import com.quatenix.dormelix.common.initialize.task.AdSdkInitTask;
import com.quatenix.dormelix.common.initialize.task.AppBaseConfigInitTask;
import com.quatenix.dormelix.common.initialize.task.AppCommonConfigInitTask;
import com.quatenix.dormelix.common.initialize.task.BuglyTaskInit;
import com.quatenix.dormelix.common.initialize.task.DialogXInitTask;
import com.quatenix.dormelix.common.initialize.task.EaseMobInitTask;
import com.quatenix.dormelix.common.initialize.task.FFmpegInitTask;
import com.quatenix.dormelix.common.initialize.task.HttpRequestInitTask;
import com.quatenix.dormelix.common.initialize.task.ImageLoaderInitTask;
import com.quatenix.dormelix.common.initialize.task.MapSdkInitTask;
import com.quatenix.dormelix.common.initialize.task.PushInitTask;
import com.quatenix.dormelix.common.initialize.task.VideoPlayerInitTask;
import com.quatenix.dormelix.common.initialize.task.X5WebViewInitTask;

import org.jetbrains.annotations.NotNull;

/**
 *  项目中使用的 task 创建器
 */
public class InitTaskCreator implements TaskCreator {

    private Application mApplication;

    public InitTaskCreator(Application application) {
        mApplication = application;
    }

    @NotNull
    @Override
    public Task createTask(@NotNull String taskId) {
        // Each of the 13 InitTaskIds constants has a case here. The case labels compile only
        // because those fields are compile-time constant strings. A null taskId would throw
        // NullPointerException at the string switch.
        switch (taskId) {
            case InitTaskIds.APP_BASE_CONFIG:
                return new AppBaseConfigInitTask(taskId);
            case InitTaskIds.HTTP_REQUEST:
                return new HttpRequestInitTask(taskId);
            case InitTaskIds.IMAGE_LOADER:
                return new ImageLoaderInitTask(taskId);
            case InitTaskIds.X5_WEBVIEW:
                return new X5WebViewInitTask(taskId);
            case InitTaskIds.AD:
                return new AdSdkInitTask(taskId);
            case InitTaskIds.PUSH:
                return new PushInitTask(taskId);
            case InitTaskIds.DIALOGX:
                return new DialogXInitTask(taskId);
            case InitTaskIds.APP_COMMON_CONFIG:
                return new AppCommonConfigInitTask(taskId);
            case InitTaskIds.BUGLY:
                return new BuglyTaskInit(taskId);
            case InitTaskIds.MAP_SDK:
                return new MapSdkInitTask(taskId);
            case InitTaskIds.EASE_MOB:
                return new EaseMobInitTask(taskId);
            case InitTaskIds.FFMPEG:
                return new FFmpegInitTask(taskId);
            case InitTaskIds.VIDEO_PLAYER:
                return new VideoPlayerInitTask(taskId);
        }

        // Reached for any id without a case. For example, "Foo" gives "not found taskId: Foo", so
        // adding an id in AppInitializer also needs a case above.
        throw new IllegalArgumentException(String.format("not found taskId: %s", taskId));
    }
}
