package com.quatenix.dormelix.common.share;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values 11 to 14 are share targets and 41 to 48 are panel actions; ShareItemBox must have a case
 * for each value added here.
 */
@IntDef(value = {
        SharePlatform.WECHAT,
        SharePlatform.MOMENTS,
        SharePlatform.QRCODE,
        SharePlatform.ACTION_REPORT_DARK,    //举报 反色
        SharePlatform.ACTION_REPORT_LIGHT,   //举报 默认
        SharePlatform.ACTION_COLLECTION_DARK,    //收藏 反色
        SharePlatform.ACTION_COLLECTION_LIGHT,   //收藏 默认
        SharePlatform.ACTION_DOWNLOAD_DARK,  //下载 反色
        SharePlatform.ACTION_DELETE_DARK,    //删除
        SharePlatform.ACTION_COPY_LINK,   //复制链接
        SharePlatform.ACTION_NIGHT_MODE,  //夜间模式
})

@Retention(value = RetentionPolicy.SOURCE)
public @interface SharePlatform {
    //微信好友
    int WECHAT = 11;
    //朋友圈
    int MOMENTS = 12;
    //面对面
    int QRCODE = 14;
    //举报 反色
    int ACTION_REPORT_DARK = 41;
    //举报 默认
    int ACTION_REPORT_LIGHT = 42;
    //收藏 反色
    int ACTION_COLLECTION_DARK = 43;
    //收藏 默认
    int ACTION_COLLECTION_LIGHT = 44;
    //下载
    int ACTION_DOWNLOAD_DARK = 45;
    //删除
    int ACTION_DELETE_DARK = 46;
    //复制链接
    int ACTION_COPY_LINK = 47;
    //切换夜间模式
    int ACTION_NIGHT_MODE = 48;
}
