package com.welrinix.okhttp;

import com.quatenix.common.util.DLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

import okhttp3.Call;

/**
 * 模块分发器
 */

public class RvModuleDispatcher {
    /**
     * Guarded by the class lock, because register and unregister are called from both main and
     * OkHttp worker threads.
     */
    private static final Deque<OkHttpExecutor> executors = new ArrayDeque<>();

    /**
     * 通过标签清除请求
     * @param tag tag
     */
    public static synchronized void cancelByTag(Object tag){
        try{
            // Iterates a copy, because unregister removes from the deque during the loop.
            for (OkHttpExecutor executor: new ArrayList<>(executors)) {
                // A null tag never matches, so executors without a tag are never cancelled here.
                if(tag != null && tag.equals(executor.getTag())){
                    Call call = executor.getCall();
                    // Only cancels when a call exists and is not already cancelled; the executor
                    // is unregistered either way.
                    if(call != null && !call.isCanceled()) {
                        call.cancel();
                    }
                    unregister(executor);
                }
            }
        } catch (Exception e){
            DLog.logError(RvModuleDispatcher.class.getName(), e);
        }
    }

    /**
     * 注册Executor进分发器
     * @param executor OkHttpExecutor
     */
    public static synchronized void register(OkHttpExecutor executor){
        executors.add(executor);
    }

    /**
     * 移除注册的Executor
     * @param executor OkHttpExecutor
     */
    public static synchronized void unregister(OkHttpExecutor executor){
        try{
            executors.remove(executor);
        } catch (Exception e){
            DLog.logError(RvModuleDispatcher.class.getName(), e);
        }
    }
}
