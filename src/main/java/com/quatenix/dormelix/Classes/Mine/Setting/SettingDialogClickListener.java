/*
 * Handles list or button clicks for several settings dialogs, choosing the behaviour by the action
 * passed in. Action 0 clears the Glide cache on the IO dispatcher. Action 1 logs out and closes
 * the screen. Any other action runs the environment switch dialog opened by
 * DebugMenuClickListener.
 */
package com.quatenix.dormelix.Classes.Mine.Setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;


import cache.AppCache;

import com.quatenix.dormelix.common.userinfo.UserCacheUtils;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.modulebase.network.NetRequests;

import app.user.LoginUserHolder;

import app.layout2.ApiRequestHelper;

import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final SettingActivity activity;

    public SettingDialogClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        SettingActivity settingActivity = this.activity;
        switch (action) {
            case 0: {
                int initialValue = SettingActivity.initialValue;
                ApiRequestHelper.launch(settingActivity, Dispatchers.getIO(), (scope, continuation) -> {
                    new GlideCacheClearer(settingActivity).clear();
                    return kotlin.Unit.INSTANCE;
                }, 1);
                // The label is set right after the launch call returns, without waiting for the
                // clearing task to finish.
                settingActivity.getBinding().cacheSize.setText("0B");
                break;
            }
            case 1: {
                int initialValue = SettingActivity.initialValue;
                // The dialog is dismissed before finish(), so it is not left attached to the
                // closing activity.
                dialog.dismiss();
                settingActivity.getBinding().stvNearAngler.setVisibility(View.GONE);
                UserInfoHelper.notifyLogout();
                settingActivity.finish();
                break;
            }
            default: {
                int initialValue = SettingActivity.initialValue;
                // Toggle between the online and the test environment, then restart the app
                if (which == 0) {
                    // Example: if the app is online, online becomes false, and every step below
                    // applies the test setting. The value is stored under APP_ONLINE and also set
                    // on the NetRequests static field and debug mode, so the current process
                    // matches the stored choice.
                    boolean online = !NetRequests.isOnline();
                    AppCache.store.encode("APP_ONLINE", online);
                    NetRequests.appOnline = online;
                    NetRequests.INSTANCE.setDebugMode(online);
                    // Clears the cached user after posting the event, so the restarted screens do
                    // not reuse data from the other environment.
                    EventBus.getDefault().post(new LoginUserHolder(2));
                    UserCacheUtils.clear();
                    Intent launchIntentForPackage = settingActivity.getPackageManager().getLaunchIntentForPackage(settingActivity.getPackageName());
                    // Throws NullPointerException if the package has no launcher entry.
                    Objects.requireNonNull(launchIntentForPackage);
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                    // the app starts fresh from its launch activity.
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    settingActivity.startActivity(launchIntentForPackage);
                    return;
                }
                // Clicks on any other item, such as the privacy flag line, do nothing.
                break;
            }
        }
    }
}
