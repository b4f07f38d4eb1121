/*
 * Register callback for EaseMobLoginActivity that moves its result onto the UI thread. Success
 * posts a RetryLoginRunnable. An error posts a RegisterFailRunnable with the code and the same
 * credentials, and that runnable chooses between a toast and a login.
 */
package com.quatenix.dormelix.module.kefu.chat;

import com.hyphenate.helpdesk.callback.Callback;

public final class EaseMobRegisterCallback implements Callback {
    public final String username;
    public final String password;
    public final EaseMobLoginActivity activity;

    public EaseMobRegisterCallback(EaseMobLoginActivity activity, String username, String password) {
        this.username = username;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        String password = this.password;
        String username = this.username;
        activity.runOnUiThread(new RetryLoginRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        RegisterFailRunnable runnable = new RegisterFailRunnable(this, code, username, password);
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onProgress(int progress, String status) {}
}
