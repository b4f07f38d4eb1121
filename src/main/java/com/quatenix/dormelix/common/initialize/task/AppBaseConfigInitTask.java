/*
 * Configures the network and common modules and QMUI swipe-back tracking. It runs in every process
 * because it never checks isMainProcess. HTTP_REQUEST depends on this task, so it is always
 * finished before that task starts.
 */
package com.quatenix.dormelix.common.initialize.task;

import com.blankj.utilcode.util.Utils;
import com.quatenix.dormelix.common.initialize.BaseInitTask;
import com.quatenix.modulebase.common.d_2;
import com.quatenix.modulebase.network.b_2;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class AppBaseConfigInitTask extends BaseInitTask {

    public AppBaseConfigInitTask(@NotNull String id) {
        super(id);
    }

    @Override
    public void init(boolean isMainProcess, String processName) {
        // 网络请求库初始化
        com.quatenix.modulebase.network.a_2.l(b_2.a());
        // The four key arguments and the callback are handed to the network module. The callback's
        // getCommonParams is answered from com.quatenix.modulebase.http.a_2.g().
        com.quatenix.modulebase.network.a_2.j(
                "3.8.3",
                "YOUR_APP_ID",
                "YOUR_APP_KEY",
                "YOUR_USER_KEY",
                "YOUR_APP_CODE",
                new com.quatenix.modulebase.network.a_2.a_3() {
                    @Override
                    public HashMap<String, String> getCommonParams() {
                        return com.quatenix.modulebase.http.a_2.g();
                    }
                }
        );

        // 框架库初始化
        d_2.u(false);
        d_2.m();
        d_2.q(com.quatenix.utils.d_2.b());
        // The same literal "3.8.3" is also passed to the network module above, so changing one
        // leaves the other as it is.
        d_2.o("3.8.3");

        // 初始化 QMUI
        QMUISwipeBackActivityManager.init(Utils.getApp());
    }

}
