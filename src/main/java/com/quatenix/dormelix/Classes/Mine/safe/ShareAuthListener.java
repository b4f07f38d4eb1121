/*
 * Handles third-party authorization callbacks for two flows chosen by kind. Kind 0 treats the host
 * as an AccountSecurityActivity and starts an API request that unbinds the third-party service
 * using the returned data map. Any other kind builds a connect request map from the returned ids
 * and avatar and hands it to an AlertTask through ThreadUtils. The start, cancel and error
 * callbacks take no action for either kind.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.layout2.ApiRequestHelper;

import task.AlertTask;

import utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

public final class ShareAuthListener implements UMAuthListener {
    public final int kind;
    public final Activity activity;

    public ShareAuthListener(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    private final void reportComplete(SHARE_MEDIA share_media, int i) {
    }

    private final void reportError(SHARE_MEDIA share_media, int i, Throwable th) {
    }

    private final void reportStart(SHARE_MEDIA share_media) {
    }

    @Override // com.umeng.socialize.UMAuthListener
    public final void onCancel(SHARE_MEDIA share_media, int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // com.umeng.socialize.UMAuthListener
    public final void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 is used with any other activity
                // type.
                AccountSecurityActivity accountSecurityActivity = (AccountSecurityActivity) activity;
                int i2 = AccountSecurityActivity.DEFAULT_CODE;
                // The lambda captures the callback map and passes it unchanged to
                // unbindThirdService when the request runs.
                ApiRequestHelper.launch(accountSecurityActivity, null, (scope, continuation) -> ThirdServiceUnbindLambdaKt.unbindThirdService(accountSecurityActivity, scope, map, continuation), 7);
                return;
            default:
                HashMap hashMap = new HashMap();
                hashMap.put("connect_type", "2");
                // HashMap.get returns null for a key the platform did not send, so union_id,
                // open_id or avatar can be stored as null values.
                hashMap.put("union_id", map.get("unionid"));
                hashMap.put("open_id", map.get("openid"));
                hashMap.put("avatar", map.get("iconurl"));
                // The map is filled on the callback thread before the task is created, and the
                // task receives both the activity and this map.
                ThreadUtils.execute(new AlertTask(6, activity, hashMap));
                return;
        }
    }

    @Override // com.umeng.socialize.UMAuthListener
    public final void onError(SHARE_MEDIA share_media, int i, Throwable th) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // com.umeng.socialize.UMAuthListener
    public final void onStart(SHARE_MEDIA share_media) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
