/*
 * Runs on the UI thread after a failed registration in EaseMobLoginActivity. It closes the
 * progress dialog, acts on the error code, then finishes the activity.
 */
package com.quatenix.dormelix.module.kefu.chat;

import com.hyphenate.helpdesk.easeui.widget.ToastHelper;
import com.quatenix.dormelix.R;

public final class RegisterFailRunnable implements Runnable {
    public final int code;
    public final String username;
    public final String password;
    public final EaseMobRegisterCallback callback;

    public RegisterFailRunnable(EaseMobRegisterCallback callback, int code, String username, String password) {
        this.code = code;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        final EaseMobLoginActivity hostActivity = callback.activity;
        if (hostActivity.progressDialog != null && hostActivity.progressDialog.isShowing()) {
            hostActivity.progressDialog.dismiss();
        }
        int code = this.code;
        // Code 203 starts a customer login with the same credentials instead of a toast. Codes 2,
        // 202 and 205 each show their own message, and any other code shows a generic failure.
        if (code == 2) {
            ToastHelper.show(hostActivity.getBaseContext(), R.string.network_unavailable);
        } else if (code == 203) {
            EaseMobLoginActivity.loginCustomer(hostActivity, username, password);
        } else if (code == 202) {
            ToastHelper.show(hostActivity.getBaseContext(), R.string.no_register_authority);
        } else if (code == 205) {
            ToastHelper.show(hostActivity.getBaseContext(), R.string.illegal_user_name);
        } else {
            ToastHelper.show(hostActivity.getBaseContext(), R.string.register_user_fail);
        }
        // finish runs for every code, including after the 203 login call.
        hostActivity.finish();
    }
}
