/*
 * Forwards a MessageDialog button click, together with a target object kept from construction, to
 * one of two LocationFailTips never-show handlers chosen by an int type, and returns that
 * handler's result.
 */
package com.quatenix.dormelix.common.location;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class LocationFailClickListener implements OnDialogButtonClickListener {
    public final Object target;
    public final int type;

    public LocationFailClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        int i = this.type;
        Object obj = this.target;
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        // Type 0 selects the location handler; every other value selects the permission handler.
        switch (i) {
            case 0:
                return LocationFailTips.onLocationNeverShowTipClick(obj, messageDialog, view);
            default:
                return LocationFailTips.onPermissionNeverShowTipClick(obj, messageDialog, view);
        }
    }
}
