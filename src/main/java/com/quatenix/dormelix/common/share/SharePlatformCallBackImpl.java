/*
 * Turns a share-item click into a UMeng WeChat share and relays the SDK's outcome. A click
 * optionally starts the wait state, picks WeChat or Moments, and calls shareInfo after a 500 ms
 * delay. shareInfo builds one kind of media: an image, a mini-program card or a web card. It sends
 * that media through ShareAction with this object registered as the UMShareListener. The listener
 * methods then close the wait state and forward the outcome to the optional ShareResultCallback.
 */
package com.quatenix.dormelix.common.share;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import utils.LogUtils;
import utils.ToastUtils;

import java.io.File;

public class SharePlatformCallBackImpl implements SharePlatformCallBack, UMShareListener {

    /**
     * Both callbacks are optional. Every use checks them for null, so passing null simply turns
     * off waiting or result reporting.
     */
    private ShareWaitInterface waitShare;
    private ShareResultCallback shareResultCallback;
    /**
     * Holds the same object passed to shareInfo, not a copy. The desc rewrite in shareInfo is
     * therefore visible to the caller's model.
     */
    private ShareInfoModel mShareModel;
    private Activity activity;

    /**
     * 分享监听回调,部分数据统计在这里
     * 等待回调: 不传则无等待状态
     * 分享回调: 不传则无分享结果回调
     */
    public SharePlatformCallBackImpl(Activity activity, ShareWaitInterface waitShare, ShareResultCallback shareResultCallback) {
        this.activity = activity;
        this.waitShare = waitShare;
        this.shareResultCallback = shareResultCallback;
    }


    public void onDestory() {
    }


