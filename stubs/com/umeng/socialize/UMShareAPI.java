// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx), not served and bound to the WeChat client and Umeng's servers,
// which cannot run here: sign-in is a service that is not rebuilt, so no client counts as installed and
// getPlatformInfo reports that through the listener the code passes, so its own failure path runs.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {

    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    public void setShareConfig(UMShareConfig shareConfig) {
        config = shareConfig;
    }

    /** The message a share or sign-in through this platform's client fails with. */
    static String notInstalled(SHARE_MEDIA media) {
        return "未安装" + (media == SHARE_MEDIA.SINA ? "微博" : media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE ? "QQ" : "微信") + "客户端";
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(media);
            listener.onError(media, 2, new IllegalStateException(notInstalled(media)));
        }
    }
}
