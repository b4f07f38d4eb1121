/*
 * Builds the display entries for the share panel and copies text to the clipboard for the link
 * option.
 */
package com.quatenix.common.customview.sharesdk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;

public class SharePlatformUtils {

    /**
     * Returns a new item on each call. Only the five social types set platformName, which is what
     * sends a click to ShareSDK in SharePlatformCallBackImpl; the other four get just a title and
     * icon. A null type throws NullPointerException at the switch, as switching on a null enum
     * always does.
     */
    public static SharePlatformItem getSharePlatformItemByType(SharePlatformType type) {

        SharePlatformItem item = new SharePlatformItem();

        switch (type) {
            case WECHAT:
                item.type = SharePlatformType.WECHAT;  //微信好友
                item.titleResId = R.string.wechat;
                item.drawableResId = R.drawable.mh_logo_wx;
                item.platformName = Wechat.NAME;
                break;
            case WECHAT_MOMENTS:
                item.type = SharePlatformType.WECHAT_MOMENTS;  //微信朋友圈
                item.titleResId = R.string.wechatmoments;
                item.drawableResId = R.drawable.mh_logo_wechatmoments;
                item.platformName = WechatMoments.NAME;
                break;
            case QQ:
                item.type = SharePlatformType.QQ;  //qq好友
                item.titleResId = R.string.qq;
                item.drawableResId = R.drawable.mh_logo_qq;
                item.platformName = QQ.NAME;
                break;
            case QZONE:
                item.type = SharePlatformType.QZONE;  //qq空间
                item.titleResId = R.string.qzone;
                item.drawableResId = R.drawable.mh_logo_qzone;
                item.platformName = QZone.NAME;
                break;
            case WEIBO:
                item.type = SharePlatformType.WEIBO;  //微博
                item.titleResId = R.string.sinaweibo;
                item.drawableResId = R.drawable.mh_logo_wb;
                item.platformName = SinaWeibo.NAME;
                break;
            case QRCODE:
                item.type = SharePlatformType.QRCODE;  //二维码
                item.titleResId = R.string.share_qrcode;
                item.drawableResId = R.drawable.mh_logo_qrcode;
                break;
            case LINK:
                item.type = SharePlatformType.LINK;  //链接
                item.titleResId = R.string.copy_link;
                item.drawableResId = R.drawable.mh_logo_link;
                break;
            case COLLECTION:
                item.type = SharePlatformType.COLLECTION;  //收藏
                item.titleResId = R.string.collect;
                item.drawableResId = R.drawable.mh_logo_collect;
                break;
            case REPORT:
                item.type = SharePlatformType.REPORT;  //举报
                item.titleResId = R.string.report;
                item.drawableResId = R.drawable.mh_logo_report;
                break;
        }

        // A type with no case above comes back with only the field defaults: zero resource ids, a
        // null name and a null type.
        return item;
    }

    /**
     * 将分享文本复制到剪切板
     *
     */
    public static void copy2Clipboard(Context context, String mString) {

        // Stores the string as plain text under the label "text", replacing whatever was on the
        // primary clip, then confirms with a toast. The context must supply the clipboard service.
        ClipData clip = ClipData.newPlainText("text", mString);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
        ToastUtil.show(context,"内容已复制到剪切板！");
    }
}
