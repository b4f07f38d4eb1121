/*
 * Wraps a UMAuthListener for one activity: it shows a wait dialog when auth starts and dismisses
 * it on completion, error or cancel, then forwards each event with its arguments unchanged. Errors
 * also show the throwable's message as a toast.
 */
package com.quatenix.dormelix.ui.user.login;

import android.app.Activity;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import utils.LogUtils;
import utils.ToastUtils;

import java.util.Map;

public final class ThirdPartyAuthListener implements UMAuthListener {

    public final Activity activity;
    public final UMAuthListener listener;

    public ThirdPartyAuthListener(Activity act, UMAuthListener listener) {
        this.activity = act;
        this.listener = listener;
    }

    @Override
    public final void onStart(SHARE_MEDIA share_media) {
        WaitDialog.show(this.activity, "请稍候");
        this.listener.onStart(share_media);
    }

    @Override
    public final void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        WaitDialog.dismiss(this.activity);
        this.listener.onComplete(share_media, i, map);
    }

    @Override
    public final void onError(SHARE_MEDIA share_media, int i, Throwable th) {
        WaitDialog.dismiss(this.activity);
        // The error toast is shown before the wrapped listener runs its own error handling.
        ToastUtils.show(1, th.getMessage());
        this.listener.onError(share_media, i, th);
    }

    @Override
    public final void onCancel(SHARE_MEDIA share_media, int i) {
        // The cancel code is only logged at debug level; nothing is shown to the user here.
        LogUtils.debug(String.valueOf(i));
        WaitDialog.dismiss(this.activity);
        this.listener.onCancel(share_media, i);
    }
}
