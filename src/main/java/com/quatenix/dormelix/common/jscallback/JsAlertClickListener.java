/*
 * Forwards a MessageDialog button click on a JS alert to one of two static handlers on
 * BaseWebViewJsInterfaceCallback. The callback, alert model and type are fixed at construction.
 * The handler's boolean is returned to DialogX unchanged.
 */
package com.quatenix.dormelix.common.jscallback;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class JsAlertClickListener implements OnDialogButtonClickListener {
    public final BaseWebViewJsInterfaceCallback callback;
    public final JSAlertModel model;
    public final int type;

    public JsAlertClickListener(BaseWebViewJsInterfaceCallback baseWebViewJsInterfaceCallback, JSAlertModel jSAlertModel, int i) {
        this.type = i;
        this.callback = baseWebViewJsInterfaceCallback;
        this.model = jSAlertModel;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        int i = this.type;
        JSAlertModel jSAlertModel = this.model;
        BaseWebViewJsInterfaceCallback baseWebViewJsInterfaceCallback = this.callback;
        // The cast throws ClassCastException if this listener is attached to a dialog that is not
        // a MessageDialog.
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        // Type 0 selects the second-click handler. Every other value, not only 1, selects the
        // first-click handler.
        switch (i) {
            case 0:
                return BaseWebViewJsInterfaceCallback.onJsAlertSecondClick(baseWebViewJsInterfaceCallback, jSAlertModel, messageDialog, view);
            default:
                return BaseWebViewJsInterfaceCallback.onJsAlertFirstClick(baseWebViewJsInterfaceCallback, jSAlertModel, messageDialog, view);
        }
    }
}
