/*
 * Turns a click on a share item into a ShareSDK share and routes the SDK's result back to the
 * caller's waiting UI. onSharePlatformClick either runs shareInfo after a 500 ms delay or, for
 * items with no platform name, handles them locally and finishes at once. shareInfo fills the
 * shareParams field from the model, builds a separate per-platform params object, records a
 * MobclickAgent event and calls share with this object as listener. The three listener callbacks
 * post a coded Message to handleMessage. On success, handleMessage reads the pid kept in
 * shareParams and reports it to the server before notifying waitShare.
 */
package com.quatenix.common.customview.sharesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * shareSDK各种分享方式与回调
 */
public class SharePlatformCallBackImpl implements Handler.Callback, PlatformActionListener, SharePlatformCallBack {

    private Activity activity;
    /**
     * Full set of values taken from the model. It is kept after shareInfo returns because
     * handleMessage reads its pid on success, so a share result must follow the shareInfo call
     * that filled it.
     */
    private Platform.ShareParams shareParams;
    /**
     * Passed to SSOSetting for every later share. It stays false until disableSSOWhenAuthorize is
     * called and is read only when shareInfo runs.
     */
    private boolean disableSSO;
    /**
     * May be null; every use below checks it first.
     */
    private ShareWaitInterface waitShare;  //分享前/分享后处理

    public SharePlatformCallBackImpl(Activity activity, ShareWaitInterface waitShare) {
        this.activity = activity;
        this.waitShare = waitShare;
    }

