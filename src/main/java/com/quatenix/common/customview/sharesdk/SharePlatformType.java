package com.quatenix.common.customview.sharesdk;

/**
 * Only the first five map to a ShareSDK platform; the rest are local actions.
 */
public enum  SharePlatformType {

    WECHAT,  //微信好友
    WECHAT_MOMENTS,  //微信朋友圈
    QQ,  //qq好友
    QZONE,  //qq空间
    WEIBO,  //微博
    QRCODE,  //二维码
    LINK,  //链接
    COLLECTION,  //收藏
    REPORT;  //举报
}
