/*
 * Cancel listener for the login dialog. Clearing loggingIn makes LoginCallback drop any login
 * result that arrives afterwards.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.content.DialogInterface;

public final class LoginCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loggingIn = false;
    }

    public LoginCancelListener(EaseMobLoginActivity activity) {
        this.activity = activity;
    }

    public final EaseMobLoginActivity activity;
}
