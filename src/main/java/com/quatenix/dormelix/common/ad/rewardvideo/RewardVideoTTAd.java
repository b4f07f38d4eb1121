/*
 * Loads and plays one rewarded video through the TTAdSdk ad manager. showAd builds an AdSlot from
 * the config's ad_id and the current user's uid and username, then requests a load. The ad is
 * shown only after the SDK hands over the cached ad; on the UI thread the code then calls k() on
 * the progress dialog and onAdShowBefore on the callback. A single interaction listener records
 * whether a reward was verified or the video was skipped, and passes both flags to the callback
 * when the ad closes.
 */
package com.quatenix.dormelix.common.ad.rewardvideo;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quatenix.dormelix.common.conf.model.ttad.TTAdConfigItemModel;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.modulebase.common.DebugConfig;

public class RewardVideoTTAd {

    private final Activity activity;
    private final TTAdConfigItemModel adConfig;
    private final KProgressHUD finalTipDialog;
    private final SimpleRewardAdCallback callback;
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Both flags start false and are never reset, so calling showAd again on the same instance
     * carries earlier values into later onAdClose reports.
     */
    private boolean skipVideoFlag = false;
    private boolean rewardVerifyFlag = false;

    public RewardVideoTTAd(Activity activity, TTAdConfigItemModel adConfig,
                           KProgressHUD finalTipDialog, SimpleRewardAdCallback callback) {
        this.activity = activity;
        this.adConfig = adConfig;
        this.finalTipDialog = finalTipDialog;
        this.callback = callback;
    }

    private void showRewardAd() {
        // Returns without doing anything when neither load callback has stored an ad yet.
        if (mTTRewardVideoAd == null) return;
        TTRewardVideoAd.RewardAdInteractionListener listener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // A true report from either onRewardVerify or onRewardArrived sets
                // rewardVerifyFlag, and a false report never clears it.
                if (rewardVerify) rewardVerifyFlag = true;
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                if (isRewardValid) rewardVerifyFlag = true;
            }

            @Override
            public void onSkippedVideo() {
                skipVideoFlag = true;
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onAdClose() {
                if (callback != null)
                    callback.onAdClose(rewardVerifyFlag, skipVideoFlag);
            }
        };
        // The same listener is attached for the play-again flow, so a reward or a skip there also
        // sets the shared flags.
        mTTRewardVideoAd.setRewardPlayAgainInteractionListener(listener);
        mTTRewardVideoAd.setRewardAdInteractionListener(listener);
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }

    public void showAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.ad_id)
                .setOrientation(1)
                .setUserID(UserInfoHelper.getUser().uid)
                .setUserData(UserInfoHelper.getUser().username)
                .build();
        TTAdNative.RewardVideoAdListener rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The dialog, toast and log work is posted through ThreadUtils.runOnUiThread, so
                // it runs on the main thread whatever thread delivers this callback.
                ThreadUtils.runOnUiThread(() -> {
                    if (finalTipDialog != null) finalTipDialog.k();
                    ToastUtils.showLong(message);
                    if (DebugConfig.isDebug()) LogUtils.e("code = " + code + ", message = " + message);
                });
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // This stores the ad without showing it; showing waits for the cached callback
                // that receives the ad.
                mTTRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                mTTRewardVideoAd = ttRewardVideoAd;
                ThreadUtils.runOnUiThread(() -> {
                    if (finalTipDialog != null) finalTipDialog.k();
                    if (callback != null) callback.onAdShowBefore();
                    showRewardAd();
                });
            }
        };
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }
}
