/*
 * Forwards a MessageDialog button click to LocationFailTips.onLocationFailRetryClick with the
 * target, flag and activity captured at construction, and returns that handler's result.
 */
package com.quatenix.dormelix.common.location;

import android.app.Activity;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class LocationRetryClickListener implements OnDialogButtonClickListener {
    public final Activity activity;
    public final Object target;
    public final boolean flag;

    public LocationRetryClickListener(Activity activity, Object obj, boolean z) {
        this.target = obj;
        this.flag = z;
        this.activity = activity;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        // The cast throws ClassCastException if the listener is attached to a dialog that is not a
        // MessageDialog.
        return LocationFailTips.onLocationFailRetryClick(this.target, this.flag, this.activity, (MessageDialog) baseDialog, view);
    }
}
