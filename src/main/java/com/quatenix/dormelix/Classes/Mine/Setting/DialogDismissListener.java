/*
 * When a dialog closes, this sets the settings title bar's title view clickable. It does nothing
 * if the app bar view, its delegate or the title view is null.
 */
package com.quatenix.dormelix.Classes.Mine.Setting;

import android.content.DialogInterface;

import com.quatenix.modulebase.pagev2.TitleBarView;

import ui.titlebar.CommonTitleBar;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final SettingActivity activity;

    public DialogDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int initialValue = SettingActivity.initialValue;
        TitleBarView appBarView = this.activity.getAppBarView();
        CommonTitleBar delegate = appBarView != null ? appBarView.getDelegate() : null;
        if (delegate == null || delegate.titleView == null) {
            return;
        }
        delegate.titleView.setClickable(true);
    }
}
