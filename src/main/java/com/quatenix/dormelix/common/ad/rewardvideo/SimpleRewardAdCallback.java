package com.quatenix.dormelix.common.ad.rewardvideo;

/**
 * What RewardVideoTTAd reports to its caller: just before the loaded ad is shown, and when it closes
 * (whether the reward was earned and whether the video was skipped). Both do nothing unless overridden.
 */
public abstract class SimpleRewardAdCallback {

    public void onAdShowBefore() {
    }

    public void onAdClose(boolean rewardVerify, boolean skipVideo) {
    }
}
