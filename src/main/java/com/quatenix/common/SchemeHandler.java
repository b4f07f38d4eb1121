/*
 * Opens actions that start with a fixed scheme prefix through an ACTION_VIEW intent. When that
 * launch reports failure, it opens a web address from the init config instead. Each launch goes
 * through the top activity when one exists and otherwise through the application context, with
 * FLAG_ACTIVITY_NEW_TASK set so that the non-activity launch can start. The boolean result only
 * says whether the action matched the prefix: once it matches, the method returns true whether or
 * not anything opened.
 */
package com.quatenix.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import utils.AppUtils;
import utils.LogUtils;

import config.AppConstants;

import kotlin.text.StringsKt;

/**
 * 处理跳转外部APP的scheme，无法打开时改为打开配置的网址
 *
 */
public abstract class SchemeHandler {

    public static final boolean handleAppScheme(String action) {
        // The prefix check is case-sensitive (ignoreCase false). A null action, or any action
        // without the prefix, returns false so the caller can handle it another way.
        if (action != null && StringsKt.startsWith(action, "yuxituanapp", false)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(action));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity currentActivity = AppUtils.getTopActivity();
            if (currentActivity != null) {
                // A false result from safeStartActivity triggers the web fallback.
                if (!IntentUtil.safeStartActivity(currentActivity, intent)) {
                    String parserScheme = AppConstants.CONFIG_NAME;
                    // A null or empty configured address skips the fallback entirely.
                    String scheme = AppInitConfig.getInitInfoModel().getJump().getYuxituanapp_website();
                    LogUtils.log(scheme);
                    if (!TextUtils.isEmpty(scheme)) {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse(scheme));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The top activity is looked up again before the fallback launch, and the
                        // application context is used if there is none.
                        currentActivity = AppUtils.getTopActivity();
                        if (currentActivity != null) {
                            IntentUtil.safeStartActivity(currentActivity, intent2);
                            return true;
                        } else {
                            IntentUtil.safeStartActivity(AppUtils.getApp(), intent2);
                            return true;
                        }
                    }
                }
            } else if (!IntentUtil.safeStartActivity(AppUtils.getApp(), intent)) {
                String parserScheme = AppConstants.CONFIG_NAME;
                String scheme = AppInitConfig.getInitInfoModel().getJump().getYuxituanapp_website();
                LogUtils.log(scheme);
                if (!TextUtils.isEmpty(scheme)) {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setData(Uri.parse(scheme));
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    currentActivity = AppUtils.getTopActivity();
                    if (currentActivity != null) {
                        IntentUtil.safeStartActivity(currentActivity, intent3);
                        return true;
                    } else {
                        IntentUtil.safeStartActivity(AppUtils.getApp(), intent3);
                        return true;
                    }
                }
            }
            // Reached when the launch did not fail or the fallback address was empty; true is
            // returned in both cases.
            return true;
        }
        return false;
    }
}
