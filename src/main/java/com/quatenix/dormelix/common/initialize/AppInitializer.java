package com.quatenix.dormelix.common.initialize;

import android.app.Application;

import com.effective.android.anchors.b_2;
import com.effective.android.anchors.task.project.a_2;
import com.quatenix.dormelix.ProjectApplication;
import com.yl.lib.sentry.hook.PrivacySentry;

/**
 *  app初始化调用启动器
 */
public class AppInitializer {

    /**
     * Every id added here must have a case in InitTaskCreator.createTask, or building the project
     * throws IllegalArgumentException.
     */
    private static a_2 getTaskBeforePrivacyPopup(Application mApplication) {
        a_2.c builder = new a_2.c(new InitTaskCreator(mApplication));
        // Create a project which named 1
        a_2.a_3 projectBuilder = new a_2.a_3("PROJECT_1", builder);
        projectBuilder
                .b(InitTaskIds.APP_BASE_CONFIG);

        // HTTP_REQUEST waits on APP_BASE_CONFIG, and IMAGE_LOADER waits on HTTP_REQUEST, so the
        // three run as a chain in that order.
        projectBuilder.b(InitTaskIds.HTTP_REQUEST)
                .e(InitTaskIds.APP_BASE_CONFIG);
        projectBuilder.b(InitTaskIds.IMAGE_LOADER)
                .e(InitTaskIds.HTTP_REQUEST);

        projectBuilder.b(InitTaskIds.DIALOGX);
        projectBuilder.b(InitTaskIds.APP_COMMON_CONFIG);

        // BUGLY and EASE_MOB both wait on APP_COMMON_CONFIG. Ids added with no dependency have no
        // ordering against each other.
        projectBuilder.b(InitTaskIds.BUGLY)
                .e(InitTaskIds.APP_COMMON_CONFIG);

        projectBuilder.b(InitTaskIds.MAP_SDK);
        projectBuilder.b(InitTaskIds.AD);
        projectBuilder.b(InitTaskIds.X5_WEBVIEW);
        projectBuilder.b(InitTaskIds.PUSH);

        projectBuilder.b(InitTaskIds.EASE_MOB)
                .e(InitTaskIds.APP_COMMON_CONFIG);

        projectBuilder.b(InitTaskIds.FFMPEG);
        projectBuilder.b(InitTaskIds.VIDEO_PLAYER);

        return projectBuilder.c();
    }

    public static void init(Application mApplication) {
        // 初始化隐私弹窗相关内容
        PrivacySentry.Privacy.h.q();
        // 隐私弹窗出现前需初始化的任务放在这里
        a_2 beforePrivacyPopupTask = getTaskBeforePrivacyPopup(mApplication);

        // IMAGE_LOADER, PUSH and AD are passed as extra ids alongside the project. Keep this list
        // in step with the ids registered above.
        b_2.h()
                .e(false)
                .d()
                .d(InitTaskIds.IMAGE_LOADER, InitTaskIds.PUSH, InitTaskIds.AD)
                .o(beforePrivacyPopupTask);

        ProjectApplication.d().g();
    }



}
