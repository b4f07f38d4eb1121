/*
 * Navigation helpers that start activities from the current top activity. Three of them switch the
 * main screen to a tab through NavigationUtil intents. The message helper checks login first and
 * logs an analytics event.
 */
package com.quatenix.dormelix.common.util;

import android.app.Activity;
import android.content.Intent;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.Classes.MainTab;
import com.quatenix.dormelix.ui.mine.mymessage.MessageListActivity;
import com.umeng.analytics.MobclickAgent;

import utils.AppUtils;

import app.download.NavigationUtil;

public class DYIntentUtils {
    public static void toLocalPage() {
        Activity topActivity = AppUtils.getTopActivity();
        IntentUtil.startActivity(topActivity, NavigationUtil.getMainTabIntent(topActivity, MainTab.LOCAL));
    }

    /**
     * Opens the MESSAGE tab of the main screen, not a separate page.
     */
    public static void toSnatchPage() {
        Activity topActivity = AppUtils.getTopActivity();
        IntentUtil.startActivity(topActivity, NavigationUtil.getMainTabIntent(topActivity, MainTab.MESSAGE));
    }

    public static void toMessagePage() {
        Activity topActivity = AppUtils.getTopActivity();
        // When the login check fails, no event is logged and nothing is started.
        if (CommonUtils.checkLogin(topActivity)) {
            MobclickAgent.onEvent(topActivity, "my_news_click");
            Intent intent = new Intent(topActivity, MessageListActivity.class);
            IntentUtil.startActivity(topActivity, intent);
        }
    }

    public static void toMinePage() {
        Activity topActivity = AppUtils.getTopActivity();
        IntentUtil.startActivity(topActivity, NavigationUtil.getMainTabIntent(topActivity, MainTab.MINE));
    }
}