    @Override
    public void onSharePlatformClick(int itemId, ShareInfoModel shareModel) {
        if (waitShare != null) {
            waitShare.onShareStart();
        }
        SHARE_MEDIA platForm;
        if (itemId == SharePlatform.MOMENTS) {
            platForm = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else {
            platForm = SHARE_MEDIA.WEIXIN;
        }

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // with a Looper, such as the main thread.
        new Handler().postDelayed(() -> shareInfo(platForm, shareModel), 500);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        LogUtils.debug("umShareCallback: onStart");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        closeWaitShareDialog();
        if (shareResultCallback != null) {
            shareResultCallback.onComplete();
        }
        LogUtils.debug("umShareCallback: onResult");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Uses the throwable's message when it is non-empty, otherwise the fixed failure text. On
        // this path the wait state is closed with closeWaitingDialog rather than onShareCompleted.
        throwable.printStackTrace();
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            ToastUtils.show(1, throwable.getMessage());
        } else {
            ToastUtils.show(1, "分享失败");
        }
        if (shareResultCallback != null) {
            shareResultCallback.onError();
        }
        if (waitShare != null) {
            waitShare.closeWaitingDialog();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        LogUtils.debug("umShareCallback: onCancel");
        if (shareResultCallback != null) {
            shareResultCallback.onCancel();
        }
        closeWaitShareDialog();
    }

    private void closeWaitShareDialog() {
        if (waitShare != null) {
            waitShare.onShareCompleted();
        }
    }

    /**
     * Public, so it can be called directly. That skips onShareStart, but the listener methods
     * still call into waitShare.
     */
    public void shareInfo(SHARE_MEDIA sharePlatform, ShareInfoModel shareModel) {
        mShareModel = shareModel;
        String descStr = "";
        if (!TextUtils.isEmpty(shareModel.desc)) {
            // Both tags become newlines, so "a<br>b<br/>c" becomes "a\nb\nc". "<br/>" has no regex
            // metacharacters, so replaceAll matches it literally.
            descStr = shareModel.desc.replace("<br>", "\n").replaceAll("<br/>", "\n");
        }
        // Written back even when the source was null or empty, which leaves desc as "" rather than
        // null.
        mShareModel.desc = descStr;
        String statistics_prefix = "";
        if (!TextUtils.isEmpty(shareModel.statistics_prefix)) {
            // With an empty prefix, the event names are just "share_weixin" or
            // "share_weixinTimeline". A prefix such as "x_" gives "x_share_weixin".
            statistics_prefix = shareModel.statistics_prefix;
        }

        //是否使用微信专用分享图
        boolean useWeChatShareImg = "1".equals(mShareModel.type) && (SHARE_MEDIA.WEIXIN_CIRCLE.equals(sharePlatform) || SHARE_MEDIA.WEIXIN.equals(sharePlatform)) && !TextUtils.isEmpty(mShareModel.wx_share_img);
        //是否使用微信专用小图
        boolean useWechatImg = "3".equals(mShareModel.type) && SHARE_MEDIA.WEIXIN_CIRCLE.equals(sharePlatform) && !TextUtils.isEmpty(mShareModel.wx_img);
        UMImage mUMImage = null;
        UMWeb mWeb = null;
        UMImage thumb = null;
        UMMin mUMMin = null;
        // The image sources are checked in priority order: wx_share_img, then wx_img, then the
        // local file. A non-empty filePath alone is enough to share the file as an image.
        if (!TextUtils.isEmpty(mShareModel.filePath) || useWeChatShareImg || useWechatImg) {
            if (useWeChatShareImg)
                mUMImage = new UMImage(this.activity, mShareModel.wx_share_img);
            else if (useWechatImg)
                mUMImage = new UMImage(this.activity, mShareModel.wx_img);
            else
                mUMImage = new UMImage(this.activity, new File(mShareModel.filePath));
        } else {
            //如果是拼拼拼团的微信分享,走小程序分享模式
            if (("2".equals(mShareModel.type) || "3".equals(mShareModel.type)) && sharePlatform.equals(SHARE_MEDIA.WEIXIN)) {
                mUMMin = new UMMin(mShareModel.url);
                thumb = new UMImage(this.activity, mShareModel.share_img);
                mUMMin.setThumb(thumb);
                mUMMin.setTitle(mShareModel.title);
                //描述
                mUMMin.setDescription(mShareModel.desc);
                //小程序页面路径
                mUMMin.setPath(mShareModel.wx_path);
                //小程序原始id
                mUMMin.setUserName(mShareModel.wx_appid);
            } else {
                mWeb = new UMWeb(mShareModel.url);
                mWeb.setTitle(mShareModel.title);//标题
                thumb = new UMImage(this.activity, mShareModel.share_img);
                mWeb.setThumb(thumb); //缩略图
                mWeb.setDescription(mShareModel.desc); //描述
            }
        }

        // onSharePlatformClick only produces these two platforms. The log branch is reached only
        // through a direct shareInfo call with another platform.
        if (SHARE_MEDIA.WEIXIN.equals(sharePlatform)) {
            MobclickAgent.onEvent(this.activity, statistics_prefix + "share_weixin");
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(sharePlatform)) {
            MobclickAgent.onEvent(this.activity, statistics_prefix + "share_weixinTimeline");
        } else {
            LogUtils.debug("未知分享平台");
        }

        // Failures while building or sending are logged and reported through onError, which also
        // closes the wait state.
        try {
            ShareAction shareAction = new ShareAction(this.activity);
            // Exactly one of the three media objects is non-null here, so the first non-null one
            // is attached.
            if (mUMImage != null) {
                shareAction.withMedia(mUMImage);
            } else if (mUMMin != null) {
                shareAction.withMedia(mUMMin);
            } else {
                shareAction.withMedia(mWeb);
            }
            shareAction.setCallback(this)
                    .setPlatform(sharePlatform)
                    .share();
        } catch (Exception e) {
            LogUtils.error(e);
            // Reuses the listener's error path, so a build or send failure produces the same toast
            // and callbacks as an SDK-reported error.
            onError(sharePlatform, e);
        }
    }
}
