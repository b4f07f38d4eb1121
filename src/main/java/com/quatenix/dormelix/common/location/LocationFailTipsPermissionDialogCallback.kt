/*
 * Clears LocationFailTips' shared showing state when the permission tip closes, but only if it is
 * still the tracked dialog, so a newer tip keeps its state.
 */
package com.quatenix.dormelix.common.location

import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class LocationFailTipsPermissionDialogCallback : DialogLifecycleCallback<MessageDialog>() {

    override fun onDismiss(dialog: MessageDialog) {
        if (LocationFailTips.showingDialog?.get() === dialog) {
            LocationFailTips.showingDialog = null
            LocationFailTips.showingOwner = null
            LocationFailTips.isShowing = false
        }
    }
}
