/*
 * Static helpers that act on `TargetH5Activity` instances found in `ActivityStack`, plus filtering
 * of schema params. A process-wide `refreshState` flag gates `reloadWebView`. Setting it to
 * anything other than "1" makes the next call reload the topmost `TargetH5Activity` and reset the
 * flag.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.app.Activity;
import android.text.TextUtils;

import utils.ActivityStack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetH5Utils {

    /** 是否需要主动刷新 H5 页面, "1" 表示不需要 */
    private static String refreshState = "1";

    /**
     * Set a value other than "1" to request one reload; `reloadWebView` consumes it.
     */
    public static void setRefreshState(String refreshState) {
        TargetH5Utils.refreshState = refreshState;
    }

    /* 刷新栈中最上面的 TargetH5Activity */
    public static void reloadWebView() {
        if ("1".equals(refreshState)) return;

        List<Activity> acs = ActivityStack.INSTANCE.getActivityList();
        // Scans from the end of the list, so the most recently added `TargetH5Activity` is
        // reloaded. If none is found, the flag stays set for a later call.
        for (int i = acs.size() - 1; i >= 0; i--) {
            if (acs.get(i) instanceof TargetH5Activity) {
                ((TargetH5Activity) acs.get(i)).reloadWebView();
                // 使用完毕, 重置
                TargetH5Utils.setRefreshState("1");
                break;
            }
        }
    }

    /**
     * 关闭 url 中包含指定模块的 TargetH5Activity
     */
    public static void finishByUrlModule(String module) {
        if (!TextUtils.isEmpty(module)) {
            List<Activity> acs = ActivityStack.INSTANCE.getActivityList();
            // Walks backwards so removing index i does not shift entries still to be visited.
            // Matching is a substring test on the full built URL, query included.
            for (int i = acs.size() - 1; i >= 0; i--) {
                if (acs.get(i) instanceof TargetH5Activity) {
                    String url = ((TargetH5Activity) acs.get(i)).getWebViewUrl();
                    if (!TextUtils.isEmpty(url) && url.contains(module)) {
                        acs.get(i).finish();
                        acs.remove(i);
                    }
                }
            }
        }
    }

    /**
     * 返回去掉指定参数后的有效 url 参数
     */
    public static Map<String, String> getValidUrlParams(Map<String, String> urlParams) {
        // Null or empty input is returned as is; otherwise a copy is filtered, so the caller's map
        // keeps all its entries.
        if (urlParams == null || urlParams.size() == 0) {
            return urlParams;
        }

        HashMap<String, String> map = new HashMap<>();
        map.putAll(urlParams);
        map.remove("right_target_val");
        map.remove("right_target");
        map.remove("right_text");
        map.remove("request_url");
        return map;
    }
}
