// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx), not served and bound to the WeChat client and Umeng's servers:
// the listener a share reports to.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable t);

    void onCancel(SHARE_MEDIA media);
}
