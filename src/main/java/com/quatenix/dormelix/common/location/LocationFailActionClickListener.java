/*
 * Handles a MessageDialog button click by an int type fixed at construction. Some types forward to
 * LocationFailTips handlers and return their result; the rest only dismiss the dialog or do
 * nothing.
 */
package com.quatenix.dormelix.common.location;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class LocationFailActionClickListener implements OnDialogButtonClickListener {
    public final int type;

    public LocationFailActionClickListener(int i) {
        this.type = i;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        int i = this.type;
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        // Types 0 and 1 delegate and return whatever LocationFailTips returns. Types 2 and 5
        // dismiss the dialog here. Types 3 and 4, and any unknown value, leave it alone. Every
        // branch that does not delegate returns false.
        switch (i) {
            case 0:
                return LocationFailTips.onPermissionFailTipClick(messageDialog, view);
            case 1:
                return LocationFailTips.onLocationFailTipClick(messageDialog, view);
            case 2:
                messageDialog.dismiss();
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                messageDialog.dismiss();
                return false;
            default:
                return false;
        }
    }
}
