/*
 * Counts quick successive clicks and, on the third in a row, shows a debug list dialog. The dialog
 * title shows the channel and the current NetRequests environment. The list's first item offers to
 * switch environments, and the second shows the stored is_reject_privacy_mode flag. Item clicks
 * are handled by SettingDialogClickListener with action 2, and dismissal by DialogDismissListener.
 */
package com.quatenix.dormelix.Classes.Mine.Setting;

import android.view.View;

import cache.AppCache;

import com.quatenix.modulebase.network.NetRequests;

import androidx.appcompat.app.AlertDialog;

import app.layout2.ApiRequestHelper;

import java.util.ArrayList;

public final class DebugMenuClickListener implements View.OnClickListener {

    public final SettingActivity activity;
    /**
     * Starts at 0, so the gap to the first click is huge and that click sets the count to 1.
     */
    public long lastClickTime = 0;
    public int clickCount = 0;

    public DebugMenuClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    // Three clicks less than 666 ms apart open the environment switch dialog.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        // The gap is measured from the previous click, not the first one. Example: clicks at 0,
        // 400 and 800 ms give counts 1, 2 and 3, and the dialog opens.
        if (currentTimeMillis - this.lastClickTime < 666) {
            this.clickCount++;
            if (this.clickCount == 3) {
                int initialValue = SettingActivity.initialValue;
                StringBuilder sb = new StringBuilder();
                sb.append("渠道号: " + ApiRequestHelper.getChannel());
                sb.append("\r\n");
                sb.append("当前环境：".concat(NetRequests.isOnline() ? "线上环境" : "测试环境"));
                ArrayList arrayList = new ArrayList();
                arrayList.add(NetRequests.isOnline() ? " --> 切换到测试环境" : " --> 切换到线上环境");
                arrayList.add("拒绝隐私协议：".concat(AppCache.store.getBoolean("is_reject_privacy_mode", false) ? "是" : "否"));
                AlertDialog.Builder listDialogBuilder = new AlertDialog.Builder(settingActivity);
                listDialogBuilder.setOnDismissListener(new DialogDismissListener(settingActivity));
                listDialogBuilder.setTitle(sb.toString()).setItems((CharSequence[]) arrayList.toArray(new String[0]), new SettingDialogClickListener(settingActivity, 2)).create().show();
            } else if (this.clickCount > 3) {
                // A fourth quick click starts a new run at 1, so the dialog opens again only after
                // two more quick clicks.
                this.clickCount = 1;
            }
        } else {
            this.clickCount = 1;
        }
        this.lastClickTime = currentTimeMillis;
    }
}
