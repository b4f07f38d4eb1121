package com.quatenix.dormelix.common.share;

/**
 * 用于分享事件分发,处理不同分享项的点击事件
 */
public interface SharePlatformCallBack {
    /**
     * 项目的点击事件回调
     */
    void onSharePlatformClick(int itemType, ShareInfoModel shareModel);
}
