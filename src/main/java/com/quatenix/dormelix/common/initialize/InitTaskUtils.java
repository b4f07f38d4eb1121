/*
 * Static record of task id to init result, written by BaseInitTask.run and read through
 * hasBeenInitialized. An id never recorded reads as false.
 */
package com.quatenix.dormelix.common.initialize;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化任务结果工具类
 */
public class InitTaskUtils {

    private static final Map<String, Boolean> taskInitResultMap = new HashMap<>();

    public static boolean hasBeenInitialized(String taskId) {
        Boolean result = taskInitResultMap.get(taskId);
        return result != null && result;
    }

    public static void setInitResult(String taskId, boolean result) {
        taskInitResultMap.put(taskId, result);
    }

}
