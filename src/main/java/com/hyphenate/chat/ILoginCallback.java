/*
 * Relays the outcome of a login to two optional listeners once, then drops them.
 */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.util.Log;

class ILoginCallback implements Callback {

    private static final String TAG = ILoginCallback.class.getSimpleName();

    /**
     * Used only in log messages.
     */
    private String name;

    private INeedLoginCallback callback;

    private ISdkInitCallback mISdkInitCallback;

    public ILoginCallback(String name, INeedLoginCallback callback, ISdkInitCallback mISdkInitCallback) {
        this.name = name;
        this.callback = callback;
        this.mISdkInitCallback = mISdkInitCallback;
    }

    @Override
    public void onSuccess() {
        Log.e(TAG, "ILoginCallback 登录成功:" + name);
        if (this.mISdkInitCallback != null) {
            // SDK init is reported with true on both success and failure; only autoLoginCompleted
            // carries the outcome.
            this.mISdkInitCallback.init(true, "");
        }
        if (this.callback != null) {
            this.callback.autoLoginCompleted(true);
        }
        // Clearing both listeners makes delivery one-shot: a later onSuccess or onError finds them
        // null and only logs.
        this.callback = null;
        this.mISdkInitCallback = null;
    }

    @Override
    public void onError(int code, String error) {
        Log.e(TAG, "ILoginCallback 登录失败:" + name);
        if (this.mISdkInitCallback != null) {
            this.mISdkInitCallback.init(true, "");
        }
        if (this.callback != null) {
            this.callback.autoLoginCompleted(false);
        }
        this.callback = null;
        this.mISdkInitCallback = null;
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {
    }
}
