/*
 * Handles dialog button clicks for BaiduMapActivity, with the action fixed by the type given at
 * construction. Type 0 reads the dialog as an InputDialog, checks the typed name and, when it is
 * valid, stores it as the activity's address and shows it in the location label. Any other type
 * only hides the soft keyboard and dismisses the dialog. Every branch returns true.
 */
package com.quatenix.dormelix.ui.weather.ui;

import android.view.View;


import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.quatenix.common.util.CommonUtils;

import utils.ToastUtils;

public final class BaiduMapDialogClickListener implements OnDialogButtonClickListener {
    public final int type;
    public final BaiduMapActivity activity;

    public BaiduMapDialogClickListener(BaiduMapActivity baiduMapActivity, int i10) {
        this.type = i10;
        this.activity = baiduMapActivity;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        // The dialog must be a MessageDialog, and for type 0 it must also be an InputDialog, or
        // the casts throw.
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        switch (this.type) {
            case 0:
                int i10 = BaiduMapActivity.DEFAULT_CODE;
                InputDialog inputDialog = (InputDialog) messageDialog;
                String inputText = inputDialog.getInputText();
                // Null or empty input and input longer than 20 characters each show a toast and
                // leave the dialog open for correction; e.g. a 21-character name is refused.
                if (inputText == null || inputText.length() == 0) {
                    ToastUtils.show("请填入名称");
                } else if (inputText.length() > 20) {
                    ToastUtils.show("设置的名称不能超过20个字");
                } else {
                    BaiduMapActivity baiduMapActivity = this.activity;
                    baiduMapActivity.address = inputText;
                    baiduMapActivity.getBinding().locationText.setText(inputText);
                    // The keyboard is hidden before dismissing; the dialog closes only on valid
                    // input.
                    CommonUtils.hideSoftInput(baiduMapActivity);
                    inputDialog.dismiss();
                }
                return true;
            default:
                int i11 = BaiduMapActivity.DEFAULT_CODE;
                CommonUtils.hideSoftInput(this.activity);
                messageDialog.dismiss();
                return true;
        }
    }
}