    /**
     * Affects only shares whose shareInfo runs after this call, since the flag is read there and
     * not when the item is clicked.
     */
    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    @Override
    public void onSharePlatformClick(final SharePlatformItem item, final ShareModel shareModel) {
        // Only the WeChat, Moments, QQ, QZone and Weibo items from SharePlatformUtils carry a
        // platform name. QR code, link, collection and report items have none and take the else
        // branch.
        if (!TextUtils.isEmpty(item.platformName)) {
            if (waitShare != null) {
                waitShare.onShareStart();
            }
            // onShareStart runs first, then the SDK work is put off 500 ms on a Handler bound to
            // the calling thread's Looper, so this must be called on a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareInfo(item.platformName, shareModel);
                }
            }, 500);
        } else {
            // Only LINK does anything here; the other nameless types just notify waitShare through
            // onShareCompleted.
            if (item.type == SharePlatformType.LINK) {  //复制链接
                SharePlatformUtils.copy2Clipboard(ProjectApplication.mContext, shareModel.getUrl());
            }
            closeWaitShareDialog();
        }
    }


    private void closeWaitShareDialog() {
        if (waitShare != null) {
            waitShare.onShareCompleted();
        }
    }

    /**
     * 根据不同的平台，进行数据处理
     */
    private void shareInfo(String platform, ShareModel model) {
        // Replaced on every call, so the pid reported on success belongs to the most recent share.
        shareParams = new Platform.ShareParams();
        shareParams.setTitle(model.getTitle());  //分享内容标题
        String text = "";
        if (!TextUtils.isEmpty(model.getText())) { //有分享文本，替换<br>或者<br/>这种类型的标签
            // replace is literal and replaceAll treats "<br/>" as a regex with no special
            // characters, so both turn each tag into a newline. A null or empty text stays as the
            // empty string.
            text = model.getText().replace("<br>", "\n").replaceAll("<br/>", "\n");
        }
        shareParams.setText(text);
        shareParams.setUrl(model.getUrl());  //分享文本中包含的url地址
        // The big image stands in only when the thumbnail is null; an empty thumbnail string is
        // kept as it is.
        shareParams.setImageUrl(model.getImageUrl() == null ? model.getBigImageUrl() : model.getImageUrl());  //分享的缩略图
        shareParams.setSiteUrl(model.getUrl()); //站点url
        shareParams.set("bigimageurl", model.getBigImageUrl());  //分享的高保真图
        shareParams.set("pid", model.getPid());  //分享对象的ID
        shareParams.setImagePath(model.getImagePath());  //分享的图片路径

        String weatherPrefix = "";  //天气中的分享，友盟事件名加前缀
        if (model.isFormWeather()) {
            weatherPrefix = "weather_";
        }

        // params is what actually goes to the SDK. It starts with only the cleaned text, and each
        // branch below adds the fields its platform uses.
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);//设置分享内容

        String title = shareParams.getTitle();  //获取标题
        // Titles over 30 characters are cut to 26 plus "...", e.g. 40 characters become 29.
        // A model without a title leaves title null and uncut.
        if (title != null && title.length() > 30) {
            title = title.substring(0, 26) + "...";
        }
        // Weibo gets no title at all; every other platform gets the cut title and the link as its
        // title URL.
        if (!platform.equals(SinaWeibo.NAME)) {
            params.setTitle(title);
            params.setTitleUrl(shareParams.getUrl()); //标题点击url
        }

        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME)) { //微信好友与朋友圈
            params.setShareType(Platform.SHARE_WEBPAGE);
            if (platform.equals(WechatMoments.NAME)) {
                // Moments overrides the cut title with the full title, a newline and the text, so
                // a 40 character title keeps all 40 characters here.
                params.setTitle(shareParams.getTitle() + "\n" + shareParams.getText());
            }
            if (shareParams.getText() == null || "".equals(shareParams.getText())) { //如果没有text，则设置分享的text为标题
                params.setText(shareParams.getTitle());
            }
            if (!TextUtils.isEmpty(shareParams.getImageUrl())) {
                params.setImageUrl(shareParams.getImageUrl());
            }
            if (!TextUtils.isEmpty(shareParams.getImagePath())) {
                params.setImagePath(shareParams.getImagePath());
            }
            params.setUrl(shareParams.getUrl());
            if (platform.equals(Wechat.NAME)) {
                MobclickAgent.onEvent(activity, weatherPrefix + "share_weixin");
            } else {
                MobclickAgent.onEvent(activity, weatherPrefix + "share_weixinTimeline");
            }

        } else if (platform.equals(SinaWeibo.NAME)) {  //新浪微博

            // params text is never null here because text defaults to the empty string. A 150
            // character text becomes its first 100 characters, "..." and the URL with no space
            // between them, while shorter text gets the URL appended directly.
            if (params.getText().length() > 100) {
                params.setText(params.getText().substring(0, 100) + "..." + shareParams.getUrl());
            } else {
                params.setText(params.getText() + shareParams.getUrl());
            }
            String bigImageUrl = shareParams.get("bigimageurl",String.class);  //有大图时用大图
            if (bigImageUrl != null && !"".equals(bigImageUrl)) {
                params.setImageUrl(bigImageUrl);
            }
            if (!TextUtils.isEmpty(shareParams.getImagePath())) {
                params.setImagePath(shareParams.getImagePath());
            }
            MobclickAgent.onEvent(activity, weatherPrefix + "share_sinaWeibo");

        } else if (platform.equals(QQ.NAME) || platform.equals(QZone.NAME)) {  //qq好友与qq空间

            DLog.d(ShareDialogFragment.class.getName(), "shareParams.getImageUrl()-->" + shareParams.getImageUrl());
            if (!TextUtils.isEmpty(shareParams.getImageUrl())) { //分享缩略图
                params.setImageUrl(shareParams.getImageUrl());
            }
            if (!TextUtils.isEmpty(shareParams.getImagePath())) { //分享图片路径
                params.setImagePath(shareParams.getImagePath());
            }
            // Checks the cleaned text after trimming, so text made only of spaces is also replaced
            // by the cut title.
            if (text == null || "".equals(text.trim())) { //如果没有分享文本
                params.setText(title);  //设置分享内容为标题
            }
            params.setSite(shareParams.getSite());
            params.setSiteUrl(shareParams.getUrl());  //网站链接
            if (platform.equals(QZone.NAME)) { //qq空间
                MobclickAgent.onEvent(activity, weatherPrefix + "share_QQspace");
            } else {  //qq好友
                MobclickAgent.onEvent(activity, weatherPrefix + "share_QQ");
            }
        }
        // Both overrides below throw away the per-platform params built above and keep only an
        // image. The analytics events have already been sent by then.
        if (model.isOnlyShareImage()) {  //只分享图片
            params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_IMAGE);
            if (!TextUtils.isEmpty(shareParams.getImageUrl())) {
                params.setImageUrl(shareParams.getImageUrl());
            }
            if (!TextUtils.isEmpty(shareParams.getImagePath())) {
                params.setImagePath(shareParams.getImagePath());
            }
        } else if ("1".equals(model.getType()) && !TextUtils.isEmpty(model.getWx_share_img()) && (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME))) {
            //type为1且有wx_share_img值时，单独分享图片
            params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_IMAGE);
            params.setImageUrl(model.getWx_share_img());  //微信好友与朋友圈用wx_share_img字段的图片分享

        }
        // The platform is looked up by its name string; an unknown name yields null and only a
        // toast.
        Platform platForm = ShareSDK.getPlatform(activity, platform);

        if (platForm != null) {
            platForm.SSOSetting(disableSSO); //设置是否使用SSO进行登录的开关，false表示使用SSO授权，在部分平台下可以在设备没有安装客户端的情况下使用WEB授权。默认为false
            // Registering this object means onComplete, onError or onCancel is called back for
            // this share.
            platForm.setPlatformActionListener(this);
            platForm.share(params);
        } else {
            ToastUtil.show(ProjectApplication.mContext, platform + " 平台错误！");
        }
    }

    public void onDestory() {

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        // arg1 carries the outcome (1 success, 2 error, 3 cancel) and arg2 the SDK action.
        // UIHandler hands the message to this object's handleMessage.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);

    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // The cast relies on the three callbacks above, which each put the Platform in obj.
        Platform platform = (Platform) msg.obj; //分享的平台
        String.valueOf(msg.arg2);
        switch (msg.arg1) {
            case 1: {
                // 成功
                reportShareResult(shareParams.get("pid",String.class), "6", getShareType(platform.getName())); //上报分享结果
            }
            break;
            case 2: {
                // 失败
                if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) { //微信分享失败时提示安装微信
                    ToastUtil.show(activity, "微信未安装，请先安装微信!");
                }
                if (waitShare != null) {
                    waitShare.closeWaitingDialog();
                }
            }
            break;
            case 3: {
                // 取消
                ToastUtil.show(activity, "分享取消！");
                if (waitShare != null) {
                    waitShare.closeWaitingDialog();
                }
            }
            break;
        }
        return false;
    }

    /**
     * 分享成功后上报数据
     */
    private void reportShareResult(String objId, String objType, String type) {
        // Sends the platform code, object id and object type as parameters to "common/share". It
        // notifies waitShare in all three outcomes: success, a non-positive code, or an error.
        HashMap<String, String> data = new HashMap<>();
        data.put("type", type);  //分享的平台
        data.put("obj_id", objId);
        data.put("obj_type", objType);
        RvModel.create(activity.getApplicationContext(), "common/share")
                .setParams(data)
                .toObservable()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        // A code of 0 or below shows the server message and closes the waiting
                        // dialog; network errors also close it.
                        if (result.code > 0) {
                            if (waitShare != null) {   //通知分享完成
                                waitShare.onShareCompleted();
                            }
                        } else {
                            ToastUtil.show(activity.getApplicationContext(), result.message);
                            if (waitShare != null) {
                                waitShare.closeWaitingDialog();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (waitShare != null) {
                            waitShare.closeWaitingDialog();
                        }
                    }
                });
    }


    /**
     * 获取分享类型
     *
     * @param platform
     * @return
     */
    private String getShareType(String platform) {
        // Maps the QQ, QZone and Weibo names to their server codes. Any other name, such as the
        // two WeChat ones, is sent unchanged, and null gives null.
        String type = "";
        if (QQ.NAME.equals(platform)) {
            type = "qq_share";
        } else if (QZone.NAME.equals(platform)) {
            type = "qzone";
        } else if (SinaWeibo.NAME.equals(platform)) {
            type = "weibo";
        } else {
            type = platform;
        }
        return type;
    }
}
