/*
 * Wraps three unrelated deferred calls in one Runnable, and its mode decides how the four Object
 * fields are cast back. Mode 0 forwards to EMGroupManager.b and mode 1 to EMPushManager.a. Any
 * other mode hands TaskSource.target, the TaskParams and the TaskCallback to TaskRunner.execute.
 * The typed constructor only builds mode 0 tasks. The general constructor relies on the caller to
 * pair mode with matching argument types, because a mismatch only appears as a ClassCastException
 * inside run.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import callbacks.TaskCallback;
import engine.TaskParams;
import engine.TaskRunner;
import engine.TaskSource;

public final class GroupPushTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object callback;

    /**
     * Builds a mode 0 task. The value callback goes into callback and the two strings into first
     * and second, but EMGroupManager.b later receives the callback before the strings.
     */
    public GroupPushTask(EMGroupManager groupManager, EMValueCallBack valueCallback, String firstValue, String secondValue) {
        this.mode = 0;
        this.owner = groupManager;
        this.first = firstValue;
        this.callback = valueCallback;
        this.second = secondValue;
    }

    public GroupPushTask(Object owner, Object first, Object second, Object callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                EMGroupManager groupManager = (EMGroupManager) this.owner;
                String groupFirst = (String) this.first;
                EMValueCallBack groupCallback = (EMValueCallBack) this.callback;
                String groupSecond = (String) this.second;
                EMGroupManager.b(groupManager, groupCallback, groupFirst, groupSecond);
                return;
            case 1:
                EMPushManager pushManager = (EMPushManager) this.owner;
                String pushFirst = (String) this.first;
                String pushSecond = (String) this.second;
                EMCallBack pushCallback = (EMCallBack) this.callback;
                EMPushManager.a(pushManager, pushFirst, pushSecond, pushCallback);
                return;
            default:
                TaskSource source = (TaskSource) this.owner;
                TaskRunner runner = (TaskRunner) this.first;
                TaskParams params = (TaskParams) this.second;
                TaskCallback taskCallback = (TaskCallback) this.callback;
                runner.execute(source.target, params, taskCallback);
        }
    }

}
