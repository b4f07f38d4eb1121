/*
 * Common base for startup tasks. The scheduler calls run, which works out whether this is the main
 * process by comparing the process name with the package name. It passes both values to the
 * subclass init and then records success in InitTaskUtils.
 */
package com.quatenix.dormelix.common.initialize;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.effective.android.anchors.task.Task;

import org.jetbrains.annotations.NotNull;

/**
 *  统一的 app 启动任务
 */
public abstract class BaseInitTask extends Task {

    public BaseInitTask(@NotNull String id) {
        super(id);
    }

    public BaseInitTask(@NotNull String id, boolean isAsyncTask) {
        super(id, isAsyncTask);
    }

    private boolean isMainProcess(String processName) {
        return Utils.getApp().getPackageName().equals(processName);
    }

    abstract public void init(boolean isMainProcess, String processName);

    @Override
    protected void run(@NotNull String name) {
        String processName = ProcessUtils.getCurrentProcessName();
        init(isMainProcess(processName), processName);
        // This line is reached only if init returns normally, so an exception leaves
        // hasBeenInitialized false for this id.
        InitTaskUtils.setInitResult(getId(), true);
    }
}
