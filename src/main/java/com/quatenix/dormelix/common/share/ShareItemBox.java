/*
 * Factory that maps a SharePlatform constant to a ShareItem with a Chinese label and an icon. The
 * returned item keeps the same constant as its type, so it can be matched back on click. The dark
 * and light variants of report and collection have the same label but different icons. The
 * night-mode entry reads the current night mode at call time, so its label and icon follow the
 * app's present state.
 */
package com.quatenix.dormelix.common.share;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import app.theme.ActivityStackManager;

public class ShareItemBox {
    public static ShareItem get(int type) {
        // item stays null for any type without a case, for example 13. Callers must check for null
        // before adding the item to a list.
        ShareItem item = null;
        switch (type) {
            case SharePlatform.WECHAT:
                item = new ShareItem("微信", R.drawable.mh_logo_wx, SharePlatform.WECHAT);
                break;
            case SharePlatform.MOMENTS:
                item = new ShareItem("朋友圈", R.drawable.mh_logo_wechatmoments, SharePlatform.MOMENTS);
                break;
            case SharePlatform.QRCODE:
                item = new ShareItem("面对面", R.drawable.mh_logo_qrcode, SharePlatform.QRCODE);
                break;

            case SharePlatform.ACTION_REPORT_DARK:  //举报
                item = new ShareItem("举报", R.drawable.ic_share_item_report, SharePlatform.ACTION_REPORT_DARK);
                break;
            case SharePlatform.ACTION_REPORT_LIGHT: //举报
                item = new ShareItem("举报", R.drawable.mh_logo_report, SharePlatform.ACTION_REPORT_LIGHT);
                break;
            case SharePlatform.ACTION_COLLECTION_DARK:  //收藏 反色
                item = new ShareItem("收藏", R.drawable.ic_share_item_collection_1, SharePlatform.ACTION_COLLECTION_DARK);
                break;
            case SharePlatform.ACTION_COLLECTION_LIGHT: //收藏 默认
                item = new ShareItem("收藏", R.drawable.mh_logo_uncollect, SharePlatform.ACTION_COLLECTION_LIGHT);
                break;
            case SharePlatform.ACTION_DOWNLOAD_DARK:    //下载
                item = new ShareItem("下载", R.drawable.ic_share_item_download, SharePlatform.ACTION_DOWNLOAD_DARK);
                break;
            case SharePlatform.ACTION_DELETE_DARK:  //删除
                item = new ShareItem("删除", R.drawable.ic_share_item_delete, SharePlatform.ACTION_DELETE_DARK);
                break;
            case SharePlatform.ACTION_COPY_LINK:    //复制链接
                item = new ShareItem("复制链接", R.drawable.mh_logo_link, SharePlatform.ACTION_COPY_LINK);
                break;
            //根据不同模式主动切换
            case SharePlatform.ACTION_NIGHT_MODE:    //夜间模式
                // The application context is used, so this case needs no activity.
                Context context = AppUtils.getContext();
                // Only MODE_NIGHT_YES gives the night label and icon. Any other mode value, such
                // as follow-system, falls through to the day variant.
                if (ActivityStackManager.getInstance().getNightMode(context) == AppCompatDelegate.MODE_NIGHT_YES) {
                    item = new ShareItem("夜间模式", R.drawable.ic_nightmode_night, SharePlatform.ACTION_NIGHT_MODE);
                } else {
                    item = new ShareItem("日间模式", R.drawable.ic_nightmode_day, SharePlatform.ACTION_NIGHT_MODE);
                }
                break;
        }
        return item;
    }
}
