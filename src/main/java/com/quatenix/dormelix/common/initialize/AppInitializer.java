/*
 * Builds a graph of startup tasks and starts it with the anchors scheduler.
 * getTaskBeforePrivacyPopup adds each task id under one project, and InitTaskCreator turns each id
 * into a task. Some ids are chained: HTTP_REQUEST waits for APP_BASE_CONFIG, IMAGE_LOADER waits
 * for HTTP_REQUEST, and BUGLY and EASE_MOB wait for APP_COMMON_CONFIG. The other ids have no
 * declared dependency. init calls PrivacySentry first, then builds the project and starts it.
 */
package com.quatenix.dormelix.common.initialize;

import android.app.Application;

import com.effective.android.anchors.AnchorsManager;
import com.effective.android.anchors.task.project.Project;
import com.quatenix.dormelix.ProjectApplication;
import com.yl.lib.sentry.hook.PrivacySentry;

/**
 *  app初始化调用启动器
 */
public class AppInitializer {

    private static Project getTaskBeforePrivacyPopup(Application mApplication) {
        // Every id added below must have a case in InitTaskCreator.createTask, or building the
        // tasks throws IllegalArgumentException.
        Project.TaskFactory taskFactory = new Project.TaskFactory(new InitTaskCreator(mApplication));
        // Create a project which named 1
        Project.Builder projectBuilder = new Project.Builder("PROJECT_1", taskFactory);
        projectBuilder
                .add(InitTaskIds.APP_BASE_CONFIG);

        projectBuilder.add(InitTaskIds.HTTP_REQUEST)
                .dependOn(InitTaskIds.APP_BASE_CONFIG);
        // This makes a three-step chain, so the image loader starts only after both earlier tasks
        // finish.
        projectBuilder.add(InitTaskIds.IMAGE_LOADER)
                .dependOn(InitTaskIds.HTTP_REQUEST);

        projectBuilder.add(InitTaskIds.DIALOGX);
        projectBuilder.add(InitTaskIds.APP_COMMON_CONFIG);

        projectBuilder.add(InitTaskIds.BUGLY)
                .dependOn(InitTaskIds.APP_COMMON_CONFIG);

        projectBuilder.add(InitTaskIds.MAP_SDK);
        projectBuilder.add(InitTaskIds.AD);
        projectBuilder.add(InitTaskIds.X5_WEBVIEW);
        projectBuilder.add(InitTaskIds.PUSH);

        projectBuilder.add(InitTaskIds.EASE_MOB)
                .dependOn(InitTaskIds.APP_COMMON_CONFIG);

        projectBuilder.add(InitTaskIds.FFMPEG);
        projectBuilder.add(InitTaskIds.VIDEO_PLAYER);

        return projectBuilder.build();
    }

    public static void init(Application mApplication) {
        // 初始化隐私弹窗相关内容
        PrivacySentry.Privacy.h.q();
        // 隐私弹窗出现前需初始化的任务放在这里
        Project beforePrivacyPopupTask = getTaskBeforePrivacyPopup(mApplication);

        AnchorsManager.getInstance()
                .debuggable(false)
                .d()
                .d(InitTaskIds.IMAGE_LOADER, InitTaskIds.PUSH, InitTaskIds.AD)
                .start(beforePrivacyPopupTask);

        ProjectApplication.d().g();
    }



}
