/*
 * Login callback shared by two callers, chosen by mode. With mode 0 the target is an
 * EaseMobLoginActivity, and results are posted to its UI thread only while loggingIn is still
 * true. Any other mode treats the target as an OrderChatRow: it logs errors and, on success, posts
 * a DispatchRunnable to the row's host activity.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.util.Log;
import android.view.KeyEvent;

import com.hyphenate.helpdesk.callback.Callback;

import app.kefu.chatrow.OrderChatRow;
import app.task.DataInitTask;
import weather.DispatchRunnable;

public final class LoginCallback implements Callback {
    public void onError(int code, String error) {
        switch (mode) {
        case 0:
            Log.e("EaseMobLoginActivity", "login fail,code:" + code + ",error:" + error);
            // The cast assumes mode 0 was built with an EaseMobLoginActivity; any other target
            // throws ClassCastException.
            EaseMobLoginActivity activity = (EaseMobLoginActivity)target;
            if (activity.loggingIn) {
                activity.runOnUiThread(new DataInitTask(this,18));
            }
            break;
        default:
            com.hyphenate.helpdesk.util.Log.e(OrderChatRow.getRowTag(), "error:" + error);
            break;
        }
    }

    public void onSuccess() {
        switch (mode) {
        case 0:
            Log.d("EaseMobLoginActivity", "demo login success!");
            EaseMobLoginActivity activity = (EaseMobLoginActivity)target;
            // LoginCancelListener clears loggingIn, so a login that finishes after the dialog was
            // cancelled is ignored.
            if (activity.loggingIn) {
                activity.runOnUiThread(new DataInitTask(activity, 19));
            }
            break;
        default:
            OrderChatRow.getHostActivity((OrderChatRow)target).runOnUiThread(new DispatchRunnable(this, 3));
            break;
        }
    }

    public void onProgress(int progress, String status) {
        switch (mode) {
        case 0:
            break;
        default:
            break;
        }
    }

    public LoginCallback(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final int mode;
    public final KeyEvent.Callback target;
}
